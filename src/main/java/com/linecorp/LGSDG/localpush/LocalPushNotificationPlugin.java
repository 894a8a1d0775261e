/*
 * Static entry points, called from the Unity side, that schedule, cancel and list local
 * notifications through AlarmManager. Each alarm's PendingIntent targets AlarmBroadcastReceiver
 * and carries the id, message, title and sound name as extras. Util stores each scheduled alarm as
 * a record, including the request code under "response_code". Cancelling rebuilds a matching
 * PendingIntent from that record, so the action, the receiver class and the request code must stay
 * the same as when the alarm was scheduled. The Context is taken from Unity's current activity on
 * first use.
 */
package com.linecorp.LGSDG.localpush;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.linecorp.LGSDG.localpush.data.ListenerData;
import com.linecorp.LGSDG.localpush.receiver.AlarmBroadcastReceiver;
import com.linecorp.LGSDG.localpush.toolbox.Util;
import com.unity3d.player.UnityPlayer;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class LocalPushNotificationPlugin {    
    private static Context sContext;
    
    /**
     * @param isForeground 1:foreground // others:background
     */
    public static void setIsForeground(String isForeground) {
        // Any value other than "1", such as "0", counts as background.
        ListenerData.setIsForeground(isForeground.equals("1"));
    }
    
    public static void setPushNotificationOnce(String id, String message, String title, String second, String soundFileName) {
        // A null interval makes getIntervalMillSecond return 0, which selects the one-shot alarm.
        setAlarmManager(id, message, title, second, null, soundFileName);
    }

    public static void setPushNotificationRepeat(String id, String message, String title, String second, String interval, String soundFileName) {
        setAlarmManager(id, message, title, second, interval, soundFileName);
    }

    public static void cancelPushNotification(String id) {
        PendingIntent oldPendingIntent = getCurrentAlarmManagerOperationPendingIntent(id);
        
        // With no stored record the request code is unknown, so nothing can be matched or
        // cancelled.
        if (oldPendingIntent == null) {
            return;
        }
        
        AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(oldPendingIntent);
        
        Util.deletePushNotificationRecord(getApplicationContext(), id);
    }

    public static void cancelAllPushNotification() {
        List<Map<String, String>> records = Util.selectPushNotificationRecord(getApplicationContext());
            
        for (Map<String, String> record : records) {
            // The request code stored with each record is what lets the rebuilt PendingIntent
            // match the scheduled one.
            PendingIntent oldPendingIntent = getAlarmManagerOperationPendingIntent(record.get("id"), record.get("message"), record.get("title"), Integer.parseInt(record.get("response_code")), record.get("sound_file_name"));
            
            AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(oldPendingIntent);
        }
            
        // Deletes exactly the records read above, once their alarms have been cancelled.
        Util.deletePushNotificationRecord(getApplicationContext(), records);
    }

    public static String getAllRegisteredLocalPushNotification() {
        return Util.makeJSONString(Util.selectPushNotificationRecord(getApplicationContext()));
    }
    
    private static void setAlarmManager(String id, String message, String title, String second, String interval, String soundFileName) {
        if(id == null || id.length() == 0) {
            return;
        }

        // "second" is an offset from now; for example, "30" gives the current time plus 30000 ms.
        long triggerAtMillis = getTriggerAtTime(second);
        
        // Zero is returned only when parsing fails, so "0" still schedules for now.
        if(triggerAtMillis == 0) {
            return;
        }
        
        long intervalMillSecond = getIntervalMillSecond(interval);
        
        // Scheduling an existing id replaces its alarm. Because this runs before the interval
        // check, a rejected interval still removes the old alarm.
        cancelPushNotification(id);
        
        // For example, "30" gives 30000 ms and is rejected, while "60" gives 60000 ms and is
        // accepted; negative values are rejected too.
        if(intervalMillSecond != 0 && intervalMillSecond < 60000) { // minimum cycle is 1 minute
            return;
        }
        
        // Kept in the record so that a later cancel can rebuild the same PendingIntent.
        int requestCode = Util.getRequestCode(getApplicationContext());
        
        if(intervalMillSecond == 0) {       
            setAlarmManager(triggerAtMillis, getAlarmManagerOperationPendingIntent(id, message, title, requestCode, soundFileName));
        } else {      
            setAlarmManager(triggerAtMillis, getAlarmManagerOperationPendingIntent(id, message, title, requestCode, soundFileName), intervalMillSecond);
        }
        
        Util.insertPushNotificationRecord(getApplicationContext(),
            id,
            message,
            title,
            intervalMillSecond,
            triggerAtMillis,
            requestCode,
            soundFileName);
    }
    
    private static void setAlarmManager(long triggerAtMillis, PendingIntent operation) {
        AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake a sleeping device; the alarm is delivered
        // once the device wakes.
        alarmManager.set(AlarmManager.RTC, triggerAtMillis, operation);
    }
    
    private static void setAlarmManager(long triggerAtMillis, PendingIntent operation, long intervalMillis) {
        AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);      
        alarmManager.setRepeating(AlarmManager.RTC, triggerAtMillis, intervalMillis, operation);
    }
    
    private static PendingIntent getAlarmManagerOperationPendingIntent(String id, String message, String title, int requestCode, String soundFileName) {        
        Context context = getApplicationContext();
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        // The receiver ignores any broadcast whose action is not this same value from Util.
        intent.setAction(Util.getLocalPushNotificationAction(context))
            .putExtra("id", id)
            .putExtra("message", message)
            .putExtra("title", title)
            .putExtra("sound_file_name", soundFileName);
        
        // Extras are not part of PendingIntent matching, so FLAG_UPDATE_CURRENT gives an existing
        // match these new extras.
        return PendingIntent.getBroadcast(getApplicationContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
    
    private static PendingIntent getCurrentAlarmManagerOperationPendingIntent(String id) {
        Map<String, String> record = Util.selectPushNotificationRecord(getApplicationContext(), id);
        if (record == null) {
            return null;
        }
        
        return getAlarmManagerOperationPendingIntent(id, record.get("message"), record.get("title"), Integer.parseInt(record.get("response_code")), record.get("sound_file_name"));
    }
    
    private static long getTriggerAtTime(String second) {
        long now = 0;
        
        try {
            Calendar calendar = Calendar.getInstance();
            // A null or non-numeric value makes Integer.parseInt throw NumberFormatException,
            // which yields 0.
            calendar.add(Calendar.SECOND, Integer.parseInt(second));
            now = calendar.getTimeInMillis();
        } catch(NumberFormatException e) {
            now = 0;
        }
        
        return now;
    }
    
    private static long getIntervalMillSecond(String second) {
        if(second == null) {
            return 0;
        }
        
        long intervalMillSecond = 0;
        
        try {
            // Seconds to milliseconds; for example, "3600" becomes 3600000.
            intervalMillSecond = Long.parseLong(second) * 1000;
        } catch(NumberFormatException e) {
            intervalMillSecond = 0;
        }
        
        return intervalMillSecond;
    }
    
    private static Context getApplicationContext() {
        // Cached after first use, so UnityPlayer.currentActivity must be set before the first
        // call.
        if (sContext == null) {
            sContext = UnityPlayer.currentActivity.getApplicationContext();
        }
        return sContext;
    }
}
