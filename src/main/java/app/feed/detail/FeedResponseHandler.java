package app.feed.detail;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.permission.PermissionRequester;
import app.permission.PermissionResultListener;

import listener.ResponseErrorListener;

import model.CardModel;
import app.showcase.ShowcaseSequence;
import app.thumbnail.AppPreferences;

/**
 * One handler serves the permission result from the locate action, the feed request callbacks in
 * loadFeed, and the showcase sequence in onCreateView.
 */
public final class FeedResponseHandler implements PermissionResultListener, ResponseErrorListener, ShowcaseSequence.Listener {
    public final FeedFragment feedFragment;

    public FeedResponseHandler(FeedFragment feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public final void onPermissionResult(boolean z) {
        Fragment fragment = this.feedFragment;
        if (z) {
            PermissionRequester.openAppSettings(fragment.getContext());
        } else {
            Toast.makeText(fragment.getContext(), "Permissions required to open the map", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onJsonError(JSONException e) {
        // The reply is no JSON: the spinner and pull-to-refresh stop, and the empty state shows.
        this.feedFragment.views.loadingIndicator.setVisibility(View.GONE);
        this.feedFragment.views.swipeRefresh.setRefreshing(false);
        this.feedFragment.views.emptyState.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onJsonResponse(JSONObject response) {
        FeedFragment fragment = this.feedFragment;
        try {

            // These top-level keys are read before "error" is checked. If any is missing, the
            // JSONException skips the whole feed list and shows the empty state, and the cleanup
            // after the catch still runs.
            fragment.viewAdsDelay = response.getInt("view_ads_delay");
            fragment.mainActivity.showBadge(response.getInt("notifyCount"));
            fragment.mainActivity.toletCharge = response.getString("tolet_charge");
            fragment.mainActivity.toletChargeAmount = response.getString("tolet_charge_amount");
            fragment.mainActivity.setFabEnabled(true);

            // When "error" is true, only the empty state is shown. The recycler stays invisible,
            // as loadFeed left it.
            if (!response.getBoolean("error")) {
                JSONArray feedArray = response.getJSONArray("feed");
                // Each reply stands for the whole list: its cards replace those of an earlier
                // reply to another loadFeed (a quick load, then one with lat_b/lon_b).
                fragment.feedItems.clear();
                // An item missing any of these keys throws and ends the loop. Cards added before
                // it stay in feedItems, but setItems is not reached and the empty state shows.
                for (int i = 0; i < feedArray.length(); i++) {
                    JSONObject item = feedArray.getJSONObject(i);
                    ArrayList feedItems = fragment.feedItems;
                    int id = item.getInt("id");
                    String type = item.getString("type");
                    String location = item.getString("location");
                    String thumbnail = item.getString("thumbnail");
                    String distance = item.getString("distance");
                    int image = item.getInt("image");
                    String imagePath = item.getString("image_path");
                    String videoPath = item.getString("video_path");
                    CardModel card = new CardModel();
                    card.id = id;
                    card.type = type;
                    card.location = location;
                    card.thumbnail = thumbnail;
                    card.distance = distance;
                    card.image = image;
                    card.imagePath = imagePath;
                    card.videoPath = videoPath;
                    feedItems.add(card);
                }
                fragment.feedAdapter.setItems(fragment.feedItems);
                fragment.views.emptyState.setVisibility(View.GONE);
                fragment.views.feedRecycler.setVisibility(View.VISIBLE);
            } else {
                fragment.views.emptyState.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.views.emptyState.setVisibility(View.VISIBLE);
        }
        // Runs on success and after a JSONException, so both the spinner and pull-to-refresh stop
        // once a response is handled.
        fragment.views.loadingIndicator.setVisibility(View.GONE);
        fragment.views.swipeRefresh.setRefreshing(false);
    }

    /** The walkthrough was seen to its end: it is not shown again. */
    @Override
    public final void onSequenceFinish() {
        AppPreferences.getInstance(this.feedFragment.getContext()).saveSelection(1, "showcaseLaunch");
    }

    @Override
    public final void onVolleyError(VolleyError volleyError) {
        this.feedFragment.views.loadingIndicator.setVisibility(View.GONE);
        this.feedFragment.views.swipeRefresh.setRefreshing(false);
    }
}
