/*
 * Thin static wrappers that read and write one typed value per key in the default
 * SharedPreferences, plus a named reader for the bookmark list.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in its default SharedPreferences. Unset keys read false, 0 and "".
 */
public final class PreferenceStore {

    private static SharedPreferences preferences(Context context) {
        // Looked up again on every call, so callers need not hold an instance.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read made right afterwards already sees the new value.
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    /**
     * Unlike the other setters, this one takes the value before the context and the key.
     */
    public static void setInt(int value, Context context, String key) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static String getStringValue(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void setStringValue(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * The JSON list of "<page>_<date>" entries that the bookmark screens read and write.
     */
    public static String getBookmarks(Context context) {
        return getStringValue(context, "DATE_PAGE_BOOKMARK_LIST");
    }
}
