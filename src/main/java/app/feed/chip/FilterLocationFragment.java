/*
 * Shows the location tab of the feed filter screen: the user picks a district from suggestion
 * chips, then an area from chips narrowed to that district, and can grant location permission for
 * distances. onCreateView binds the views, opens the filter_location preferences editor, sends a
 * GET request whose callback receives this fragment, and attaches the text watchers, chip
 * listeners and button listeners that call back into this class. Choices are written into the host
 * FilterFeedActivity's resultIntent as they are made. Apply commits the staged preference edit and
 * returns RESULT_OK with filter_apply, Reset returns RESULT_OK with filter_reset, and both finish
 * the activity.
 */
package app.feed.chip;

import android.Manifest;
import android.app.Activity;
import com.android.volley.Request;
import app.tallalin.com.R;

import helper.FilterCallback;
import app.filter.FilterPreferenceEditor;

import app.addfeed.form.FilterTextWatcher;

import model.ChipItem;
import model.LocationEntry;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.tallalin.com.activity.FilterFeedActivity;

import com.android.volley.toolbox.StringRequest;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

import databinding.RentFormBinding;

import app.thumbnail.RequestManager;
import app.thumbnail.AppPreferences;

import util.NetworkUtils;

import app.permission.PermissionCallback;

import callback.PermissionCancelCallback;

import app.permission.PermissionRequester;

import network.CallbackAdapter;

import util.FeedUtils;

public class FilterLocationFragment extends Fragment {
    public RentFormBinding binding;
    public FilterFeedActivity activity;
    public String district;
    /**
     * Raw entries, each with a district and an area; created empty in onCreateView and searched by
     * filterLocations.
     */
    public ArrayList<LocationEntry> locations;
    public FilterPreferenceEditor prefs;
    /**
     * Area chips for the chosen district; empty until a district chip is picked, and the base list
     * that area typing filters.
     */
    public ArrayList<ChipItem> suggestions;
    public boolean skipNextDistrictChange = true;

    /**
     * Builds one area chip for each entry whose district contains districtName as a substring, so
     * "North" matches both "North" and "North Hills". An empty name matches every entry because
     * contains("") is true, and repeated areas give repeated chips.
     */
    public final ArrayList<ChipItem> filterLocations(String districtName) {
        ArrayList<ChipItem> arrayList = new ArrayList<>();
        if (!this.locations.isEmpty()) {
            for (LocationEntry entry : this.locations) {
                if (entry.district.contains(districtName)) {
                    arrayList.add(new ChipItem(entry.area));
                }
            }
        }
        return arrayList;
    }

