/*
 * Sends one of two milestone requests from a confirmation dialog, chosen by action: 0 calls the
 * takeback endpoint, and any other value calls the release endpoint. MilestoneClickListener
 * creates it with 0 for the action dialog and 1 for the confirm dialog. Both branches hide the
 * dialog's positive button, show its loading view, build a GET URL from the auth query and the
 * activity's feed id, and queue it on the shared request queue. The response handler receives the
 * same dialog, button and loading view.
 */
package feed;

import com.android.volley.Request;
import android.view.View;
import android.widget.Button;

import app.tallalin.com.activity.Milestone;

import com.wang.avi.AVLoadingIndicatorView;

import com.android.volley.toolbox.StringRequest;
import app.thumbnail.AppPreferences;
import app.thumbnail.RequestManager;
import androidx.appcompat.app.AlertDialog;
import binding.PurchaseBinding;
import holder.TakebackCallback;
import network.CallbackAdapter;

public final class MilestoneActionListener implements View.OnClickListener {

    public final int action;
    public final Milestone activity;
    public final Button button;
    public final AVLoadingIndicatorView loadingView;
    public final AlertDialog dialog;

    public MilestoneActionListener(Milestone activity, Button positiveButton, AVLoadingIndicatorView loadingView, AlertDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.button = positiveButton;
        this.loadingView = loadingView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                //set positive button hide and loading view make visible
                button.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);

                // getInstance is called with the activity before the static getAuthQuery is read;
                // its return value is not used.
                AppPreferences.getInstance(activity);
                //preparing request url
                String url = "https://listings.example/v1/feed/takeback.php" + AppPreferences.getAuthQuery() + "&fid=" + activity.feedId;

                //Listener for server
                TakebackCallback listener = new TakebackCallback(activity, dialog, button, loadingView, 7);

                // The two CallbackAdapter wrappers around one listener fill the StringRequest
                // success and error slots, with codes 2 and 3 respectively.
                StringRequest request = new StringRequest(Request.Method.GET, url, new CallbackAdapter(listener, 2), new CallbackAdapter(listener, 3));

                //add request to rewuest queue
                RequestManager.getInstance(activity).add(request);

                break; }

            default: {
                //confirmed to button hide and loading view make visible
                button.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);

                //preparing request and then send data server side
                AppPreferences.getInstance(activity);
                //url for sending data
                String url = "https://listings.example/v1/feed/release.php" + AppPreferences.getAuthQuery() + "&fid=" + activity.feedId;
                //listener for the request
                PurchaseBinding listener = new PurchaseBinding(activity, dialog, button, loadingView, 6);

                // Same request shape as the takeback branch; only the endpoint and the response
                // listener, a PurchaseBinding with code 6, differ.
                StringRequest request = new StringRequest(Request.Method.GET, url, new CallbackAdapter(listener, 2), new CallbackAdapter(listener, 3));
                //adding request queue
                RequestManager.getInstance(activity).add(request);

                break; }
        }

    }

}
