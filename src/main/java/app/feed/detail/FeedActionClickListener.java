/*
 * Handles the feed toolbar buttons of a FeedFragment, using the action code fixed at construction.
 * Action 0 opens the sort sheet, 1 and 2 launch FilterFeedActivity for the property or location
 * filter, and any other code asks for location permission. Filter results come back through the
 * fragment's filterLauncher, so the fragment must have registered it before a filter button is
 * tapped.
 */
package app.feed.detail;

import android.Manifest;
import app.tallalin.com.R;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import app.addfeed.form.DismissClickListener;
import app.addfeed.form.OptionCheckedListener;
import app.thumbnail.AppPreferences;

import app.permission.PermissionRequester;

import app.tallalin.com.activity.FilterFeedActivity;

import app.permission.PermissionCallback;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FeedActionClickListener implements View.OnClickListener {
    public final int action;
    public final FeedFragment feedFragment;

    public FeedActionClickListener(FeedFragment feedFragment, int action) {
        this.action = action;
        this.feedFragment = feedFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        FeedFragment fragment = this.feedFragment;
        Intent intent;
        switch (i) {
            case 0:
                fragment.getClass();
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.getContext());
                bottomSheetDialog.setContentView(R.layout.sort_sheet);
                bottomSheetDialog.setDismissWithAnimation(true);
                bottomSheetDialog.setCancelable(true);
                // The close button dismisses the sheet through DismissClickListener in its mode 1.
                bottomSheetDialog.findViewById(R.id.closeButton).setOnClickListener(new DismissClickListener(bottomSheetDialog, 1));
                bottomSheetDialog.show();
                RadioGroup radioGroup = (RadioGroup) bottomSheetDialog.findViewById(R.id.sortGroup);
                AppPreferences.getInstance(fragment.getContext()).getClass();
                // Preselects the radio id last saved under "last_sort_feed", or sortNewest when
                // nothing is stored; FeedFragment reads the same key to set its starting sort.
                radioGroup.check(AppPreferences.getInt(R.id.sortNewest, "last_sort_feed"));
                // The listener is attached after check(), so the preselection itself does not
                // reach OptionCheckedListener.
                radioGroup.setOnCheckedChangeListener(new OptionCheckedListener(fragment, bottomSheetDialog, 1));
                return;
            case 1:
                fragment.getClass();
                intent = new Intent(fragment.getActivity(), FilterFeedActivity.class);
                // The "filter_s" extra is the only difference between actions 1 and 2: "filter"
                // here, "location" in the next branch.
                intent.putExtra("filter_s", "filter");
                fragment.filterLauncher.launch(intent);
                return;
            case 2:
                fragment.getClass();
                intent = new Intent(fragment.getActivity(), FilterFeedActivity.class);
                intent.putExtra("filter_s", "location");
                fragment.filterLauncher.launch(intent);
                return;
            default:
                fragment.getClass();
                // Asks for fine and coarse location with the given rationale and button texts. The
                // FeedResponseHandler passed last has an onPermissionResult that opens the app
                // settings on true and shows a toast otherwise.
                PermissionRequester.instance.request(fragment.getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new app.permission.PermissionGrantedRunnable(fragment, 28), true, "Location Permission Required", "We need location permission to show you nearby places", "Grant", "No, thanks", new PermissionCallback(3), new FeedResponseHandler(fragment));
                return;
        }
    }
}
