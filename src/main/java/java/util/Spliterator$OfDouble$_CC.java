/*
 * Static helpers that act on a Spliterator.OfDouble passed first. The Object-typed
 * forEachRemaining and tryAdvance cast the action to DoubleConsumer and forward it to the
 * spliterator, and both trySplit variants forward as well. The DoubleConsumer and Consumer
 * overloads throw a RuntimeException on every call.
 */
package java.util;

import java.util.function.Consumer;
import java.util.function.DoubleConsumer;

public final class Spliterator$OfDouble$_CC {
    public static void $default$forEachRemaining(Spliterator.OfDouble ofDouble, Object doubleConsumer) {
        ofDouble.forEachRemaining((DoubleConsumer) doubleConsumer);
    }

    public static boolean $default$tryAdvance(Spliterator.OfDouble ofDouble, Object doubleConsumer) {
        return ofDouble.tryAdvance((DoubleConsumer) doubleConsumer);
    }

    /**
     * Makes the same call as trySplit_2 and differs only in declared return type: OfPrimitive
     * here, plain Spliterator there. The OfDouble that Spliterator.OfDouble.trySplit returns fits
     * both.
     */
    public static Spliterator.OfPrimitive $default$trySplit(Spliterator.OfDouble ofDouble) {
        return ofDouble.trySplit();
    }

    public static Spliterator $default$trySplit_2(Spliterator.OfDouble ofDouble) {
        return ofDouble.trySplit();
    }

    public static void $default$forEachRemaining(Spliterator.OfDouble ofDouble, DoubleConsumer doubleConsumer) {
        throw new RuntimeException("Stub!");
    }

    public static boolean $default$tryAdvance(Spliterator.OfDouble ofDouble, Consumer consumer) {
        throw new RuntimeException("Stub!");
    }

    public static void $default$forEachRemaining(Spliterator.OfDouble ofDouble, Consumer consumer) {
        throw new RuntimeException("Stub!");
    }
}
