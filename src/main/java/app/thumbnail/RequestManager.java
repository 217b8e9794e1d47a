/*
 * Serves two roles. getInstance keeps one Volley queue bound to the application context and
 * rebuilds it when a different application context is passed; add and addToRequestQueue hand
 * requests to that queue. The public three-argument constructor instead makes a reply handler that
 * has no queue. Its onJsonResponse switches on code, and only code 7 acts, passing the reply to a
 * FeedViewModel target.
 */
package app.thumbnail;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import listener.ResponseErrorListener;

import org.json.JSONException;
import org.json.JSONObject;

import viewmodel.FeedViewModel;

/**
 * The app's one Volley request queue, made for its application. Built with (context, target,
 * code) it is instead a reply handler, told apart by the code. 7: the post form's
 * filter_location reply, posted into the FeedViewModel target.
 */
public class RequestManager implements ResponseErrorListener {
    private static RequestManager instance;
    public Context context;
    public RequestQueue queue;
    public Object target;
    public int code;

    /**
     * A handler built this way never creates a queue, so its queue field stays null.
     */
    public RequestManager(Context context, Object target, int code) {
        this.context = context;
        this.target = target;
        this.code = code;
    }

    private RequestManager(Context context) {
        this.context = context;
        this.queue = Volley.newRequestQueue(context);
    }

    /**
     * synchronized, so concurrent first calls end up sharing one instance.
     */
    public static synchronized RequestManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The application context is compared by reference, so the queue is rebuilt only when that
        // context object changes.
        if (instance == null || instance.context != app) {
            instance = new RequestManager(app);
        }
        return instance;
    }

    public static RequestManager get(Context context) {
        return getInstance(context);
    }

    public <T> void add(Request<T> request) {
        this.queue.add(request);
    }

    public <T> void addToRequestQueue(Request<T> request) {
        this.queue.add(request);
    }

    @Override
    public void onJsonResponse(JSONObject response) {
        switch (this.code) {
            // For code 7 the target must be a FeedViewModel, or the cast throws
            // ClassCastException; replies for any other code are ignored.
            case 7:
                ((FeedViewModel) this.target).post(response);
                break;
        }
    }

    @Override
    public void onJsonError(JSONException e) {
    }

    @Override
    public void onVolleyError(VolleyError error) {
    }
}
