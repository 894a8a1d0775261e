/*
 * Checks the SDK's Log wrapper under Robolectric. Named debug levels, matched regardless of case,
 * decide which calls are written, and flood splits long text.
 */
package com.linecorp.game.commons.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogTest {

    private static final String TAG = "LogTest";

    @Test
    public void theDebugLevelDecidesWhatIsLogged() {
        Log.setDebugLevel(TAG, "low");
        // At "low" only errors pass; a call that is filtered out returns -1.
        assertEquals(-1, Log.d(TAG, "d"));
        assertEquals(-1, Log.i(TAG, "i"));
        assertTrue(Log.e(TAG, "e") != -1);

        Log.setDebugLevel(TAG, "NONE");
        Log.setDebugLevel(TAG, "");
        assertEquals(-1, Log.e(TAG, "e"));

        Log.setDebugLevel(TAG, "Middle");
        assertEquals(-1, Log.d(TAG, "d"));
        assertTrue(Log.i(TAG, "i") != -1);

        Log.setDebugLevel(TAG, "HIGH");
        assertTrue(Log.d(TAG, "d") != -1);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(TAG);
        String last = logs.get(logs.size() - 1).msg;
        // A written message is prefixed with "[", the calling method's name and a colon, with the
        // prefix ending in "] " before the text.
        assertTrue(last, last.startsWith("[theDebugLevelDecidesWhatIsLogged:") && last.endsWith("] d"));
    }

    @Test
    public void floodLogsALongMessageInChunksOf900() {
        Log.setLoggingLevel(Log.DEBUG);
        StringBuilder msg = new StringBuilder();
        for (int i = 0; i < 2000; i++) {
            msg.append((char) ('a' + i % 26));
        }
        Log.flood(TAG, msg.toString());

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(TAG);
        // 2000 characters become chunks of 900, 900 and 200; stripping each prefix up to "] " and
        // joining must give the text back.
        assertEquals(3, logs.size());
        StringBuilder joined = new StringBuilder();
        for (ShadowLog.LogItem item : logs) {
            joined.append(item.msg.substring(item.msg.indexOf("] ") + 2));
        }
        assertEquals(msg.toString(), joined.toString());
        assertEquals(200 + logs.get(2).msg.indexOf("] ") + 2, logs.get(2).msg.length());
    }
}
