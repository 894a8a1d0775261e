/*
 * Static helpers for IntStream. The four $default$ methods forward iterator, parallel, sequential
 * and spliterator to the given stream and return the results under wider types. The factory
 * methods builder, empty, of, iterate, generate, range, rangeClosed and concat throw a
 * RuntimeException and never read their arguments.
 */
package java.util.stream;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.function.IntSupplier;
import java.util.function.IntUnaryOperator;

public final class IntStream$_CC {
    public static Iterator $default$iterator(IntStream intStream) {
        return intStream.iterator();
    }

    public static BaseStream $default$parallel(IntStream intStream) {
        return intStream.parallel();
    }

    public static BaseStream $default$sequential(IntStream intStream) {
        return intStream.sequential();
    }

    public static Spliterator $default$spliterator(IntStream intStream) {
        return intStream.spliterator();
    }

    public static IntStream.Builder builder() {
        throw new RuntimeException("Stub!");
    }

    public static IntStream empty() {
        throw new RuntimeException("Stub!");
    }

    public static IntStream of(int t) {
        throw new RuntimeException("Stub!");
    }

    public static IntStream of(int... values) {
        throw new RuntimeException("Stub!");
    }

    public static IntStream iterate(int seed, IntUnaryOperator f) {
        throw new RuntimeException("Stub!");
    }

    public static IntStream generate(IntSupplier s) {
        throw new RuntimeException("Stub!");
    }

    /**
     * The bounds are never compared: range(0, 5), range(5, 0) and range(0, 0) all end in the same
     * RuntimeException.
     */
    public static IntStream range(int startInclusive, int endExclusive) {
        throw new RuntimeException("Stub!");
    }

    public static IntStream rangeClosed(int startInclusive, int endInclusive) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Neither stream is referenced, so a and b are left unconsumed when this throws and can still
     * be used by the caller.
     */
    public static IntStream concat(IntStream a, IntStream b) {
        throw new RuntimeException("Stub!");
    }
}
