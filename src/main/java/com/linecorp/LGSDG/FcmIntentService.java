package com.linecorp.LGSDG;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.navercorp.npush.FcmBaseIntentService;

import java.util.concurrent.atomic.AtomicInteger;

public class FcmIntentService extends FcmBaseIntentService {
    /**
     * Shared by every call in the process; incrementAndGet means the first notification gets id 2,
     * and each later one gets a new id, so notifications stack rather than replace each other.
     */
    static AtomicInteger notificationId = new AtomicInteger(1);
    
    @Override
    public void onRegistered(Context context, String registrationId) {
    }
    
    @Override
    protected void onUnregistered(Context context, String registrationId) {
    }
    
    @Override
    protected void onError(Context context, String errorId, int type) {
    }
    
    @Override
    protected void onMessage(Context context, Intent intent, String message) {
        setNotification(context, intent, message);
    }
    
    public static void setNotification(Context context, Intent intent, String message) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP, "NPush_GCM");
        // The timed acquire releases itself after 5000 ms, which is why there is no release call.
        wakeLock.acquire(5000);
        
        // Stays empty when the intent or its extras are missing, so the link then ends in "trid=".
        String trackId = "";
        
        if (intent != null && intent.getExtras() != null && intent.getExtras().toString().length() > 0) {
            trackId = intent.getExtras().getString("trackId");
            // Falls back to the nested "gcm_bundle" extras; if neither holds the key, trackId is
            // null and string concatenation writes "trid=null".
            if (trackId == null) {
                Bundle gcm = intent.getExtras().getBundle("gcm_bundle");
                if (gcm != null) {
                    trackId = gcm.getString("trackId");
                }
            }
        }
        
        String hookUri = "LGSDG://?trtype=push&trid=" + trackId;
        
        Intent intentHook = new Intent(Intent.ACTION_VIEW);
        intentHook.setData(Uri.parse(hookUri));
        
        PendingIntent pContentIntent = PendingIntent.getActivity(context, 0, intentHook, PendingIntent.FLAG_UPDATE_CURRENT);
        
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
    
        // Channels exist only from API 26; creating the "LGSDG" channel again reuses it rather
        // than adding a second one.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("LGSDG", "GUNDAM WARS", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(context, channel.getId());
        }
        
        Resources resources = context.getResources();
        String title = "GUNDAM WARS";
        String app_name = "GUNDAM WARS";
        
        
        String package_name = context.getPackageName();
        int defaults = 0;
        String full_path = "";
        int smallIconResId = 0;
        
        if (app_name.isEmpty())
            title = context.getString(resources.getIdentifier("app_name", "string", package_name));
        
        defaults = NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE;
        
        full_path = package_name + ":drawable/ic_stat";
        // getIdentifier with a fully qualified "package:drawable/ic_stat" name needs no type or
        // package arguments, and returns 0 if the drawable does not exist.
        smallIconResId = resources.getIdentifier(full_path, null, null);
        
        builder.setSmallIcon(smallIconResId);
        builder.setTicker(title);
        builder.setWhen(System.currentTimeMillis());
        builder.setNumber(99);
        builder.setContentTitle(title);
        NotificationCompat.BigTextStyle style =
                new NotificationCompat.BigTextStyle();
        // BigTextStyle lets long messages expand past the single line that setContentText shows.
        style.bigText(message);
        builder.setStyle(style);
        builder.setContentText(message);
        
        builder.setContentIntent(pContentIntent);
        builder.setDefaults(defaults);
        builder.setAutoCancel(true);
        
        notificationManager.notify(notificationId.incrementAndGet(), builder.build());
    }
}
