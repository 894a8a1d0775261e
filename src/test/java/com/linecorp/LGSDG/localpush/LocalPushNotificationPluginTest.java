/*
 * Drives LocalPushNotificationPlugin's static calls as the game would and checks both sides of
 * each: the alarms set in Robolectric's AlarmManager and the rows Util reads back from the
 * database. Alarms are told apart by the "id" extra in their PendingIntent. Delivery is simulated
 * by sending that PendingIntent and idling the main looper, which runs AlarmBroadcastReceiver.
 * setUp clears the plugin's cached Context, starts a UnityPlayerActivity and marks the game as in
 * the background. Each test therefore starts with a fresh app and notifications that can be shown.
 */
package com.linecorp.LGSDG.localpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDebug;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.linecorp.LGSDG.localpush.data.Constants;
import com.linecorp.LGSDG.localpush.receiver.AlarmBroadcastReceiver;
import com.linecorp.LGSDG.localpush.toolbox.Util;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Map;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Each job as the game's scripts call it through Unity, with the alarm delivered by Android.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalPushNotificationPluginTest {

    private Application app;
    /**
     * Shadows of the app's AlarmManager and NotificationManager, rebuilt in setUp for each test's
     * new Application.
     */
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        // The plugin keeps the first Context it sees for the process; each test has a new one.
        ReflectionHelpers.setStaticField(LocalPushNotificationPlugin.class, "sContext", null);
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Background by default, so a delivered alarm posts a notification unless a test says
        // otherwise.
        LocalPushNotificationPlugin.setIsForeground("0");
    }

    /**
     * Finds the record with this id in Util's list, each entry a map from keys such as "id",
     * "message" and "sound_file_name" to strings. It gives null when none matches, which is how
     * tests check a row was deleted.
     */
    private Map<String, String> row(String id) {
        for (Object o : Util.selectPushNotificationRecord(app)) {
            if (id.equals(((Map<String, String>) o).get("id"))) {
                return (Map<String, String>) o;
            }
        }
        return null;
    }

    /**
     * Returns the one scheduled alarm whose PendingIntent carries this id, failing the test if two
     * do, and null when none does.
     */
    private ScheduledAlarm alarmOf(String id) {
        ScheduledAlarm found = null;
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (id.equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("id"))) {
                assertNull("one alarm an id", found);
                found = alarm;
            }
        }
        return found;
    }

    /**
     * Fires the alarm as Android would; the broadcast is queued, so the looper must be idled
     * before notifications or rows are checked.
     */
    private void deliver(String id) throws Exception {
        alarmOf(id).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onceSchedulesOneBroadcastAlarmAndStoresItsRow() {
        long before = System.currentTimeMillis();
        LocalPushNotificationPlugin.setPushNotificationOnce("a", "hello", "Title", "60", "bell.mp3");

        assertEquals(1, alarms.getScheduledAlarms().size());
        ScheduledAlarm alarm = alarmOf("a");
        assertEquals(AlarmManager.RTC, alarm.getType());
        // The trigger time is the call time plus 60 seconds, so it must fall between now+60000
        // taken before and after the call.
        assertTrue(alarm.getTriggerAtMs() >= before + 60000);
        assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + 60000);
        // A one-shot alarm has no interval.
        assertEquals(0, alarm.getIntervalMs());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(new ComponentName(app, AlarmBroadcastReceiver.class), intent.getComponent());
        assertEquals("com.linecorp.LGSDG.MESSAGE", intent.getAction());
        assertEquals("hello", intent.getStringExtra("message"));

        Map<String, String> row = row("a");
        assertEquals("0", row.get("type"));
        assertEquals("hello", row.get("message"));
        assertEquals("Title", row.get("title"));
        assertEquals("bell.mp3", row.get("sound_file_name"));
        // The row's "response_code" holds the request code the alarm's PendingIntent was made
        // with.
        assertEquals(String.valueOf(shadowOf(alarm.operation).getRequestCode()), row.get("response_code"));
    }

    @Test
    public void schedulingAgainReplacesTheAlarmAndRowOfThatIdOnly() {
        LocalPushNotificationPlugin.setPushNotificationOnce("a", "first", "T", "60", null);
        LocalPushNotificationPlugin.setPushNotificationOnce("b", "keep", "T", "60", null);
        LocalPushNotificationPlugin.setPushNotificationOnce("a", "second", "T", "120", null);

        // Re-using "a" replaces both its alarm and its row, so two of each remain and "b" is
        // untouched.
        assertEquals(2, alarms.getScheduledAlarms().size());
        assertEquals("second", shadowOf(alarmOf("a").operation).getSavedIntent().getStringExtra("message"));
        assertEquals("second", row("a").get("message"));
        assertEquals("keep", row("b").get("message"));
        assertEquals(2, Util.selectPushNotificationRecord(app).size());
    }

    @Test
    public void anEmptyIdOrADelayThatIsNoNumberSchedulesNothing() {
        // An empty id, a delay that does not parse as a number and a null delay each make the call
        // do nothing: no alarm and no row.
        LocalPushNotificationPlugin.setPushNotificationOnce("", "m", "T", "60", null);
        LocalPushNotificationPlugin.setPushNotificationOnce("a", "m", "T", "soon", null);
        LocalPushNotificationPlugin.setPushNotificationRepeat("b", "m", "T", null, "300", null);

        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals("[]", LocalPushNotificationPlugin.getAllRegisteredLocalPushNotification());
    }

    @Test
    public void repeatSchedulesARepeatingAlarmWithItsIntervalInMilliseconds() {
        LocalPushNotificationPlugin.setPushNotificationRepeat("r", "daily", "T", "10", "300", null);

        ScheduledAlarm alarm = alarmOf("r");
        // 300 seconds become 300000 ms, both as the alarm interval and in the row's duration.
        assertEquals(300000, alarm.getIntervalMs());
        // Type "1" marks a repeating record, "0" a one-shot.
        assertEquals("1", row("r").get("type"));
        assertEquals("300000", row("r").get("duration"));
    }

    @Test
    public void anIntervalUnderOneMinuteCancelsTheOldAlarmAndSchedulesNone() {
        LocalPushNotificationPlugin.setPushNotificationRepeat("r", "m", "T", "10", "300", null);
        // 59 seconds is under one minute: the call still removes the earlier "r" alarm and row but
        // schedules nothing new.
        LocalPushNotificationPlugin.setPushNotificationRepeat("r", "m", "T", "10", "59", null);

        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertNull(row("r"));
    }

    @Test
    public void cancelRemovesThatAlarmAndRowAndLeavesTheOthers() {
        LocalPushNotificationPlugin.setPushNotificationOnce("a", "m", "T", "60", null);
        LocalPushNotificationPlugin.setPushNotificationRepeat("b", "m", "T", "60", "600", null);

        LocalPushNotificationPlugin.cancelPushNotification("a");
        // Cancelling an id that was never scheduled is ignored.
        LocalPushNotificationPlugin.cancelPushNotification("unknown");

        assertEquals(1, alarms.getScheduledAlarms().size());
        assertNull(alarmOf("a"));
        assertNull(row("a"));
        assertNotNull(alarmOf("b"));
        assertNotNull(row("b"));
    }

    @Test
    public void cancelAllRemovesEveryAlarmAndRow() {
        LocalPushNotificationPlugin.setPushNotificationOnce("a", "m", "T", "60", null);
        LocalPushNotificationPlugin.setPushNotificationRepeat("b", "m", "T", "60", "600", null);

        LocalPushNotificationPlugin.cancelAllPushNotification();

        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals("[]", LocalPushNotificationPlugin.getAllRegisteredLocalPushNotification());
    }

    @Test
    public void getAllListsTheStoredRowsAsAJsonArray() throws Exception {
        LocalPushNotificationPlugin.setPushNotificationOnce("a", "one", "T", "60", null);
        LocalPushNotificationPlugin.setPushNotificationRepeat("b", "two", "T", "60", "600", "x.mp3");

        JSONArray all = new JSONArray(LocalPushNotificationPlugin.getAllRegisteredLocalPushNotification());
        assertEquals(2, all.length());
        // The test expects rows in the order they were scheduled.
        assertEquals("a", all.getJSONObject(0).getString("id"));
        assertEquals("one", all.getJSONObject(0).getString("message"));
        // The JSON keys match Util's map keys, and duration is in milliseconds.
        assertEquals("600000", all.getJSONObject(1).getString("duration"));
        assertEquals("x.mp3", all.getJSONObject(1).getString("sound_file_name"));
    }

    @Test
    public void getAllKeepsQuotesBackslashesAndNewlinesInTheJson() throws Exception {
        // Java literal for: say "hi", then a backslash, a newline and bye; the round trip through
        // JSON must keep each character.
        LocalPushNotificationPlugin.setPushNotificationOnce("q", "say \"hi\"\\\nbye", "T", "60", null);

        JSONArray all = new JSONArray(LocalPushNotificationPlugin.getAllRegisteredLocalPushNotification());
        assertEquals("say \"hi\"\\\nbye", all.getJSONObject(0).getString("message"));
    }

    @Test
    public void schedulingLookingUpAndListingLeaveNoDatabaseOpen() {
        LocalPushNotificationPlugin.setPushNotificationOnce("a", "m", "T", "60", null);
        LocalPushNotificationPlugin.setPushNotificationOnce("a", "m", "T", "90", null);
        LocalPushNotificationPlugin.getAllRegisteredLocalPushNotification();

        // SQLiteDebug lists the connections still open. None may belong to the plugin's database,
        // matched by path prefix, after a schedule, a replacing schedule and a listing.
        String path = app.getDatabasePath(Constants.DB_NAME).getPath();
        for (SQLiteDebug.DbStats stats : SQLiteDebug.getDatabaseInfo().dbStats) {
            assertTrue(stats.dbName + " is still open", !stats.dbName.startsWith(path));
        }
    }

    @Test
    public void aDeliveredAlarmShowsItsNotificationAndDeletesItsRow() throws Exception {
        LocalPushNotificationPlugin.setPushNotificationOnce("a", "hello", "Title", "60", "bell.mp3");
        LocalPushNotificationPlugin.setPushNotificationOnce("b", "other", "Other", "90", null);

        deliver("a");

        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("Title", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("hello", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("LGSDG", shown.getChannelId());
        // The small icon is the drawable resource named notification_icon, looked up by name.
        assertEquals(app.getResources().getIdentifier("notification_icon", "drawable", app.getPackageName()),
                shown.getSmallIcon().getResId());
        Bitmap large = ((BitmapDrawable) shown.getLargeIcon().loadDrawable(app)).getBitmap();
        assertEquals(Color.rgb(30, 90, 200), large.getPixel(24, 24)); // app_icon's blue
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        // Tapping the notification opens UnityPlayerActivity.
        assertEquals(new ComponentName(app, UnityPlayerActivity.class), open.getComponent());
        // Delivery deletes only the delivered one-shot row; "b" stays stored.
        assertNull(row("a"));
        assertNotNull(row("b"));
    }

    @Test
    public void aDeliveredRepeatingAlarmKeepsItsRowAndCanStillBeCancelled() throws Exception {
        LocalPushNotificationPlugin.setPushNotificationRepeat("r", "daily", "T", "60", "600", null);

        deliver("r");
        assertEquals(1, notifications.size());
        // Unlike a one-shot, a repeating alarm keeps its row after delivery, so cancel still finds
        // and removes both alarm and row.
        assertNotNull(row("r"));

        LocalPushNotificationPlugin.cancelPushNotification("r");
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertNull(row("r"));
    }

    @Test
    public void aDeliveredAlarmWithoutTitleUsesAppNameAndClearsEarlierNotifications() throws Exception {
        LocalPushNotificationPlugin.setPushNotificationOnce("a", "one", null, "60", null);
        LocalPushNotificationPlugin.setPushNotificationOnce("b", "two", "Two", "90", null);

        // Delivering "b" then "a" leaves a single notification, "a"'s, so each delivery clears the
        // ones before it; "a" had no title, so the app name LGSDG is used.
        deliver("b");
        deliver("a");

        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("LGSDG", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("one", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void inTheForegroundOrForAnotherActionNothingIsShown() throws Exception {
        LocalPushNotificationPlugin.setPushNotificationOnce("a", "hello", "Title", "60", null);
        LocalPushNotificationPlugin.setPushNotificationOnce("b", "hello", "Title", "60", null);
        // A copy of "b"'s intent with another action, handed straight to the receiver, is ignored
        // and leaves "b"'s row in place.
        Intent other = new Intent(shadowOf(alarmOf("b").operation).getSavedIntent()).setAction("other");
        new AlarmBroadcastReceiver().onReceive(app, other);
        assertNotNull(row("b"));

        // In the foreground a delivered alarm shows nothing, but its one-shot row is still
        // deleted.
        LocalPushNotificationPlugin.setIsForeground("1");
        deliver("a");

        assertEquals(0, notifications.size());
        assertNull(row("a"));
    }

    @Test
    public void aVersionOneDatabaseIsUpgradedAndKeepsItsRows() {
        // Builds by hand the table without notification_sound, with one row, and stamps it with
        // Constants.DEFAULT_DB_VERSION, so the plugin's next open runs onUpgrade.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(Constants.DB_NAME), null);
        db.execSQL("CREATE TABLE " + Constants.TABLE_NAME + " (notification_id TEXT, notification_type INTEGER,"
                + " notification_message TEXT, notification_title TEXT, notification_duration INTEGER,"
                + " notification_time INTEGER, notification_request_code INTEGER)");
        ContentValues values = new ContentValues();
        values.put("notification_id", "old");
        values.put("notification_message", "kept");
        values.put("notification_request_code", 7);
        db.insert(Constants.TABLE_NAME, null, values);
        db.setVersion(Constants.DEFAULT_DB_VERSION);
        db.close();

        // The first plugin call opens the database through the helper, which adds the sound column
        // with "" for the old row.
        LocalPushNotificationPlugin.setPushNotificationOnce("new", "m", "T", "60", "s.mp3");

        assertEquals("kept", row("old").get("message"));
        assertEquals("", row("old").get("sound_file_name"));
        assertEquals("s.mp3", row("new").get("sound_file_name"));
        // Old rows can be cancelled like new ones.
        LocalPushNotificationPlugin.cancelPushNotification("old");
        assertNull(row("old"));
    }

    @Test
    public void requestCodesCountUpAndWrapAfterTwoHundredMillion() {
        // Request codes come from "response_code" in the "preferences_name" shared preferences. A
        // fresh app starts at 1, and once the stored value reaches 200000000 the next code is 1
        // again.
        assertEquals(1, Util.getRequestCode(app));
        assertEquals(2, Util.getRequestCode(app));
        app.getSharedPreferences("preferences_name", Context.MODE_PRIVATE).edit().putInt("response_code", 200000000).commit();
        assertEquals(1, Util.getRequestCode(app));
    }
}