    /**
     * Empty text clears the area chips instead of filtering; otherwise the suggestions are
     * narrowed by FeedUtils.filterSuggestions and redrawn.
     */
    void onAreaTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!charSequence.toString().isEmpty()) {
            ArrayList<ChipItem> arrayList = this.suggestions;
            FeedUtils.showChips(getContext(), FeedUtils.filterSuggestions(charSequence.toString(), arrayList), (ChipGroup) this.binding.areaChipGroup);
        } else {
            FeedUtils.showChips(getContext(), new ArrayList<>(), (ChipGroup) this.binding.areaChipGroup);
        }
    }

    /**
     * Asks for fine and coarse location together; on a grant the requester runs
     * EnableButtonRunnable code 0, which leads to onPermissionGranted.
     */
    void requestLocationPermission(View view) {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        PermissionRequester.INSTANCE.request(getActivity(), permissions, new EnableButtonRunnable(this, 0), true,
                "Location Permission Required", "We need location permission to show you nearby places", "Grant",
                "No, thanks", new PermissionCallback(2), new PermissionCancelCallback(this, 19));
    }

    /**
     * Shows the new state on the button, then closes the screen 600 ms later through
     * EnableButtonRunnable code 1. new Handler() uses the calling thread's looper, so this must
     * run on a looper thread such as the main thread.
     */
    void onPermissionGranted() {
        ((MaterialButton) this.binding.distanceButton).setText("Enabled");
        new Handler().postDelayed(new EnableButtonRunnable(this, 1), 600L);
    }

    /**
     * Finishes without calling setResult, unlike Apply and Reset.
     */
    void closeScreen() {
        this.activity.finish();
    }

    void onDistrictChipChecked(ChipGroup chipGroup, int checkedId) {
        Chip view = (Chip) chipGroup.findViewById(checkedId);
        // checkedId is View.NO_ID when the selection is cleared; findViewById then returns null
        // and nothing happens.
        if (view != null) {
            ((EditText) this.binding.districtInput).setText(view.getText());
            ((EditText) this.binding.districtInput).setSelection(((EditText) this.binding.districtInput).getText().length());
            ((ChipGroup) this.binding.districtChipGroup).removeAllViews();
            Log.d("8080", "chipDistrictSuggestion-select: " + ((Object) view.getText()));
            // The district goes into the result intent and is staged on the preferences editor
            // under location_district; the stored value reaches storage only when Apply calls
            // apply().
            this.activity.resultIntent.putExtra("District", view.getText().toString());
            ((SharedPreferences.Editor) this.prefs.editor).putString("location_district", view.getText().toString());
            // Replaces the area suggestions with the chosen district's areas: picking "East" keeps
            // only entries whose district contains "East".
            this.suggestions = filterLocations(view.getText().toString());
            FeedUtils.showChips(getContext(), this.suggestions, (ChipGroup) this.binding.areaChipGroup);
        }
    }

    void onAreaChipChecked(ChipGroup chipGroup, int checkedId) {
        Chip view = (Chip) chipGroup.findViewById(checkedId);
        // Returns quietly when nothing is checked. The text is set before the group is cleared
        // because setText fires SearchTextWatcher, which redraws matching chips; clearing
        // afterwards leaves the list empty.
        if (view != null) {
            ((EditText) this.binding.areaInput).setText(view.getText());
            ((EditText) this.binding.areaInput).setSelection(((EditText) this.binding.areaInput).getText().length());
            ((ChipGroup) this.binding.areaChipGroup).removeAllViews();
            // The area goes only into the result intent, kept as a CharSequence, and is not staged
            // in the preferences as the district is.
            this.activity.resultIntent.putExtra("Area", view.getText());
            Log.d("8080", "onItemSelectedxx: " + ((Object) view.getText()));
        }
    }

    /**
     * Commits the staged district with SharedPreferences.Editor.apply(), which writes
     * asynchronously, then returns RESULT_OK with every extra collected so far.
     */
    void onApplyClicked(View view) {
        ((SharedPreferences.Editor) this.prefs.editor).apply();
        FilterFeedActivity filterFeedActivity = this.activity;
        filterFeedActivity.resultIntent.putExtra("filter_apply", "location");
        // The filter_apply extra tells the caller which tab to apply.
        filterFeedActivity.setResult(Activity.RESULT_OK, filterFeedActivity.resultIntent);
        filterFeedActivity.finish();
    }

    /**
     * Leaves the staged preference edit unapplied. District or Area extras put by earlier chip
     * picks stay in the intent next to filter_reset.
     */
    void onResetClicked(View view) {
        FilterFeedActivity filterFeedActivity = this.activity;
        filterFeedActivity.resultIntent.putExtra("filter_reset", "location");
        filterFeedActivity.setResult(Activity.RESULT_OK, filterFeedActivity.resultIntent);
        filterFeedActivity.finish();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.filter_location, viewGroup, false);
        // Holds the id being looked up, so the exception after the block can name the first view
        // that was missing.
        int id;
        // Binds the layout's views; the first one missing ends in the exception below
        missingId: {
            id = R.id.applyButton;
            Button applyButton = view.findViewById(id);
            if (applyButton == null) {
                break missingId;
            }
            id = R.id.resetButton;
            Button resetButton = view.findViewById(id);
            if (resetButton == null) {
                break missingId;
            }
            id = R.id.distanceButton;
            MaterialButton distanceButton = view.findViewById(id);
            if (distanceButton == null) {
                break missingId;
            }
            id = R.id.areaChipGroup;
            ChipGroup areaChipGroup = view.findViewById(id);
            if (areaChipGroup == null) {
                break missingId;
            }
            id = R.id.districtChipGroup;
            ChipGroup districtChipGroup = view.findViewById(id);
            if (districtChipGroup == null) {
                break missingId;
            }
            id = R.id.areaInput;
            EditText areaInput = view.findViewById(id);
            if (areaInput == null) {
                break missingId;
            }
            id = R.id.districtInput;
            EditText districtInput = view.findViewById(id);
            if (districtInput == null) {
                break missingId;
            }
            id = R.id.distanceLayout;
            LinearLayout distanceLayout = view.findViewById(id);
            if (distanceLayout == null) {
                break missingId;
            }
            id = R.id.locationTitle;
            TextView titleView = view.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            // The layout's root must be a ScrollView, or this cast throws ClassCastException.
            ScrollView root = (ScrollView) view;
            this.binding = new RentFormBinding(root, applyButton, resetButton, distanceButton, areaChipGroup,
                    districtChipGroup, areaInput, districtInput, distanceLayout, titleView, 1);
            // Requires the host to be FilterFeedActivity, whose resultIntent all the handlers
            // write to.
            this.activity = (FilterFeedActivity) getActivity();
            // Without a context the bound view is returned with no preferences, data request or
            // listeners.
            if (getContext() != null) {
                Context context = getContext();
                FilterPreferenceEditor preferenceEditor = new FilterPreferenceEditor(context, "filter_location");
                this.prefs = preferenceEditor;
                // One editor is opened here and kept, so district picks accumulate on it until
                // Apply.
                preferenceEditor.editor = ((SharedPreferences) preferenceEditor.preferences).edit();
                this.district = ((SharedPreferences) this.prefs.preferences).getString("location_district", null);
                String mobile = AppPreferences.getInstance(getContext()).getMobile();
                String country = AppPreferences.getInstance(getContext()).getString("device_country");
                // With permission already held, the whole distance row is hidden, not just
                // relabelled.
                if (NetworkUtils.hasLocationPermission(getContext())) {
                    ((MaterialButton) this.binding.distanceButton).setText("Enabled");
                    ((LinearLayout) this.binding.distanceLayout).setVisibility(View.GONE);
                } else {
                    ((MaterialButton) this.binding.distanceButton).setText("Show Distance");
                }
                this.locations = new ArrayList<>();
                // This one list instance is shared by the request callback and the district text
                // watcher.
                ArrayList arrayList = new ArrayList();
                this.suggestions = new ArrayList<>();

                // Loads the districts and areas for the user's country
                FragmentActivity activity = getActivity();
                String url = "https://rental.example/v1/extra/filter_location.php?mobile=" + Uri.encode(mobile) + "&country=" + Uri.encode(country);
                FilterCallback callback = new FilterCallback(this, arrayList, 0);
                // Both adapters wrap the same callback, one given as Volley's response listener
                // and one as its error listener, with codes 2 and 3 telling them apart.
                CallbackAdapter listener = new CallbackAdapter(callback, 2);
                CallbackAdapter errorListener = new CallbackAdapter(callback, 3);
                // Volley delivers responses on the main thread, so the callback cannot run before
                // this method returns and the listeners below are attached.
                RequestManager.getInstance(activity).add(new StringRequest(Request.Method.GET, url, listener, errorListener));
                ((EditText) this.binding.districtInput).addTextChangedListener(new FilterTextWatcher(this, arrayList, 2));
                ((ChipGroup) this.binding.districtChipGroup).setOnCheckedChangeListener(new LocationChipListener(this, 0));
                ((EditText) this.binding.areaInput).addTextChangedListener(new SearchTextWatcher(this));
                ((ChipGroup) this.binding.areaChipGroup).setOnCheckedChangeListener(new LocationChipListener(this, 1));
                ((MaterialButton) this.binding.distanceButton).setOnClickListener(new FilterButtonListener(this, 0));
                this.binding.applyButton.setOnClickListener(new FilterButtonListener(this, 1));
                ((Button) this.binding.resetButton).setOnClickListener(new FilterButtonListener(this, 2));
            }
            return root;
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is destroyed; handlers that read binding must
        // only run while the view exists.
        this.binding = null;
    }
}
