package app.filter;

import android.content.Context;
import android.content.SharedPreferences;

/** A filter's own preferences file ("filter_property", "filter_location") and the editor a screen fills. */
public final class FilterPreferenceEditor {
    public final SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public FilterPreferenceEditor(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return this.preferences.getInt(key, 0);
    }

    /** Forgets every saved choice of this filter. */
    public void clear() {
        this.preferences.edit().clear().apply();
    }
}
