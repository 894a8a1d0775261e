/*
 * Handles alarms scheduled by LocalPushNotificationPlugin. After checking the action, it shows a
 * notification unless the app is in the foreground. It then plays an optional raw sound, but only
 * in normal ringer mode. Afterwards it deletes the alarm's record unless the record marks a
 * repeating alarm. Records are deleted even when the notification was suppressed.
 */
package com.linecorp.LGSDG.localpush.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.linecorp.LGSDG.localpush.data.ListenerData;
import com.linecorp.LGSDG.localpush.toolbox.Util;

import java.util.Map;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(!intent.getAction().equals(Util.getLocalPushNotificationAction(context))) {
            return;
        }
        
        showNotification(context, intent);
        
        String id = intent.getStringExtra("id");
        // Without an id there is no record to look up or delete.
        if(id == null) {
            return;
        }
        
        // A repeating alarm (type 1) fires again, so its row stays for cancelling and listing.
        Map record = Util.selectPushNotificationRecord(context.getApplicationContext(), id);
        if(record != null && "1".equals(record.get("type"))) {
            return;
        }
        
        // A one-shot alarm has fired, so its record is removed and no longer listed or
        // cancellable.
        Util.deletePushNotificationRecord(context.getApplicationContext(), id);
    }
    
    private void showNotification(Context context, Intent intent) {
        if (ListenerData.isForeground()) {
            return;
        }
        
        // Truncating the millisecond clock to int gives an id that changes with each call.
        int notifyId = (int)System.currentTimeMillis();
    
        NotificationManager notificationManager =
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    
        Intent notificationIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Tapping the notification opens the app's launch activity.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        
        String contents = "";
        String title = "";
        
        if(intent.getStringExtra("title") != null) {
            title = intent.getStringExtra("title");
        } else {
            // Without a title extra, the app's "app_name" string resource is used.
            title = context.getString(context.getResources().getIdentifier("app_name","string", context.getPackageName()));
        }
        
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = "LGSDG";
            // The channel id "LGSDG" is also used by FcmIntentService, so both kinds of
            // notification share one channel.
            String channelName = title;
            
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            
            builder = new NotificationCompat.Builder(context.getApplicationContext(), channelId);
            builder.setChannelId(channelId);
        } else {
            builder = new NotificationCompat.Builder(context.getApplicationContext());
        }
        
        if(intent.getStringExtra("message") != null) {
            contents = intent.getStringExtra("message");
        }
    
        // Looks up the drawable named "notification_icon"; getIdentifier gives 0 if it is missing.
        builder.setSmallIcon(context.getResources().getIdentifier("notification_icon", "drawable",context.getPackageName()));
        builder.setTicker(contents);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle(title);
        builder.setContentText(contents);
        builder.setContentIntent(contentIntent);
    
        builder.setLargeIcon(getLargeIcon(context));
    
        builder.setAutoCancel(true);
    
        final Notification notification = builder.build();
        // cancelAll removes every notification this app has posted, including push ones, so only
        // this new notification remains.
        notificationManager.cancelAll();
        notificationManager.notify(notifyId, notification);
        
        // Runs only after a notification is shown, so foreground alarms stay silent.
        playSound(context, intent.getStringExtra("sound_file_name"));
    }
    
    private Bitmap getLargeIcon(Context context) {
        int icon_resId = context.getResources().getIdentifier("notification_list_icon", "drawable", context.getPackageName());
        
        if (icon_resId == 0) {
            // Falls back to "app_icon" when "notification_list_icon" is not found.
            icon_resId = context.getResources().getIdentifier("app_icon", "drawable", context.getPackageName());
        }
        
        return BitmapFactory.decodeResource(context.getResources(), icon_resId);
    }
    
    private void playSound(Context context, String soundFileName) {
        if (!isPossibleToPlaySound(context)) {
            return;
        }

        // A null or empty name means the alarm has no sound.
        if (Util.isEmpty(soundFileName)) {
            return;
        }

        final int soundResourceID = getSoundResourceID(context, soundFileName);

        // getIdentifier returns 0 when the resource does not exist
        if (soundResourceID == -1 || soundResourceID == 0) {
            return;
        }

        // One stream on the music stream; play waits for the listener because load is
        // asynchronous.
        SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int id, int status) {
                // Plays once at full left and right volume with no loop and normal rate.
                soundPool.play(id, 1f, 1f, 0, 0, 1f);
            }
        });
        soundPool.load(context, soundResourceID, 1);
    }
    
    private int getSoundResourceID(Context context, String soundFileName) {
        String soundReplacedFileName = soundFileName;

        // Raw resource names carry no extension, so "alarm.mp3" is looked up as "alarm"; other
        // extensions are left in place.
        if (soundFileName.indexOf(".mp3") != -1) {
           soundReplacedFileName = soundFileName.replace(".mp3", "");
        }

        int soundResourceID;
        try {
            soundResourceID = context.getResources().getIdentifier(soundReplacedFileName, "raw",context.getPackageName());
        } catch (Exception e) {
            // -1 marks a failed lookup, and playSound treats it like 0 (not found).
            return -1;
        }

        return soundResourceID;
    }
    
    private boolean isPossibleToPlaySound(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Silent and vibrate modes both suppress the sound.
        return am.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }
}
