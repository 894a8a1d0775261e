/*
 * Starts FcmIntentService twice with push intents and checks the two notifications it posts: text,
 * icon, badge number, auto-cancel flag, channel and the deep link each opens. Notification ids
 * come from the service's shared counter, so the test reads it first and expects consecutive ids.
 */
package com.linecorp.LGSDG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class FcmIntentServiceTest {

    /**
     * Builds the intent a push delivers: text under "message", an optional top-level "trackId",
     * and a "gcm_bundle" Bundle carrying a second trackId, so the test can see which of the two
     * the link uses.
     */
    private static Intent message(String text, String trackId, String bundledTrackId) {
        Intent intent = new Intent().putExtra("message", text);
        if (trackId != null) {
            intent.putExtra("trackId", trackId);
        }
        Bundle gcm = new Bundle();
        gcm.putString("trackId", bundledTrackId);
        return intent.putExtra("gcm_bundle", gcm);
    }

    @Test
    public void eachMessagePostsANewNotificationThatOpensItsTrackLink() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Each message takes the next counter value, so reading it here keeps the expected ids
        // right whatever earlier tests have already posted.
        int first = FcmIntentService.notificationId.get() + 1;

        Robolectric.buildIntentService(FcmIntentService.class, message("Come back!", "top", "nested")).create().handleIntent();
        Robolectric.buildIntentService(FcmIntentService.class, message("Again", null, "nested")).create().handleIntent();

        assertEquals(2, notifications.size());
        Notification shown = notifications.getNotification(first);
        assertEquals("GUNDAM WARS", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Come back!", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Come back!", shown.extras.getString(Notification.EXTRA_BIG_TEXT));
        assertEquals(app.getResources().getIdentifier("ic_stat", "drawable", app.getPackageName()), shown.getSmallIcon().getResId());
        assertEquals(99, shown.number);
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals("LGSDG", shown.getChannelId());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The top-level trackId wins over the bundled one when both are present.
        assertEquals("LGSDG://?trtype=push&trid=top", open.getDataString());

        Notification next = notifications.getNotification(first + 1);
        assertEquals("Again", next.extras.getString(Notification.EXTRA_TEXT));
        // Without a top-level trackId the link falls back to the one in gcm_bundle.
        assertEquals("LGSDG://?trtype=push&trid=nested", shadowOf(next.contentIntent).getSavedIntent().getDataString());
    }
}
