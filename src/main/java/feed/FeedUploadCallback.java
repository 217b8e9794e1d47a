/*
 * Handles the server replies for AddNewFeed's uploads and the rewarded-ad payout, with kind
 * choosing the branch. A kind 0 instance calls submitPost once its request succeeds; other kinds
 * read the feed creation reply and, when an attachment is pending and not yet started, take the
 * new feed_id and hand the file to AttachmentUploader. Every failure path sets a view model state
 * ("failed", "exception" or "error") and shows a MessageDialog. The reward path shows a success
 * dialog whose button finishes the screen.
 */
package feed;

import android.util.Log;
import android.view.View;

import dialogs.MessageDialog;

import app.tallalin.com.R;
import app.tallalin.com.activity.AddNewFeed;

import com.android.volley.VolleyError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import handlers.AttachmentUploader;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import callback.PermissionCancelCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedUploadCallback implements Response.Listener, Response.ErrorListener, OnUserEarnedRewardListener {

    public final AddNewFeed feed;
    public final int kind;


    public FeedUploadCallback(AddNewFeed feed, int kind) {
        this.feed = feed;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object o) {
        // Bodies are decoded with the platform default charset and must be a JSON object with a
        // boolean "error"; a missing key or malformed body throws JSONException and ends in the
        // "exception" branch.
        NetworkResponse volleyResponse = (NetworkResponse) o;
        // Kind 0 calls submitPost once the server reports no error; every other kind treats the
        // response as the feed creation result.
        switch (kind) {
            case 0:
                String newFeedResponse = new String(volleyResponse.data);
                Log.d("upload_ids", newFeedResponse);
                try {
                    JSONObject obj = new JSONObject(newFeedResponse);
                    if (!obj.getBoolean("error")) {
                        feed.submitPost();
                    } else {
                        feed.viewModel.setState("failed");
                        new MessageDialog(feed, obj.getString("message"), true, 2, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    feed.viewModel.setState("exception");
                    new MessageDialog(feed, "Exception:. " + e.getMessage(), true, 2, null);
                }
                return;
            default:
                String response = new String(volleyResponse.data);
                Log.d("uploadPreAttach", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (!obj.getBoolean("error")) {

                        // attachmentStarted keeps the attachment upload from starting twice: once
                        // it is set below, a later reply goes straight to success, as does a post
                        // with no pending file.
                        if (feed.attachmentStarted || feed.pendingUri == null) {
                            feed.viewModel.setState("success");
                            feed.showAdPrompt();
                            return;
                        }

                        // This response has the newly generated feed_id
                        String fid = obj.getString("feed_id");
                        feed.attachmentStarted = true;
                        // The bar is reset to 0 of 100 so UploadProgressRunnable's percentages
                        // fill it from empty.
                        if (feed.uploadProgress != null) {
                            feed.uploadProgress.setMax(100);
                            feed.uploadProgress.setProgress(0);
                            feed.uploadProgress.setVisibility(View.VISIBLE);
                        }
                        new AttachmentUploader(feed, 9).uploadAttachment(feed.pendingUri, fid, new PermissionCancelCallback(feed, 8));
                    } else {
                        feed.viewModel.setState("failed");
                        new MessageDialog(feed, obj.getString("message"), true, 2, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    feed.viewModel.setState("exception");
                    new MessageDialog(feed, "Exception: " + e.getMessage(), true, 2, null);
                }
        }

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        // Kind 1 and every other kind handle errors the same way.
        switch (kind) {
            case 1:
                feed.viewModel.setState("error");
                new MessageDialog(feed, "Error: " + volleyError.getMessage(), true, 2, null);
                return;

            default:
                feed.viewModel.setState("error");
                new MessageDialog(feed, "Error: " + volleyError.getMessage(), true, 2, null);
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {

        // Handle the reward.
        Log.d("Ads", "The user earned the reward.");

        // The dialog's button uses FeedActionClickListener kind 6, which falls to its default
        // branch and finishes AddNewFeed.
        new MessageDialog(
                feed,
                feed.getString(R.string.dep_success),
                false,
                1,
                new FeedActionClickListener(feed, 6)
        );
    }

}
