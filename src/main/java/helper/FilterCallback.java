package helper;

import android.widget.Toast;
import app.tallalin.com.R;

import android.util.Log;
import android.widget.EditText;

import app.feed.chip.FilterLocationFragment;

import com.android.volley.VolleyError;

import feedback.FeedbackMessage;

import java.util.ArrayList;

import listener.ResponseErrorListener;

import model.LocationEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Code 0: the reply of extra/filter_location.php for the location filter. Fills the fragment's
 * locations and the district suggestions (the list its district watcher filters), then shows the
 * saved district and offers that district's areas (every area when none was saved).
 */
public final class FilterCallback implements ResponseErrorListener {
    public final FilterLocationFragment fragment;
    public final ArrayList<String> districts;
    public final int code;

    public FilterCallback(FilterLocationFragment fragment, ArrayList<String> districts, int code) {
        this.fragment = fragment;
        this.districts = districts;
        this.code = code;
    }

    @Override
    public void onJsonResponse(JSONObject response) {
        FilterLocationFragment fragment = this.fragment;
        if (fragment.binding == null) {
            return;
        }
        if (response.optBoolean("error")) {
            FeedbackMessage.make(fragment.getContext(), Toast.LENGTH_SHORT, R.style.FeedbackMessageError, response.optString("message")).show();
        }
        JSONArray locations = response.optJSONArray("locations");
        for (int i = 0; locations != null && i < locations.length(); i++) {
            JSONObject entry = locations.optJSONObject(i);
            fragment.locations.add(new LocationEntry(entry.optString("district"), entry.optString("area")));
        }
        JSONArray districts = response.optJSONArray("districts");
        for (int i = 0; districts != null && i < districts.length(); i++) {
            this.districts.add(districts.optString(i));
        }
        // The watcher skips this first change of the district box: skipNextDistrictChange is set.
        ((EditText) fragment.binding.districtInput).setText(fragment.district);
        if (fragment.district != null) {
            // The district shown is the one applied, unless another is picked.
            fragment.activity.resultIntent.putExtra("District", fragment.district);
        }
        fragment.suggestions = fragment.filterLocations(fragment.district == null ? "" : fragment.district);
    }

    @Override
    public void onJsonError(JSONException e) {
        Log.e("FilterCallback", "filter_location reply", e);
    }

    @Override
    public void onVolleyError(VolleyError error) {
        Log.e("FilterCallback", "filter_location request", error);
    }
}
