package holder;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.g_2;

import app.tallalin.com.activity.Milestone;

import com.android.volley.VolleyError;

import listener.ResponseErrorListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Four views (or objects) and a code; one class for the helper./holder. imports.
 * 8: Notification's binding (root, headerBar, recyclerView, emptyText).
 * 7: Milestone's takeback reply handler (activity, dialog, button, loading view).
 */
public final class TakebackCallback implements ResponseErrorListener {
    public final Object root;
    public final Object headerBar;
    public final Object recyclerView;
    public final Object emptyText;
    public final int code;

    public TakebackCallback(Object root, Object headerBar, Object recyclerView, Object emptyText, int code) {
        this.root = root;
        this.headerBar = headerBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.code = code;
    }

    @Override
    public void onJsonResponse(JSONObject response) {
        switch (this.code) {
            case 7: {
                // The dialog closes either way; on success the table shows the advance's new state.
                ((View) this.recyclerView).setVisibility(View.VISIBLE);
                ((View) this.emptyText).setVisibility(View.GONE);
                ((Dialog) this.headerBar).dismiss();
                boolean failed = response.optBoolean("error", true);
                new g_2((Milestone) this.root, response.optString("message"), true, failed ? 2 : 1, null);
                if (!failed) {
                    ((Milestone) this.root).loadFeed();
                }
                return;
            }
        }
    }

    @Override
    public void onJsonError(JSONException e) {
        switch (this.code) {
            case 7:
                this.onJsonResponse(new JSONObject(Map.of("error", true, "message", "Unexpected reply from the server")));
                return;
        }
    }

    @Override
    public void onVolleyError(VolleyError error) {
        switch (this.code) {
            case 7:
                this.onJsonResponse(new JSONObject(Map.of("error", true, "message", "Could not reach the server")));
                return;
        }
    }
}
