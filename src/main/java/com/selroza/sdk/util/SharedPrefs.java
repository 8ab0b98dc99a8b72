/*
 * Reads and writes boolean and string values in one private preferences file named selroza_sdk.
 * Writes use apply(), which updates the in-memory copy at once and saves to disk in the
 * background, so a read right after a put already sees the new value. Reading a key through the
 * getter of the other type throws ClassCastException.
 */
package com.selroza.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/** SDK 自己的偏好文件 */
public class SharedPrefs {
    private static final String FILE = "selroza_sdk";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void putValue(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getValue(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getValue(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }
}
