package listener;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/** A screen's handler of one request: the reply as JSON, a reply that is no JSON, or the error. */
public interface ResponseErrorListener {

    void onJsonResponse(JSONObject response);

    void onJsonError(JSONException e);

    void onVolleyError(VolleyError error);
}
