/*
 * Creates the SQLite table for scheduled local pushes, with one column per alarm field including
 * its sound file. It also upgrades an older table in place by adding the sound column.
 */
package com.linecorp.LGSDG.localpush.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.linecorp.LGSDG.localpush.data.Constants;

/**
 * Opens the local push database. Each row is one scheduled alarm, written and read by Util.
 */
public class LocalPushNotificationSQLiteOpenHelper extends SQLiteOpenHelper {
    public LocalPushNotificationSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The columns have no key or unique constraint, so keeping a single row per
        // notification_id is left to the code that writes rows.
        db.execSQL("CREATE TABLE " + Constants.TABLE_NAME + " ("
                + "notification_id TEXT, "
                + "notification_type INTEGER, "
                + "notification_message TEXT, "
                + "notification_title TEXT, "
                + "notification_duration INTEGER, "
                + "notification_time INTEGER, "
                + "notification_request_code INTEGER, "
                + "notification_sound TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 had no sound column. Old rows keep their data and get "" for the sound.
        if (oldVersion < Constants.ADD_NOTIFICATION_SOUND_VERSION) {
            // A new database goes through onCreate, which already has notification_sound, so this
            // runs only for a table stamped with an older schema version.
            db.execSQL("ALTER TABLE " + Constants.TABLE_NAME + " ADD COLUMN notification_sound TEXT DEFAULT ''");
        }
    }
}
