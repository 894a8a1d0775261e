/*
 * Holds the process-wide foreground flag set by the plugin; the alarm receiver reads it to
 * suppress notifications.
 */
package com.linecorp.LGSDG.localpush.data;

public class ListenerData {
    private static boolean sIsForeground;
    
    public static void setIsForeground(boolean isForeground) {
        sIsForeground = isForeground;
    }
    
    public static boolean isForeground() {
        return sIsForeground;
    }
}
