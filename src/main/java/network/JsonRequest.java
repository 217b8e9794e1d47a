package network;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/** A form POST of the given parameters; the reply goes to the listener as text. */
public class JsonRequest extends StringRequest {
    public final Map<String, String> params;

    public JsonRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map<String, String> params) {
        super(Request.Method.POST, url, listener, errorListener);
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        return this.params;
    }
}
