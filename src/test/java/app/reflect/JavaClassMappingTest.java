/*
 * Checks the Kotlin javaClass mapping, which Java reaches through the file-level
 * JavaClassMappingKt class. Each Java class is wrapped as a KClass, then mapped back, and the
 * result is compared with the expected class.
 */
package app.reflect;

import static org.junit.Assert.assertEquals;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;

public class JavaClassMappingTest {

    static Class<?> javaClassOf(Class<?> type) {
        return JavaClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(type));
    }

    @Test
    public void primitivesGiveTheirWrappersAndOtherClassesThemselves() {
        // Each pair is input then expected result: a primitive gives its boxed wrapper, and a
        // class that is already an object type comes back unchanged; void.class comes back as
        // itself and is not boxed to Void.
        Class<?>[][] pairs = {
                {double.class, Double.class}, {int.class, Integer.class}, {byte.class, Byte.class},
                {char.class, Character.class}, {long.class, Long.class}, {boolean.class, Boolean.class},
                {float.class, Float.class}, {short.class, Short.class},
                {String.class, String.class}, {Integer.class, Integer.class}, {void.class, void.class}};
        for (Class<?>[] pair : pairs) {
            assertEquals(pair[1], javaClassOf(pair[0]));
        }
    }
}
