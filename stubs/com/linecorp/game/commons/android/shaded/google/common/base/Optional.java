// The SDK's shaded copy of Guava's Optional: hands on to Guava.
package com.linecorp.game.commons.android.shaded.google.common.base;

public final class Optional<T> {
    private final com.google.common.base.Optional<T> optional;

    private Optional(com.google.common.base.Optional<T> optional) {
        this.optional = optional;
    }

    public static <T> Optional<T> of(T reference) {
        return new Optional<T>(com.google.common.base.Optional.of(reference));
    }

    public T get() {
        return optional.get();
    }
}
