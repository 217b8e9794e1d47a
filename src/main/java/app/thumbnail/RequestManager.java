package app.thumbnail;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** The app's one Volley request queue, made for its application. */
public class RequestManager {
    private static RequestManager instance;
    public Context context;
    public RequestQueue queue;

    private RequestManager(Context context) {
        this.context = context;
        this.queue = Volley.newRequestQueue(context);
    }

    public static synchronized RequestManager getInstance(Context context) {
        Context app = context.getApplicationContext();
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
}
