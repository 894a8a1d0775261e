/*
 * Static helpers that act on a PrimitiveIterator.OfDouble passed as the first argument. The
 * Object-typed forEachRemaining and next forward to the iterator itself. The DoubleConsumer and
 * Consumer overloads and next_2 throw a RuntimeException on every call.
 */
package java.util;

import java.util.function.Consumer;
import java.util.function.DoubleConsumer;

public final class PrimitiveIterator$OfDouble$_CC {
    /**
     * Overload resolution picks this version only when the argument's static type is Object. A
     * value that is not a DoubleConsumer fails the cast with ClassCastException.
     */
    public static void $default$forEachRemaining(PrimitiveIterator.OfDouble ofDouble, Object doubleConsumer) {
        ofDouble.forEachRemaining((DoubleConsumer) doubleConsumer);
    }

    public static Object $default$next(PrimitiveIterator.OfDouble ofDouble) {
        return ofDouble.next();
    }

    public static void $default$forEachRemaining(PrimitiveIterator.OfDouble ofDouble, DoubleConsumer doubleConsumer) {
        throw new RuntimeException("Stub!");
    }

    public static Double $default$next_2(PrimitiveIterator.OfDouble ofDouble) {
        throw new RuntimeException("Stub!");
    }

    public static void $default$forEachRemaining(PrimitiveIterator.OfDouble ofDouble, Consumer consumer) {
        throw new RuntimeException("Stub!");
    }
}
