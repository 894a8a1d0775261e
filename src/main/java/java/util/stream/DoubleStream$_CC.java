/*
 * Static helpers for DoubleStream. The four $default$ methods forward iterator, parallel,
 * sequential and spliterator to the stream passed in and return the results under wider types. The
 * factory methods builder, empty, of, iterate, generate and concat throw a RuntimeException
 * without reading their arguments.
 */
package java.util.stream;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.function.DoubleSupplier;
import java.util.function.DoubleUnaryOperator;

public final class DoubleStream$_CC {
    public static Iterator $default$iterator(DoubleStream doubleStream) {
        return doubleStream.iterator();
    }

    /**
     * The result is typed as BaseStream, so a caller that needs DoubleStream operations must cast
     * it back.
     */
    public static BaseStream $default$parallel(DoubleStream doubleStream) {
        return doubleStream.parallel();
    }

    public static BaseStream $default$sequential(DoubleStream doubleStream) {
        return doubleStream.sequential();
    }

    public static Spliterator $default$spliterator(DoubleStream doubleStream) {
        return doubleStream.spliterator();
    }

    public static DoubleStream.Builder builder() {
        throw new RuntimeException("Stub!");
    }

    public static DoubleStream empty() {
        throw new RuntimeException("Stub!");
    }

    public static DoubleStream of(double t) {
        throw new RuntimeException("Stub!");
    }

    /**
     * An empty array, a null array and any other input all end in the same RuntimeException.
     */
    public static DoubleStream of(double... values) {
        throw new RuntimeException("Stub!");
    }

    public static DoubleStream iterate(double seed, DoubleUnaryOperator f) {
        throw new RuntimeException("Stub!");
    }

    public static DoubleStream generate(DoubleSupplier s) {
        throw new RuntimeException("Stub!");
    }

    public static DoubleStream concat(DoubleStream a, DoubleStream b) {
        throw new RuntimeException("Stub!");
    }
}
