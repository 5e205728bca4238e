/*
 * Static wrapper over one private SharedPreferences file; init must run before any other call, and
 * getString returns an empty string for a missing key, which callers treat as not set.
 */
package code.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSettings {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("AlvizoPrefs", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void clearSharedPreference() {
        preferences.edit().clear().apply();
    }
}
