/*
 * Static helpers for LongStream. The four $default$ methods forward iterator, parallel, sequential
 * and spliterator to the given stream and return the results under wider types. The factory
 * methods builder, empty, of, iterate, generate, range, rangeClosed and concat throw a
 * RuntimeException and never read their arguments.
 */
package java.util.stream;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.function.LongSupplier;
import java.util.function.LongUnaryOperator;

public final class LongStream$_CC {
    /**
     * Returns the stream's iterator typed as a raw Iterator rather than PrimitiveIterator.OfLong.
     * Callers need a cast to reach the unboxed nextLong.
     */
    public static Iterator $default$iterator(LongStream longStream) {
        return longStream.iterator();
    }

    public static BaseStream $default$parallel(LongStream longStream) {
        return longStream.parallel();
    }

    public static BaseStream $default$sequential(LongStream longStream) {
        return longStream.sequential();
    }

    public static Spliterator $default$spliterator(LongStream longStream) {
        return longStream.spliterator();
    }

    public static LongStream.Builder builder() {
        throw new RuntimeException("Stub!");
    }

    public static LongStream empty() {
        throw new RuntimeException("Stub!");
    }

    public static LongStream of(long t) {
        throw new RuntimeException("Stub!");
    }

    public static LongStream of(long... values) {
        throw new RuntimeException("Stub!");
    }

    public static LongStream iterate(long seed, LongUnaryOperator f) {
        throw new RuntimeException("Stub!");
    }

    public static LongStream generate(LongSupplier s) {
        throw new RuntimeException("Stub!");
    }

    public static LongStream range(long startInclusive, long endExclusive) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Throws for every pair of bounds, including an endInclusive of Long.MAX_VALUE, because no
     * arithmetic is done on them.
     */
    public static LongStream rangeClosed(long startInclusive, long endInclusive) {
        throw new RuntimeException("Stub!");
    }

    public static LongStream concat(LongStream a, LongStream b) {
        throw new RuntimeException("Stub!");
    }
}
