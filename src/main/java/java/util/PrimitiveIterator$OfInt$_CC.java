/*
 * Static helpers that act on a PrimitiveIterator.OfInt passed first. The Object-typed
 * forEachRemaining and next forward to the iterator. The IntConsumer and Consumer overloads and
 * next_2 throw a RuntimeException whenever called.
 */
package java.util;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

public final class PrimitiveIterator$OfInt$_CC {
    public static void $default$forEachRemaining(PrimitiveIterator.OfInt ofInt, Object intConsumer) {
        ofInt.forEachRemaining((IntConsumer) intConsumer);
    }

    /**
     * Returns the iterator's boxed next value typed as Object, so callers must cast it back to
     * Integer to use it.
     */
    public static Object $default$next(PrimitiveIterator.OfInt ofInt) {
        return ofInt.next();
    }

    public static void $default$forEachRemaining(PrimitiveIterator.OfInt ofInt, IntConsumer intConsumer) {
        throw new RuntimeException("Stub!");
    }

    public static Integer $default$next_2(PrimitiveIterator.OfInt ofInt) {
        throw new RuntimeException("Stub!");
    }

    public static void $default$forEachRemaining(PrimitiveIterator.OfInt ofInt, Consumer consumer) {
        throw new RuntimeException("Stub!");
    }
}
