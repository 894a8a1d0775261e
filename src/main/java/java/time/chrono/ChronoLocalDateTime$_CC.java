/*
 * Static helpers that stand in for instance calls on a ChronoLocalDateTime, with the receiver
 * passed first as oThis. They cover the untyped compareTo and the Temporal-typed plus, minus and
 * with signatures, and reach them by calling the date-time's own overloads. Each forwarding helper
 * returns that overload's result unchanged apart from its static type. Exceptions from the
 * implementation pass straight through, and no state is kept between calls.
 */
package java.time.chrono;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalAdjuster;
import java.time.temporal.TemporalAmount;
import java.time.temporal.TemporalField;
import java.time.temporal.TemporalQuery;
import java.time.temporal.TemporalUnit;
import java.util.Comparator;

public final class ChronoLocalDateTime$_CC {

    /**
     * The cast picks the ChronoLocalDateTime overload of compareTo. A non-date-time argument
     * throws ClassCastException here, and null is passed on to the implementation as is.
     */
    public static int $default$compareTo(ChronoLocalDateTime oThis, Object other) {
        return oThis.compareTo((ChronoLocalDateTime) other);
    }

    /**
     * Returns the date-time's own minus result widened to Temporal. For example, 90 with
     * ChronoUnit.MINUTES on 10:00 gives 08:30 on the same date, and crossing midnight moves the
     * date back as well.
     */
    public static Temporal $default$minus(ChronoLocalDateTime oThis, long amountToSubtract, TemporalUnit unit) {
        return oThis.minus(amountToSubtract, unit);
    }

    /**
     * The amount decides the fields to subtract. A Duration changes the time and may carry into
     * the date, while a Period changes only the date part.
     */
    public static Temporal $default$minus(ChronoLocalDateTime oThis, TemporalAmount amountToSubtract) {
        return oThis.minus(amountToSubtract);
    }

    /**
     * Counterpart of the unit-based minus: 90 with ChronoUnit.MINUTES on 23:00 gives 00:30 on the
     * following day.
     */
    public static Temporal $default$plus(ChronoLocalDateTime oThis, long amountToAdd, TemporalUnit unit) {
        return oThis.plus(amountToAdd, unit);
    }

    /**
     * Adds the amount through the date-time's own plus, with the same Period and Duration split as
     * the amount-based minus.
     */
    public static Temporal $default$plus(ChronoLocalDateTime oThis, TemporalAmount amountToAdd) {
        return oThis.plus(amountToAdd);
    }

    /**
     * The adjuster receives the date-time and builds the replacement, which is returned typed as
     * Temporal.
     */
    public static Temporal $default$with(ChronoLocalDateTime oThis, TemporalAdjuster adjuster) {
        return oThis.with(adjuster);
    }

    /**
     * Replaces one field, which can be a date field or a time field. The field check and range
     * check happen inside the date-time's implementation.
     */
    public static Temporal $default$with(ChronoLocalDateTime oThis, TemporalField field, long newValue) {
        return oThis.with(field, newValue);
    }

    public static Comparator<ChronoLocalDateTime<?>> timeLineOrder() {
        throw new RuntimeException("Stub!");
    }

    public static ChronoLocalDateTime<?> from(TemporalAccessor temporal) {
        throw new RuntimeException("Stub!");
    }

    public static Chronology $default$getChronology(ChronoLocalDateTime oThis) {
        throw new RuntimeException("Stub!");
    }

    public static boolean $default$isSupported(ChronoLocalDateTime oThis, TemporalUnit unit) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoLocalDateTime $default$with_2(ChronoLocalDateTime oThis, TemporalAdjuster adjuster) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoLocalDateTime $default$plus_2(ChronoLocalDateTime oThis, TemporalAmount amountToAdd) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoLocalDateTime $default$minus_2(ChronoLocalDateTime oThis, TemporalAmount amountToSubtract) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoLocalDateTime $default$minus_3(ChronoLocalDateTime oThis, long amountToSubtract, TemporalUnit unit) {
        throw new RuntimeException("Stub!");
    }

    public static Object $default$query(ChronoLocalDateTime oThis, TemporalQuery query) {
        throw new RuntimeException("Stub!");
    }

    public static Temporal $default$adjustInto(ChronoLocalDateTime oThis, Temporal temporal) {
        throw new RuntimeException("Stub!");
    }

    public static String $default$format(ChronoLocalDateTime oThis, DateTimeFormatter formatter) {
        throw new RuntimeException("Stub!");
    }

    public static Instant $default$toInstant(ChronoLocalDateTime oThis, ZoneOffset offset) {
        throw new RuntimeException("Stub!");
    }

    public static long $default$toEpochSecond(ChronoLocalDateTime oThis, ZoneOffset offset) {
        throw new RuntimeException("Stub!");
    }

    public static int $default$compareTo(ChronoLocalDateTime oThis, ChronoLocalDateTime other) {
        throw new RuntimeException("Stub!");
    }

    public static boolean $default$isAfter(ChronoLocalDateTime oThis, ChronoLocalDateTime other) {
        throw new RuntimeException("Stub!");
    }

    public static boolean $default$isBefore(ChronoLocalDateTime oThis, ChronoLocalDateTime other) {
        throw new RuntimeException("Stub!");
    }

    public static boolean $default$isEqual(ChronoLocalDateTime oThis, ChronoLocalDateTime other) {
        throw new RuntimeException("Stub!");
    }
}
