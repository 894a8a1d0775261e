/*
 * Static helpers that take a ChronoZonedDateTime as their first argument, oThis, and answer the
 * generic compareTo and Temporal signatures through that object's own overloads. The forwarding
 * helpers add no checks: they return whatever the zoned date-time computes, typed as Comparable or
 * Temporal. How the zone and its offset shape a shifted or adjusted result is decided by the
 * implementation, not by these helpers. No state is kept, so each call stands alone and the order
 * of calls does not matter.
 */
package java.time.chrono;

import java.time.Instant;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalAdjuster;
import java.time.temporal.TemporalAmount;
import java.time.temporal.TemporalField;
import java.time.temporal.TemporalQuery;
import java.time.temporal.TemporalUnit;
import java.time.temporal.ValueRange;
import java.util.Comparator;

public final class ChronoZonedDateTime$_CC {

    /**
     * The cast routes the call to the ChronoZonedDateTime overload of compareTo. Any other type
     * throws ClassCastException before comparing, and a null argument is passed on unchanged for
     * the implementation to handle.
     */
    public static int $default$compareTo(ChronoZonedDateTime oThis, Object other) {
        return oThis.compareTo((ChronoZonedDateTime) other);
    }

    /**
     * Forwards to the zoned date-time's own minus and widens the result to Temporal. The
     * implementation decides how the zone is applied, so subtracting one DAYS and subtracting 24
     * HOURS may give different results around an offset change.
     */
    public static Temporal $default$minus(ChronoZonedDateTime oThis, long amountToSubtract, TemporalUnit unit) {
        return oThis.minus(amountToSubtract, unit);
    }

    /**
     * Subtracts a Period, a Duration or another amount through the object's own minus. The
     * returned object keeps whatever zone the implementation assigns to it.
     */
    public static Temporal $default$minus(ChronoZonedDateTime oThis, TemporalAmount amountToSubtract) {
        return oThis.minus(amountToSubtract);
    }

    /**
     * Counterpart of the unit-based minus: 2 with ChronoUnit.HOURS yields the moment two hours
     * later, expressed in the zone the implementation chooses.
     */
    public static Temporal $default$plus(ChronoZonedDateTime oThis, long amountToAdd, TemporalUnit unit) {
        return oThis.plus(amountToAdd, unit);
    }

    /**
     * Adds the amount through the zoned date-time's own plus. The Temporal return type lets
     * callers that only know Temporal use the covariant result.
     */
    public static Temporal $default$plus(ChronoZonedDateTime oThis, TemporalAmount amountToAdd) {
        return oThis.plus(amountToAdd);
    }

    /**
     * The adjuster computes the replacement from the zoned date-time, and that replacement is
     * returned as a Temporal.
     */
    public static Temporal $default$with(ChronoZonedDateTime oThis, TemporalAdjuster adjuster) {
        return oThis.with(adjuster);
    }

    /**
     * Sets one field, such as an offset-related field or a date field, through the object's own
     * with. Support and range checks for the field happen inside that call.
     */
    public static Temporal $default$with(ChronoZonedDateTime oThis, TemporalField field, long newValue) {
        return oThis.with(field, newValue);
    }

    public static Comparator<ChronoZonedDateTime<?>> timeLineOrder() {
        throw new RuntimeException("Stub!");
    }

    public static ChronoZonedDateTime<?> from(TemporalAccessor temporal) {
        throw new RuntimeException("Stub!");
    }

    public static ValueRange $default$range(ChronoZonedDateTime oThis, TemporalField field) {
        throw new RuntimeException("Stub!");
    }

    public static int $default$get(ChronoZonedDateTime oThis, TemporalField field) {
        throw new RuntimeException("Stub!");
    }

    public static long $default$getLong(ChronoZonedDateTime oThis, TemporalField field) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoLocalDate $default$toLocalDate(ChronoZonedDateTime oThis) {
        throw new RuntimeException("Stub!");
    }

    public static LocalTime $default$toLocalTime(ChronoZonedDateTime oThis) {
        throw new RuntimeException("Stub!");
    }

    public static Chronology $default$getChronology(ChronoZonedDateTime oThis) {
        throw new RuntimeException("Stub!");
    }

    public static boolean $default$isSupported(ChronoZonedDateTime oThis, TemporalUnit unit) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoZonedDateTime $default$with_2(ChronoZonedDateTime oThis, TemporalAdjuster adjuster) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoZonedDateTime $default$plus_2(ChronoZonedDateTime oThis, TemporalAmount amountToAdd) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoZonedDateTime $default$minus_2(ChronoZonedDateTime oThis, TemporalAmount amountToSubtract) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoZonedDateTime $default$minus_3(ChronoZonedDateTime oThis, long amountToSubtract, TemporalUnit unit) {
        throw new RuntimeException("Stub!");
    }

    public static Object $default$query(ChronoZonedDateTime oThis, TemporalQuery query) {
        throw new RuntimeException("Stub!");
    }

    public static String $default$format(ChronoZonedDateTime oThis, DateTimeFormatter formatter) {
        throw new RuntimeException("Stub!");
    }

    public static Instant $default$toInstant(ChronoZonedDateTime oThis) {
        throw new RuntimeException("Stub!");
    }

    public static long $default$toEpochSecond(ChronoZonedDateTime oThis) {
        throw new RuntimeException("Stub!");
    }

    public static int $default$compareTo(ChronoZonedDateTime oThis, ChronoZonedDateTime other) {
        throw new RuntimeException("Stub!");
    }

    public static boolean $default$isBefore(ChronoZonedDateTime oThis, ChronoZonedDateTime other) {
        throw new RuntimeException("Stub!");
    }

    public static boolean $default$isAfter(ChronoZonedDateTime oThis, ChronoZonedDateTime other) {
        throw new RuntimeException("Stub!");
    }

    public static boolean $default$isEqual(ChronoZonedDateTime oThis, ChronoZonedDateTime other) {
        throw new RuntimeException("Stub!");
    }

}
