package holder;

import binding.PurchaseBinding;

import com.android.volley.VolleyError;

import listener.ResponseErrorListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Four views (or objects) and a code:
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

    /** Code 7 is answered as Milestone's release is (PurchaseBinding code 6). */
    private PurchaseBinding milestoneReply() {
        return new PurchaseBinding(this.root, this.headerBar, this.recyclerView, this.emptyText, 6);
    }

    @Override
    public void onJsonResponse(JSONObject response) {
        if (this.code == 7) this.milestoneReply().onJsonResponse(response);
    }

    @Override
    public void onJsonError(JSONException e) {
        if (this.code == 7) this.milestoneReply().onJsonError(e);
    }

    @Override
    public void onVolleyError(VolleyError error) {
        if (this.code == 7) this.milestoneReply().onVolleyError(error);
    }
}
