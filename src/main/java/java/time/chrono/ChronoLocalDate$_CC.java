/*
 * Static helpers that take a ChronoLocalDate as their first argument in place of a receiver. They
 * answer the generic Comparable and Temporal method signatures by calling the date's own
 * type-specific overloads. A forwarding helper adds no logic of its own, so the date's
 * implementation decides the returned value, its range checks and any exception. Nothing is stored
 * between calls, so the helpers need no call order.
 */
package java.time.chrono;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalAdjuster;
import java.time.temporal.TemporalAmount;
import java.time.temporal.TemporalField;
import java.time.temporal.TemporalQuery;
import java.time.temporal.TemporalUnit;
import java.util.Comparator;

public final class ChronoLocalDate$_CC {

    /**
     * Casts the untyped argument so the call resolves to the ChronoLocalDate overload of
     * compareTo. An argument of another type fails the cast with ClassCastException before any
     * comparison starts, while null passes the cast and is handed on as is.
     */
    public static int $default$compareTo(ChronoLocalDate date, Object other) {
        return date.compareTo((ChronoLocalDate) other);
    }

    /**
     * Calls the date's own minus and returns its ChronoLocalDate result under the wider Temporal
     * type. For example, 3 with ChronoUnit.DAYS yields the date three days earlier, and an
     * unsupported unit fails inside the date's implementation rather than here.
     */
    public static Temporal $default$minus(ChronoLocalDate date, long value, TemporalUnit unit) {
        return date.minus(value, unit);
    }

    /**
     * Applies the same widening as the unit-based overload, but here the amount (for example a
     * Period of one month) decides which fields are subtracted.
     */
    public static Temporal $default$minus(ChronoLocalDate date, TemporalAmount amount) {
        return date.minus(amount);
    }

    /**
     * Mirrors the unit-based minus: 3 with ChronoUnit.DAYS yields the date three days later, and a
     * negative value moves the date backwards instead.
     */
    public static Temporal $default$plus(ChronoLocalDate date, long value, TemporalUnit unit) {
        return date.plus(value, unit);
    }

    public static Temporal $default$plus(ChronoLocalDate date, TemporalAmount amount) {
        return date.plus(amount);
    }

    /**
     * The adjuster is handed to the date's own with, so the adjuster computes the new date and the
     * result comes back typed as Temporal.
     */
    public static Temporal $default$with(ChronoLocalDate date, TemporalAdjuster adjuster) {
        return date.with(adjuster);
    }

    /**
     * Replaces one field with the given value through the date's own with. Whether the field is
     * supported and whether the value lies in its range is checked there, not in this helper.
     */
    public static Temporal $default$with(ChronoLocalDate date, TemporalField field, long value) {
        return date.with(field, value);
    }

    public static Comparator<ChronoLocalDate> timeLineOrder() {
        throw new RuntimeException("Stub!");
    }

    public static ChronoLocalDate from(TemporalAccessor temporal) {
        throw new RuntimeException("Stub!");
    }

    public static Era $default$getEra(ChronoLocalDate date) {
        throw new RuntimeException("Stub!");
    }

    public static boolean $default$isLeapYear(ChronoLocalDate date) {
        throw new RuntimeException("Stub!");
    }

    public static int $default$lengthOfYear(ChronoLocalDate date) {
        throw new RuntimeException("Stub!");
    }

    public static boolean $default$isSupported(ChronoLocalDate date, TemporalField field) {
        throw new RuntimeException("Stub!");
    }

    public static boolean $default$isSupported(ChronoLocalDate date, TemporalUnit unit) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoLocalDate $default$with_2(ChronoLocalDate date, TemporalAdjuster adjuster) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoLocalDate $default$with_3(ChronoLocalDate date, TemporalField field, long newValue) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoLocalDate $default$plus_2(ChronoLocalDate date, TemporalAmount amountToAdd) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoLocalDate $default$plus_3(ChronoLocalDate date, long amountToAdd, TemporalUnit unit) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoLocalDate $default$minus_2(ChronoLocalDate date, TemporalAmount amountToSubtract) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoLocalDate $default$minus_3(ChronoLocalDate date, long amountToSubtract, TemporalUnit unit) {
        throw new RuntimeException("Stub!");
    }

    public static Object $default$query(ChronoLocalDate date, TemporalQuery query) {
        throw new RuntimeException("Stub!");
    }

    public static Temporal $default$adjustInto(ChronoLocalDate date, Temporal temporal) {
        throw new RuntimeException("Stub!");
    }

    public static String $default$format(ChronoLocalDate date, DateTimeFormatter formatter) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoLocalDateTime $default$atTime(ChronoLocalDate date, LocalTime time) {
        throw new RuntimeException("Stub!");
    }

    public static long $default$toEpochDay(ChronoLocalDate date) {
        throw new RuntimeException("Stub!");
    }

    public static int $default$compareTo(ChronoLocalDate date, ChronoLocalDate other) {
        throw new RuntimeException("Stub!");
    }

    public static boolean $default$isAfter(ChronoLocalDate date, ChronoLocalDate other) {
        throw new RuntimeException("Stub!");
    }

    public static boolean $default$isBefore(ChronoLocalDate date, ChronoLocalDate other) {
        throw new RuntimeException("Stub!");
    }

    public static boolean $default$isEqual(ChronoLocalDate date, ChronoLocalDate other) {
        throw new RuntimeException("Stub!");
    }
}
