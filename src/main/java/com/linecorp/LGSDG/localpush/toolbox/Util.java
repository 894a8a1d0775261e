/*
 * Stores local push notification records in an SQLite table, reads them back as maps of strings,
 * and turns such lists into JSON array text. Each database method builds its own
 * LocalPushNotificationSQLiteOpenHelper, opens the database and closes it before returning, so
 * calls share no open connection. The maps returned by the list query carry an "id" entry, which
 * is the key the list-based delete reads. Request codes come from a counter kept in private
 * SharedPreferences and wrap at MAX_REQUEST_CODE. The intent action string is the running app's
 * package name followed by Constants.LOCAL_PUSH_ACTION.
 */
package com.linecorp.LGSDG.localpush.toolbox;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.linecorp.LGSDG.localpush.data.Constants;
import com.linecorp.LGSDG.localpush.db.LocalPushNotificationSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Util {
    /**
     * Name of the SharedPreferences file that holds the request-code counter, opened in private
     * mode.
     */
    private static final String PREFERENCES_NAME = "preferences_name";

    /**
     * 리스트에 있는 각 Map 의 key, value 를 "key":"value" 형태의 JSON 배열 문자열로 변경하여 리턴
     */
    public static String makeJSONString(List list) {
        // mapWritten turns true after the first map, so commas only go between maps. An empty
        // list gives "[]". Two maps give [{"id":"3"},{"id":"4"}].
        boolean mapWritten = false;
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (Object o : list) {
            // Every element must be a Map, or the cast throws ClassCastException. Keys are read as
            // Object and passed through String.valueOf, so non-string keys also end up as JSON
            // strings.
            Map<String, String> map = (Map<String, String>) o;
            if (mapWritten) {
                sb.append(",");
            } else {
                mapWritten = true;
            }
            sb.append("{");
            boolean keyWritten = false;

            for (Object key : map.keySet()) {
                if (keyWritten) {
                    sb.append(",");
                } else {
                    keyWritten = true;
                }
                // Keys and values are quoted and escaped as JSON strings, in keySet order. A null
                // value is written as "null" in quotes.
                sb.append(JSONObject.quote(String.valueOf(key)));
                sb.append(":");
                sb.append(JSONObject.quote(String.valueOf(map.get(key))));
            }
            sb.append("}");
        }
        sb.append("]");
        return sb.toString();
    }


    /**
     * 인텐트에서 필터로 사용할 Action 문자열 생성하여 리턴
     */
    public static String getLocalPushNotificationAction(Context context) {
        StringBuilder sb = new StringBuilder();
        // Prefixing the package name gives each app that includes this code its own action string,
        // so its broadcasts match only its own intent filter.
        sb.append(getApplicationPackageName(context)).append(Constants.LOCAL_PUSH_ACTION);

        return sb.toString();
    }

    /**
     * 디바이스에 설치된 어플리케이션의 Package 이름을 리턴
     */
    private static String getApplicationPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * DB 에 로컬푸시 정보 저장
     */
    public static void insertPushNotificationRecord(Context context, String id,
                                                    String message, String title, long duration, long time, int request_code, String sound_file_name) {
        // A fresh helper is built on every call; getWritableDatabase opens the file, and the
        // helper handles creating or upgrading it.
        SQLiteOpenHelper helper = new LocalPushNotificationSQLiteOpenHelper(context, Constants.DB_NAME, null, Constants.DB_VERSION);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.insert(Constants.TABLE_NAME, null,
                getInsertValues(id, message, title, duration, time, request_code, sound_file_name));
        db.close();
    }

    /**
     * 디비에 저장할 내용을 ContentValues 형태로 변환
     */
    private static ContentValues getInsertValues(String id, String message,
                                                 String title, long duration, long time, int request_code, String sound_file_name) {
        ContentValues values = new ContentValues();
        values.put("notification_id", id);
        // A duration of 0 gives type 0; any other value, negative included, gives type 1.
        values.put("notification_type", (duration != 0) ? 1 : 0); // duration 이 있으면 1, 없으면 0
        values.put("notification_message", message);
        values.put("notification_title", title);
        values.put("notification_duration", duration);
        values.put("notification_time", time);
        values.put("notification_request_code", request_code);
        // null, "" and the text "null" are all stored as "", because isEmpty treats all three as
        // empty.
        values.put("notification_sound", isEmpty(sound_file_name) ? "" : sound_file_name);

        return values;
    }

    /**
     * 아이디값을 key 로 하여 DB 에서 레코드 삭제
     */
    public static void deletePushNotificationRecord(Context context, String id) {
        SQLiteOpenHelper helper = new LocalPushNotificationSQLiteOpenHelper(context, Constants.DB_NAME, null, Constants.DB_VERSION);
        SQLiteDatabase db = helper.getWritableDatabase();
        // Every row whose notification_id equals id is removed; an unknown id leaves the table
        // unchanged.
        db.delete(Constants.TABLE_NAME, "notification_id = ?", new String[]{id});
        db.close();
    }

    /**
     * 리스트에 있는 아이디 값을 사용하여 DB 에서 레코드 삭제
     */
    public static void deletePushNotificationRecord(Context context, List list) {
        SQLiteOpenHelper helper = new LocalPushNotificationSQLiteOpenHelper(context, Constants.DB_NAME, null, Constants.DB_VERSION);
        SQLiteDatabase db = helper.getWritableDatabase();

        for (Object o : list) {
            Map<String, String> map = (Map<String, String>) o;
            // Maps with no "id" entry are skipped. Each delete runs on its own against the same
            // open database, with no enclosing transaction.
            if (map.get("id") != null) {
                db.delete(Constants.TABLE_NAME, "notification_id = ?", new String[]{map.get("id")});
            }
        }

        db.close();
    }

    /**
     * 아이디를 이용하여 로컬푸시 정보 조회
     */
    public static Map selectPushNotificationRecord(Context context, String id) {
        SQLiteOpenHelper helper = new LocalPushNotificationSQLiteOpenHelper(context, Constants.DB_NAME, null, Constants.DB_VERSION);
        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cursor = db.query(Constants.TABLE_NAME, new String[]{
                "notification_message",
                "notification_title",
                "notification_request_code",
                "notification_sound",
                "notification_type"
                }, "notification_id = ?", new String[]{id}, null, null, null);

        // If no row matches, the map stays null and null is returned. When several rows share the
        // id, each pass replaces the map, so the last row read is the one returned.
        Map<String, String> map = null;
        while (cursor.moveToNext()) {
            map = new HashMap<>();
            map.put("message", cursor.getString(cursor.getColumnIndex("notification_message")));
            map.put("title", cursor.getString(cursor.getColumnIndex("notification_title")));
            // The request code column is exposed under the key "response_code", the same key the
            // list query uses.
            map.put("response_code", cursor.getString(cursor.getColumnIndex("notification_request_code")));
            map.put("sound_file_name", cursor.getString(cursor.getColumnIndex("notification_sound")));
            map.put("type", cursor.getString(cursor.getColumnIndex("notification_type")));
        }
        cursor.close();
        db.close();
        return map;
    }

    /**
     * 등록된 로컬 푸시 목록 조회
     */
    public static List selectPushNotificationRecord(Context context) {
        SQLiteOpenHelper helper = new LocalPushNotificationSQLiteOpenHelper(context, Constants.DB_NAME, null, Constants.DB_VERSION);
        SQLiteDatabase db = helper.getReadableDatabase();

        // A null projection selects every column. Numeric columns read with getString come back as
        // decimal text; for example, a duration of 60000 becomes "60000".
        Cursor cursor = db.query(Constants.TABLE_NAME, null, null, null, null, null, null);

        // An empty table yields an empty list, never null.
        List<Map> list = new ArrayList<Map>();
        while (cursor.moveToNext()) {
            Map<String, String> map = new HashMap<>();
            map.put("id", cursor.getString(cursor.getColumnIndex("notification_id")));
            map.put("message", cursor.getString(cursor.getColumnIndex("notification_message")));
            map.put("title", cursor.getString(cursor.getColumnIndex("notification_title")));
            map.put("duration", cursor.getString(cursor.getColumnIndex("notification_duration")));
            map.put("time", cursor.getString(cursor.getColumnIndex("notification_time")));
            map.put("type", cursor.getString(cursor.getColumnIndex("notification_type")));
            map.put("response_code", cursor.getString(cursor.getColumnIndex("notification_request_code")));
            map.put("sound_file_name", cursor.getString(cursor.getColumnIndex("notification_sound")) );

            list.add(map);
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * 문자열이 Empty 인지 체크
     */
    public static boolean isEmpty(String string) {
        // The literal text "null" also counts as empty.
        return (string == null || string.length() == 0 || string.equals("null"));
    }


    /**
     * Upper bound of the request-code counter; getRequestCode keeps codes between 1 and this
     * value.
     */
    private static final int MAX_REQUEST_CODE = 200000000;
    /**
     * 로컬 푸시 메세지 sent 몇대라도 보낼 수 있도록 request code 생성하여 리턴 반환하는 메소드
     */
    public static int getRequestCode(Context context) {
        // When the counter has never been saved it starts at 0, so the first call returns 1. If
        // 200000000 is stored, i becomes 200000001 and is then reduced to 1.
        int i = loadPreferences(context, "response_code", 0);
        i++;
        if (i > MAX_REQUEST_CODE) {
            i-=MAX_REQUEST_CODE;
        }

        // 값을 프리퍼런스에 다시 저장한다.
        savePreferences(context, "response_code", i);
        return i;
    }


    /**
     * 프리퍼런스 객체 생성
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * SharedPreferences 값 저장
     */
    private static void savePreferences(Context context, String fieldName, int data) {
        SharedPreferences sp = getSharedPreferences(context);
        // commit writes synchronously before returning, so the next getRequestCode reads the
        // updated value; its boolean result is discarded.
        sp.edit().putInt(fieldName, data).commit();
    }

    /**
     * SharedPreferences 값 로딩
     */
    private static int loadPreferences(Context context, String fieldName, int defValue) {
        SharedPreferences sp = getSharedPreferences(context);
        // Returns defValue when the key is absent. SharedPreferences.getInt throws
        // ClassCastException if the key holds a non-int value.
        return sp.getInt(fieldName, defValue);
    }


}
