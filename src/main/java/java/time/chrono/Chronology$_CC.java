/*
 * Static helpers for Chronology that take the chronology as their first argument. Only compareTo
 * forwards to an instance method; it narrows an untyped argument so that Chronology's own ordering
 * is used. The helper keeps no state and has no required call order.
 */
package java.time.chrono;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.time.temporal.TemporalAccessor;
import java.util.Locale;
import java.util.Set;

public final class Chronology$_CC {

    /**
     * Casts the argument so the Chronology overload of compareTo runs, which lets a chronology be
     * compared through an untyped Comparable reference. Passing a value of another type throws
     * ClassCastException at the cast. Null passes the cast and is left to the chronology's
     * compareTo.
     */
    public static int $default$compareTo(Chronology chronology, Object other) {
        return chronology.compareTo((Chronology) other);
    }

    public static Chronology from(TemporalAccessor temporal) {
        throw new RuntimeException("Stub!");
    }

    public static Chronology ofLocale(Locale locale) {
        throw new RuntimeException("Stub!");
    }

    public static Chronology of(String id) {
        throw new RuntimeException("Stub!");
    }

    public static Set<Chronology> getAvailableChronologies() {
        throw new RuntimeException("Stub!");
    }

    public static ChronoLocalDate $default$date(Chronology chronology, Era era, int yearOfEra, int month, int dayOfMonth) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoLocalDate $default$dateYearDay(Chronology chronology, Era era, int yearOfEra, int dayOfYear) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoLocalDate $default$dateNow(Chronology chronology) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoLocalDate $default$dateNow(Chronology chronology, ZoneId zone) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoLocalDate $default$dateNow(Chronology chronology, Clock clock) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoLocalDateTime $default$localDateTime(Chronology chronology, TemporalAccessor temporal) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoZonedDateTime $default$zonedDateTime(Chronology chronology, TemporalAccessor temporal) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoZonedDateTime $default$zonedDateTime(Chronology chronology, Instant instant, ZoneId zone) {
        throw new RuntimeException("Stub!");
    }

    public static String $default$getDisplayName(Chronology chronology, TextStyle style, Locale locale) {
        throw new RuntimeException("Stub!");
    }

    public static ChronoPeriod $default$period(Chronology chronology, int years, int months, int days) {
        throw new RuntimeException("Stub!");
    }
}
