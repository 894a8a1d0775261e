/*
 * Formats a method call from alternating names and values and writes it through the package's Log
 * at DEBUG.
 */
package com.linecorp.game.commons.android;

/**
 * Helpers that record what a method was called with.
 */
public class LGEnsure {

    private LGEnsure() {}

    /**
     * Logs a call as "method(name1=value1, name2=value2)" at DEBUG.
     *
     * @param namesAndValues - each parameter's name followed by its value
     */
    public static void logParams(String tag, String method, Object... namesAndValues) {
        StringBuilder sb = new StringBuilder(method).append("(");
        // Walks the array in pairs, so an odd final element has no partner and is dropped:
        // logParams(tag, "m", "a", 1, "b") logs "m(a=1)".
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(namesAndValues[i]).append("=").append(namesAndValues[i + 1]);
        }
        Log.d(tag, sb.append(")").toString());
    }
}
