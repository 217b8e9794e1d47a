package binding;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import dialogs.MessageDialog;

import app.callback.MultiCallback;
import app.tallalin.com.R;
import app.tallalin.com.activity.FeedDetails;
import app.tallalin.com.activity.Milestone;

import com.android.volley.VolleyError;

import listener.ResponseErrorListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Four views (or objects) and a code:
 * 8: Purchase's binding (root, headerBar, recycler, emptyText).
 * 6: Milestone's release (and, through TakebackCallback, take back) reply handler (activity, dialog, button, loading view).
 * 5, 6: FeedDetails' unlock and advance reply handlers (activity, dialog, button, loading view).
 */
public final class PurchaseBinding implements ResponseErrorListener {
    public final Object activity;
    public final Object headerBar;
    public final Object recycler;
    public final Object emptyText;
    public final int code;
    /** FilterFeedActivity's views (built by inflate, code 0; the root is activity). */
    public Object viewPager, tabLayout, adContainer;

    public PurchaseBinding(Object activity, Object headerBar, Object recycler, Object emptyText, int code) {
        this.activity = activity;
        this.headerBar = headerBar;
        this.recycler = recycler;
        this.emptyText = emptyText;
        this.code = code;
    }

    @Override
    public void onJsonResponse(JSONObject response) {
        switch (this.code) {
            case 5:
            case 6: {
                // The dialog closes either way; a refusal (low balance...) shows the server's message.
                ((View) this.recycler).setVisibility(View.VISIBLE);
                ((View) this.emptyText).setVisibility(View.GONE);
                ((Dialog) this.headerBar).dismiss();
                String message = response.optString("message");
                if (response.optBoolean("error", true)) {
                    new MessageDialog((Activity) this.activity, message, true, 2, null);
                } else if (this.activity instanceof Milestone) {
                    new MessageDialog((Activity) this.activity, message, true, 1, null);
                    ((Milestone) this.activity).loadFeed();
                } else {
                    FeedDetails details = (FeedDetails) this.activity;
                    // After an unlock the loaded rewarded ad shows; its reward shows the message.
                    if (this.code == 5 && details.rewardedAd != null) {
                        details.rewardedAd.show(details, new MultiCallback(0, this, message));
                        details.rewardedAd = null;
                    } else {
                        new MessageDialog(details, message, true, 1, null);
                    }
                    details.fetchFeedDetails();
                }
                return;
            }
        }
    }

    @Override
    public void onJsonError(JSONException e) {
        switch (this.code) {
            case 5:
            case 6:
                this.onJsonResponse(new JSONObject(Map.of("error", true, "message", "Unexpected reply from the server")));
                return;
        }
    }

    @Override
    public void onVolleyError(VolleyError error) {
        switch (this.code) {
            case 5:
            case 6:
                this.onJsonResponse(new JSONObject(Map.of("error", true, "message", "Could not reach the server")));
                return;
        }
    }

    /** FilterFeedActivity's screen (filter_feed): the tab strip, the page pager and the banner frame. */
    public static PurchaseBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.filter_feed, null, false);
        PurchaseBinding binding = new PurchaseBinding(root, null, null, null, 0);
        binding.tabLayout = root.findViewById(R.id.tabLayout);
        binding.viewPager = root.findViewById(R.id.viewPager);
        binding.adContainer = root.findViewById(R.id.adContainer);
        return binding;
    }

    public View getRoot() {
        return (View) this.activity;
    }
}
