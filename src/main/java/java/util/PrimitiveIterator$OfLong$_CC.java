/*
 * Static helpers that act on a PrimitiveIterator.OfLong passed first. The Object-typed
 * forEachRemaining and next forward to the iterator. The LongConsumer and Consumer overloads and
 * next_2 throw a RuntimeException on every call.
 */
package java.util;

import java.util.function.Consumer;
import java.util.function.LongConsumer;

public final class PrimitiveIterator$OfLong$_CC {
    public static void $default$forEachRemaining(PrimitiveIterator.OfLong ofLong, Object longConsumer) {
        ofLong.forEachRemaining((LongConsumer) longConsumer);
    }

    public static Object $default$next(PrimitiveIterator.OfLong ofLong) {
        return ofLong.next();
    }

    /**
     * An argument whose static type is LongConsumer selects this overload over the Object one.
     * Such a call throws instead of forwarding to the iterator.
     */
    public static void $default$forEachRemaining(PrimitiveIterator.OfLong ofLong, LongConsumer longConsumer) {
        throw new RuntimeException("Stub!");
    }

    public static Long $default$next_2(PrimitiveIterator.OfLong ofLong) {
        throw new RuntimeException("Stub!");
    }

    public static void $default$forEachRemaining(PrimitiveIterator.OfLong ofLong, Consumer consumer) {
        throw new RuntimeException("Stub!");
    }
}
