/*
 * Converts a KClass into its Java Class, giving the boxed wrapper for primitives: for example,
 * Int::class yields java.lang.Integer rather than int.
 */
package app.reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

// primitive classes are mapped to their boxed wrapper classes
fun <T : Any> KClass<T>.getJavaClass(): Class<T> {
    // Reads the backing Java class through the Kotlin runtime's declaration container. The cast
    // throws for a KClass that is not backed by one.
    val clazz = (this as ClassBasedDeclarationContainer).jClass
    if (clazz.isPrimitive) {
        when (clazz.name) {
            "double" -> return Double::class.javaObjectType as Class<T>
            "int" -> return Int::class.javaObjectType as Class<T>
            "byte" -> return Byte::class.javaObjectType as Class<T>
            "char" -> return Char::class.javaObjectType as Class<T>
            "long" -> return Long::class.javaObjectType as Class<T>
            "boolean" -> return Boolean::class.javaObjectType as Class<T>
            "float" -> return Float::class.javaObjectType as Class<T>
            "short" -> return Short::class.javaObjectType as Class<T>
        }
    }
    return clazz as Class<T>
}
