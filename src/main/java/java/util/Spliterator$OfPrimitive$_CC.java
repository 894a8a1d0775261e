/*
 * Helpers for Spliterator.OfPrimitive: trySplit forwards to the instance, while forEachRemaining
 * throws a RuntimeException whenever called.
 */
package java.util;

public final class Spliterator$OfPrimitive$_CC {
    public static Spliterator $default$trySplit(Spliterator.OfPrimitive ofPrimitive) {
        return ofPrimitive.trySplit();
    }

    public static void $default$forEachRemaining(Spliterator.OfPrimitive ofPrimitive, Object action) {
        throw new RuntimeException("Stub!");
    }
}
