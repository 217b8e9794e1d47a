/*
 * Filters a list of location names on each text change and shows the matches as chips. Modes 0 and
 * 1 serve AddFeedFragment's district and area inputs, and any other mode serves
 * FilterLocationFragment's district input. The list is held by reference, so each keystroke
 * filters whatever the owning fragment's list holds at that moment. Empty text passes an empty
 * list to showChips instead of filtering.
 */
package app.addfeed.form;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.feed.chip.FilterLocationFragment;
import util.FeedUtils;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

public final class FilterTextWatcher implements TextWatcher {
    public final Fragment fragment;
    /**
     * Holds the caller's list itself rather than a copy.
     */
    public final ArrayList list;
    public final int mode;

    public FilterTextWatcher(Fragment fragment, ArrayList list, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.list = list;
    }

    /**
     * Only onTextChanged reacts; this callback and beforeTextChanged do nothing.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int currentMode = this.mode;
        ArrayList items = this.list;
        Fragment ownerFragment = this.fragment;
        // The fragment is cast to the type each mode expects, so pairing a mode with the wrong
        // fragment throws ClassCastException.
        switch(currentMode) {
            case 0: {
                String query = charSequence.toString();
                Log.d("8080", "filterxx: " + query);
                // Empty text shows no chips instead of the full list.
                if(!query.isEmpty()) {
                    ArrayList filtered = FeedUtils.filter(charSequence.toString(), items);
                    AddFeedFragment addFeedFragment = (AddFeedFragment)ownerFragment;
                    FeedUtils.showChips(addFeedFragment.getContext(), filtered, addFeedFragment.binding.districtChipGroup);
                    return;
                }
                AddFeedFragment addFeedFragment = (AddFeedFragment)ownerFragment;
                FeedUtils.showChips(addFeedFragment.getContext(), new ArrayList(), addFeedFragment.binding.districtChipGroup);
                return;
            }
            case 1: {
                if(!charSequence.toString().isEmpty()) {
                    ArrayList filtered = FeedUtils.filter(charSequence.toString(), items);
                    AddFeedFragment addFeedFragment = (AddFeedFragment)ownerFragment;
                    FeedUtils.showChips(addFeedFragment.getContext(), filtered, addFeedFragment.binding.areaChipGroup);
                    return;
                }
                AddFeedFragment addFeedFragment = (AddFeedFragment)ownerFragment;
                FeedUtils.showChips(addFeedFragment.getContext(), new ArrayList(), addFeedFragment.binding.areaChipGroup);
                return;
            }
            default: {
                String query = charSequence.toString();
                Log.d("8080", "filterxx: " + query);
                // Any mode other than 0 and 1 lands here, so those modes need a
                // FilterLocationFragment owner.
                FilterLocationFragment filterLocationFragment = (FilterLocationFragment)ownerFragment;
                // While skipNextDistrictChange is set, exactly one text change is skipped without
                // refreshing the chips.
                if(!filterLocationFragment.skipNextDistrictChange) {
                    if(!query.isEmpty()) {
                        ArrayList filtered = FeedUtils.filter(charSequence.toString(), items);
                        FeedUtils.showChips(filterLocationFragment.getContext(), filtered, (ChipGroup)filterLocationFragment.binding.districtChipGroup);
                    }
                    else {
                        FeedUtils.showChips(filterLocationFragment.getContext(), new ArrayList(), (ChipGroup)filterLocationFragment.binding.districtChipGroup);
                    }
                }
                filterLocationFragment.skipNextDistrictChange = false;
            }
        }
    }
}
