/*
 * Static helpers that act on a Spliterator.OfLong passed first. The Object-typed forEachRemaining
 * and tryAdvance cast the action to LongConsumer and forward it, and both trySplit variants
 * forward too. The LongConsumer and Consumer overloads throw a RuntimeException on every call.
 */
package java.util;

import java.util.function.Consumer;
import java.util.function.LongConsumer;

public final class Spliterator$OfLong$_CC {
    public static void $default$forEachRemaining(Spliterator.OfLong ofLong, Object longConsumer) {
        ofLong.forEachRemaining((LongConsumer) longConsumer);
    }

    public static boolean $default$tryAdvance(Spliterator.OfLong ofLong, Object longConsumer) {
        return ofLong.tryAdvance((LongConsumer) longConsumer);
    }

    public static Spliterator.OfPrimitive $default$trySplit(Spliterator.OfLong ofLong) {
        return ofLong.trySplit();
    }

    public static Spliterator $default$trySplit_2(Spliterator.OfLong ofLong) {
        return ofLong.trySplit();
    }

    public static void $default$forEachRemaining(Spliterator.OfLong ofLong, LongConsumer longConsumer) {
        throw new RuntimeException("Stub!");
    }

    /**
     * A Consumer-typed argument selects this overload over the Object one, so callers holding a
     * boxed consumer get a RuntimeException here rather than a forwarded call.
     */
    public static boolean $default$tryAdvance(Spliterator.OfLong ofLong, Consumer consumer) {
        throw new RuntimeException("Stub!");
    }

    public static void $default$forEachRemaining(Spliterator.OfLong ofLong, Consumer consumer) {
        throw new RuntimeException("Stub!");
    }
}
