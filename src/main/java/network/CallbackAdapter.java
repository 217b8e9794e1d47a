package network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import listener.ResponseErrorListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands a request's outcome to its handler: built with an even code it is the reply listener (the
 * text is read as a JSON object), with an odd code the error listener.
 */
public final class CallbackAdapter implements Response.Listener<String>, Response.ErrorListener {
    public final ResponseErrorListener handler;
    public final int code;

    public CallbackAdapter(ResponseErrorListener handler, int code) {
        this.handler = handler;
        this.code = code;
    }

    @Override
    public void onResponse(String response) {
        JSONObject json;
        try {
            json = new JSONObject(response);
        } catch (JSONException e) {
            this.handler.onJsonError(e);
            return;
        }
        this.handler.onJsonResponse(json);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.handler.onVolleyError(error);
    }
}
