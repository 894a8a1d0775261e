/*
 * Fixed database name, table name and schema version (2, the version that added notification
 * sound), plus the broadcast action suffix for local notifications.
 */
package com.linecorp.LGSDG.localpush.data;

public class Constants {    
    public static final int DEFAULT_DB_VERSION = 1;
    public static final int ADD_NOTIFICATION_SOUND_VERSION = 2;
    public static final int DB_VERSION = ADD_NOTIFICATION_SOUND_VERSION;
    public static final String DB_NAME = "localPushNotification.db";
    public static final String TABLE_NAME = "local_push_notification_manage_table";
    public static final String LOCAL_PUSH_ACTION = ".MESSAGE";
}
