/*
 * Static helpers that act on a Spliterator.OfInt passed first. The Object-typed forEachRemaining
 * and tryAdvance cast the action to IntConsumer and forward it, and both trySplit variants forward
 * too. The IntConsumer and Consumer overloads throw a RuntimeException on every call.
 */
package java.util;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

public final class Spliterator$OfInt$_CC {
    public static void $default$forEachRemaining(Spliterator.OfInt ofInt, Object intConsumer) {
        ofInt.forEachRemaining((IntConsumer) intConsumer);
    }

    /**
     * Passes back the instance's tryAdvance result unchanged. A non-IntConsumer argument fails the
     * cast before the spliterator is touched.
     */
    public static boolean $default$tryAdvance(Spliterator.OfInt ofInt, Object intConsumer) {
        return ofInt.tryAdvance((IntConsumer) intConsumer);
    }

    public static Spliterator.OfPrimitive $default$trySplit(Spliterator.OfInt ofInt) {
        return ofInt.trySplit();
    }

    public static Spliterator $default$trySplit_2(Spliterator.OfInt ofInt) {
        return ofInt.trySplit();
    }

    public static void $default$forEachRemaining(Spliterator.OfInt ofInt, IntConsumer intConsumer) {
        throw new RuntimeException("Stub!");
    }

    public static boolean $default$tryAdvance(Spliterator.OfInt ofInt, Consumer consumer) {
        throw new RuntimeException("Stub!");
    }

    public static void $default$forEachRemaining(Spliterator.OfInt ofInt, Consumer consumer) {
        throw new RuntimeException("Stub!");
    }
}
