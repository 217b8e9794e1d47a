/*
 * Sends the unlock dialog's request for the current feed: kind 0 calls the advance endpoint with a
 * PurchaseBinding of kind 6, any other kind calls the unlock endpoint with kind 5. The button is
 * hidden and the loading indicator shown first, and the PurchaseBinding receives the dialog,
 * button and indicator to handle the reply.
 */
package feed;

import com.android.volley.Request;
import android.view.View;
import android.widget.Button;

import app.thumbnail.AppPreferences;
import app.thumbnail.RequestManager;
import app.tallalin.com.activity.FeedDetails;

import com.wang.avi.AVLoadingIndicatorView;

import network.CallbackAdapter;
import binding.PurchaseBinding;
import com.android.volley.toolbox.StringRequest;
import androidx.appcompat.app.AlertDialog;

public final class UnlockClickListener implements View.OnClickListener {

    public final FeedDetails details;
    public final Button button;
    public final AVLoadingIndicatorView indicator;
    public final AlertDialog dialog;
    public final int kind;

    public UnlockClickListener(FeedDetails details, Button button, AVLoadingIndicatorView indicator, AlertDialog dialog, int kind) {
        this.details = details;
        this.button = button;
        this.indicator = indicator;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // With the button gone, a second tap can't queue a duplicate request while the
                // first is in flight.
                button.setVisibility(View.GONE);
                indicator.setVisibility(View.VISIBLE);
                // fid is joined with "&", so it extends whatever query string getAuthQuery
                // returns.
                String url = "https://listings.example/v1/feed/advance.php" + AppPreferences.getInstance(details).getAuthQuery() + "&fid=" + details.feedId;
                PurchaseBinding handler = new PurchaseBinding(details, dialog, button, indicator, 6);
                // Both adapters wrap the same handler.
                StringRequest request = new StringRequest(Request.Method.GET, url, new CallbackAdapter(handler, 2), new CallbackAdapter(handler, 3));
                RequestManager.getInstance(details).addToRequestQueue(request);
                return;
            }
            default: {
                button.setVisibility(View.GONE);
                indicator.setVisibility(View.VISIBLE);
                String url = "https://listings.example/v1/feed/unlock.php" + AppPreferences.getInstance(details).getAuthQuery() + "&fid=" + details.feedId;
                PurchaseBinding handler = new PurchaseBinding(details, dialog, button, indicator, 5);
                StringRequest request = new StringRequest(Request.Method.GET, url, new CallbackAdapter(handler, 2), new CallbackAdapter(handler, 3));
                RequestManager.getInstance(details).addToRequestQueue(request);
            }
        }
    }
}
