package app.reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

// primitive classes are mapped to their boxed wrapper classes
fun <T : Any> KClass<T>.getJavaClass(): Class<T> {
    // For Int::class this yields the primitive int class rather than java.lang.Integer, so
    // primitive classes are swapped for their wrappers below.
    val clazz = (this as ClassBasedDeclarationContainer).jClass
    if (clazz.isPrimitive) {
        when (clazz.name) {
            "double" -> return java.lang.Double::class.java as Class<T>
            "int" -> return java.lang.Integer::class.java as Class<T>
            "byte" -> return java.lang.Byte::class.java as Class<T>
            "char" -> return java.lang.Character::class.java as Class<T>
            "long" -> return java.lang.Long::class.java as Class<T>
            "boolean" -> return java.lang.Boolean::class.java as Class<T>
            "float" -> return java.lang.Float::class.java as Class<T>
            "short" -> return java.lang.Short::class.java as Class<T>
        }
    }
    // Non-primitive classes, and primitive names not listed such as void, are returned unchanged.
    return clazz as Class<T>
}
