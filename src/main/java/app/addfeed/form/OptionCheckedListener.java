/*
 * Reacts to radio-group changes on two different screens, with mode deciding how the stored
 * fragment and view are cast. Mode 0 saves the checked button's text as the rent period on
 * RentDetailsFragment. Any other mode applies the checked id as the feed's sort order, saves it
 * under "last_sort_feed", closes the bottom sheet and reloads the feed.
 */
package app.addfeed.form;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.feed.detail.FeedFragment;

import app.thumbnail.AppPreferences;

public final class OptionCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final Fragment fragment;
    /**
     * Typed as KeyEvent.Callback so it can hold either a View or a BottomSheetDialog, since both
     * implement it; the mode must match the object passed in or the cast fails.
     */
    public final KeyEvent.Callback view;

    public OptionCheckedListener(Fragment fragment, KeyEvent.Callback view , int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (mode) {
            case 0:
                RentDetailsFragment rentFragment = (RentDetailsFragment) fragment;
                View container = (View) view;
                RadioButton checkedButton = (RadioButton) container.findViewById(checkedId);
                // When the lookup gives null, for example after the group is cleared, the previous
                // rent period is kept.
                if (checkedButton != null) {
                    rentFragment.rentPeriod = checkedButton.getText().toString();
                }
                break;
            default:
                FeedFragment feedFragment = (FeedFragment) fragment;
                BottomSheetDialog sheet = (BottomSheetDialog) view;
                // The raw checked view id is both applied as the sort order and saved as the
                // preference value.
                feedFragment.setSortOrder(checkedId);
                AppPreferences.getInstance(feedFragment.getContext()).saveSelection(checkedId, "last_sort_feed");
                // The sheet is closed before the reload starts.
                sheet.dismiss();
                feedFragment.loadFeed();
                break;
        }
    }
}
