/*
 * Prints each step rather than asserting, so a reader can follow the flow. Two local pushes are
 * scheduled and listed, and the next alarm is fired and shown. Then a remote message becomes a
 * notification with a deep link.
 */
package com.linecorp.LGSDG;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.linecorp.LGSDG.localpush.LocalPushNotificationPlugin;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the game's scripts: schedules a local push through the plugin, lets Android deliver it,
 * then has the push client hand on a remote message. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScriptExample {

    private static void print(String what, Notification notification) {
        System.out.println(what + ": " + notification.extras.getString(Notification.EXTRA_TITLE)
                + " / " + notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating the activity sets UnityPlayer.currentActivity, the field the plug-ins read, so
        // it is done before the first plugin call.
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();

        // With the game marked as not in the foreground, a delivered alarm posts a notification;
        // with "1" nothing would be shown.
        LocalPushNotificationPlugin.setIsForeground("0");
        LocalPushNotificationPlugin.setPushNotificationOnce("stamina", "Your stamina is full!", "Stamina", "60", "stamina.mp3");
        // Null title and sound are accepted; the interval is given in seconds and stored in
        // milliseconds, so 86400 becomes 86400000.
        LocalPushNotificationPlugin.setPushNotificationRepeat("daily", "Daily missions are open.", null, "3600", "86400", null);
        System.out.println("registered: " + LocalPushNotificationPlugin.getAllRegisteredLocalPushNotification());

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Fires whichever alarm Robolectric lists as next, then idles the main looper so
        // AlarmBroadcastReceiver runs before the notification is read.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        print("local push shown", shadowOf(notifications).getAllNotifications().get(0));
        System.out.println("still registered: " + LocalPushNotificationPlugin.getAllRegisteredLocalPushNotification());

        Intent message = new Intent().putExtra("message", "A new event has begun!").putExtra("trackId", "event42");
        Robolectric.buildIntentService(FcmIntentService.class, message).create().handleIntent();
        // The counter's current value is the id the service just used.
        Notification remote = shadowOf(notifications).getNotification(FcmIntentService.notificationId.get());
        print("remote push shown", remote);
        System.out.println("tapping it opens: " + shadowOf(remote.contentIntent).getSavedIntent().getDataString());
    }
}
