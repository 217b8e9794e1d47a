package app.thumbnail;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's store in the preferences file "device_local01". getInstance sets the static context;
 * the static members read the file through it.
 */
public final class AppPreferences {
    public static Context context;
    public static Context appContext;
    public static SharedPreferences preferences;
    private static AppPreferences instance;

    public static AppPreferences getInstance(Context ctx) {
        context = ctx.getApplicationContext();
        appContext = context;
        preferences = context.getSharedPreferences("device_local01", Context.MODE_PRIVATE);
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    /** The stored text, or "" when there is none. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    /** The stored text, or null when there is none. */
    public String getValue(String key) {
        return preferences.getString(key, null);
    }

    public static int getInt(int defaultValue, String key) {
        return preferences.getInt(key, defaultValue);
    }

    /** Each key with its stored text (null when absent). */
    public static HashMap<String, String> getStrings(List<String> keys) {
        HashMap<String, String> values = new HashMap<>();
        for (String key : keys) {
            values.put(key, preferences.getString(key, null));
        }
        return values;
    }

    public void saveSelection(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void saveLocation(HashMap<String, String> values) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public static String getMobile() {
        return preferences.getString("mobile", "");
    }

    public static String getHash() {
        return preferences.getString("hash", "");
    }

    /** "?mobile=...&hash=...": opens a URL's query with the stored session. */
    public static String getQueryParams() {
        return "?mobile=" + Uri.encode(getMobile()) + "&hash=" + Uri.encode(getHash());
    }

    public static String getAuthQuery() {
        return getQueryParams();
    }

    public static String getBaseQuery() {
        return getQueryParams();
    }
}
