// Part of the back-end stand-in for tests and runs (the real server can't be had).
package backend;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Small helpers over org.json that work the same with Android's copy of it. */
public final class Json {
    private Json() {
    }

    /** An object from alternating keys and values, e.g. obj("error", false, "count", 3). */
    public static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    /** Puts a value; a Collection becomes a JSONArray, null becomes "". */
    public static JSONObject put(JSONObject o, String key, Object value) {
        try {
            if (value instanceof Collection) value = arr((Collection<?>) value);
            o.put(key, value == null ? "" : value);
            return o;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static JSONArray arr(Collection<?> items) {
        JSONArray a = new JSONArray();
        for (Object item : items) a.put(item);
        return a;
    }
}
