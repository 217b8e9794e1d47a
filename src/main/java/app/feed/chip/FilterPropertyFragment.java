/*
 * Shows the property tab of the feed filter screen: bedroom, bathroom and balcony chip groups plus
 * a group of facility chips. onCreateView binds 28 chips and their four groups, opens the
 * filter_property preferences editor and restores earlier choices from it. Each saved count is the
 * view id of a checked chip, and facilities are a comma-separated list of such ids. The apply and
 * reset buttons are handed to listeners that receive this fragment, so no saving or result
 * handling is done in this class itself.
 */
package app.feed.chip;

import app.tallalin.com.R;

import app.filter.FilterPreferenceEditor;

import feed.GenericClickListener;

import layout.PropertyFilterBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import app.tallalin.com.activity.FilterFeedActivity;

import listener.HolderClickListener;

import model.FilterOption;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class FilterPropertyFragment extends Fragment {
    /**
     * Null once the view is destroyed.
     */
    public PropertyFilterBinding binding;

    public FilterFeedActivity activity;
    public FilterPreferenceEditor prefs;

    public ArrayList<FilterOption> facilities;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching, since onCreateView returns the view for the fragment manager
        // to attach.
        View view = layoutInflater.inflate(R.layout.filter_property, viewGroup, false);
        // Holds the id being looked up so the exception after the block names the first missing
        // view; any missing id aborts binding entirely.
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
            // The balcony, bathroom and bedroom groups are where the balcony, bathroom and bedroom
            // preferences are restored below.
            id = R.id.balconyGroup;
            ChipGroup balconyGroup = view.findViewById(id);
            if (balconyGroup == null) {
                break missingId;
            }
            id = R.id.bathroomGroup;
            ChipGroup bathroomGroup = view.findViewById(id);
            if (bathroomGroup == null) {
                break missingId;
            }
            id = R.id.bedroomGroup;
            ChipGroup bedroomGroup = view.findViewById(id);
            if (bedroomGroup == null) {
                break missingId;
            }
            // chip1 to chip7 are only checked for presence and stored; the preferences keep chip
            // ids, not these references.
            id = R.id.chip1;
            Chip chip1 = view.findViewById(id);
            if (chip1 == null) {
                break missingId;
            }
            id = R.id.chip2;
            Chip chip2 = view.findViewById(id);
            if (chip2 == null) {
                break missingId;
            }
            id = R.id.chip3;
            Chip chip3 = view.findViewById(id);
            if (chip3 == null) {
                break missingId;
            }
            id = R.id.chip4;
            Chip chip4 = view.findViewById(id);
            if (chip4 == null) {
                break missingId;
            }
            id = R.id.chip5;
            Chip chip5 = view.findViewById(id);
            if (chip5 == null) {
                break missingId;
            }
            id = R.id.chip6;
            Chip chip6 = view.findViewById(id);
            if (chip6 == null) {
                break missingId;
            }
            id = R.id.chip7;
            Chip chip7 = view.findViewById(id);
            if (chip7 == null) {
                break missingId;
            }
            // Looked up as otherGroup but stored in the binding as facilityGroup.
            id = R.id.otherGroup;
            ChipGroup otherGroup = view.findViewById(id);
            if (otherGroup == null) {
                break missingId;
            }
            // chip8 to chip28 are found the same way; restoring facilities later finds chips by
            // saved id through the root view, not through these fields.
            id = R.id.chip8;
            Chip chip8 = view.findViewById(id);
            if (chip8 == null) {
                break missingId;
            }
            id = R.id.chip9;
            Chip chip9 = view.findViewById(id);
            if (chip9 == null) {
                break missingId;
            }
            id = R.id.chip10;
            Chip chip10 = view.findViewById(id);
            if (chip10 == null) {
                break missingId;
            }
            id = R.id.chip11;
            Chip chip11 = view.findViewById(id);
            if (chip11 == null) {
                break missingId;
            }
            id = R.id.chip12;
            Chip chip12 = view.findViewById(id);
            if (chip12 == null) {
                break missingId;
            }
            id = R.id.chip13;
            Chip chip13 = view.findViewById(id);
            if (chip13 == null) {
                break missingId;
            }
            id = R.id.chip14;
            Chip chip14 = view.findViewById(id);
            if (chip14 == null) {
                break missingId;
            }
            id = R.id.chip15;
            Chip chip15 = view.findViewById(id);
            if (chip15 == null) {
                break missingId;
            }
            id = R.id.chip16;
            Chip chip16 = view.findViewById(id);
            if (chip16 == null) {
                break missingId;
            }
            id = R.id.chip17;
            Chip chip17 = view.findViewById(id);
            if (chip17 == null) {
                break missingId;
            }
            id = R.id.chip18;
            Chip chip18 = view.findViewById(id);
            if (chip18 == null) {
                break missingId;
            }
            id = R.id.chip19;
            Chip chip19 = view.findViewById(id);
            if (chip19 == null) {
                break missingId;
            }
            id = R.id.chip20;
            Chip chip20 = view.findViewById(id);
            if (chip20 == null) {
                break missingId;
            }
            id = R.id.chip21;
            Chip chip21 = view.findViewById(id);
            if (chip21 == null) {
                break missingId;
            }
            id = R.id.chip22;
            Chip chip22 = view.findViewById(id);
            if (chip22 == null) {
                break missingId;
            }
            id = R.id.chip23;
            Chip chip23 = view.findViewById(id);
            if (chip23 == null) {
                break missingId;
            }
            id = R.id.chip24;
            Chip chip24 = view.findViewById(id);
            if (chip24 == null) {
                break missingId;
            }
            id = R.id.chip25;
            Chip chip25 = view.findViewById(id);
            if (chip25 == null) {
                break missingId;
            }
            id = R.id.chip26;
            Chip chip26 = view.findViewById(id);
            if (chip26 == null) {
                break missingId;
            }
            id = R.id.chip27;
            Chip chip27 = view.findViewById(id);
            if (chip27 == null) {
                break missingId;
            }
            id = R.id.chip28;
            Chip chip28 = view.findViewById(id);
            if (chip28 == null) {
                break missingId;
            }
            // Typed as View after the cast, so the root must be a ScrollView or this throws
            // ClassCastException.
            View root = (ScrollView) view;
            // Filled field by field; any view left unset here would stay null in the binding.
            PropertyFilterBinding propertyBinding = new PropertyFilterBinding();
            propertyBinding.root = root;
            propertyBinding.applyButton = applyButton;
            propertyBinding.resetButton = resetButton;
            propertyBinding.balconyGroup = balconyGroup;
            propertyBinding.bathroomGroup = bathroomGroup;
            propertyBinding.bedroomGroup = bedroomGroup;
            propertyBinding.chip1 = chip1;
            propertyBinding.chip2 = chip2;
            propertyBinding.chip3 = chip3;
            propertyBinding.chip4 = chip4;
            propertyBinding.chip5 = chip5;
            propertyBinding.chip6 = chip6;
            propertyBinding.chip7 = chip7;
            propertyBinding.facilityGroup = otherGroup;
            propertyBinding.chip8 = chip8;
            propertyBinding.chip9 = chip9;
            propertyBinding.chip10 = chip10;
            propertyBinding.chip11 = chip11;
            propertyBinding.chip12 = chip12;
            propertyBinding.chip13 = chip13;
            propertyBinding.chip14 = chip14;
            propertyBinding.chip15 = chip15;
            propertyBinding.chip16 = chip16;
            propertyBinding.chip17 = chip17;
            propertyBinding.chip18 = chip18;
            propertyBinding.chip19 = chip19;
            propertyBinding.chip20 = chip20;
            propertyBinding.chip21 = chip21;
            propertyBinding.chip22 = chip22;
            propertyBinding.chip23 = chip23;
            propertyBinding.chip24 = chip24;
            propertyBinding.chip25 = chip25;
            propertyBinding.chip26 = chip26;
            propertyBinding.chip27 = chip27;
            propertyBinding.chip28 = chip28;
            this.binding = propertyBinding;
            // Requires FilterFeedActivity as the host.
            this.activity = (FilterFeedActivity) getActivity();
            // The context is used without a null check, so this must run while the fragment is
            // attached.
            Context context = getContext();
            FilterPreferenceEditor preferenceEditor = new FilterPreferenceEditor(context, "filter_property");
            this.prefs = preferenceEditor;
            // One editor is opened per view creation; changes made through it stay pending until
            // something calls apply or commit on it.
            preferenceEditor.editor = ((SharedPreferences) preferenceEditor.preferences).edit();
            // A stored value of 0 means nothing saved and skips the check. Otherwise it is a
            // chip's view id: a stored bedroom value equal to chip2's id checks chip2 in the
            // bedroom group.
            if (this.prefs.getInt("bedroom") != 0) {
                ((ChipGroup) this.binding.bedroomGroup).check(this.prefs.getInt("bedroom"));
            }
            if (this.prefs.getInt("bathroom") != 0) {
                ((ChipGroup) this.binding.bathroomGroup).check(this.prefs.getInt("bathroom"));
            }
            if (this.prefs.getInt("balcony") != 0) {
                ((ChipGroup) this.binding.balconyGroup).check(this.prefs.getInt("balcony"));
            }
            // Both a missing value and an empty string skip facility restoring.
            if (((SharedPreferences) this.prefs.preferences).getString("facility", null) != null
                    && !((SharedPreferences) this.prefs.preferences).getString("facility", null).isEmpty()) {
                // The saved facilities are the ids of the checked chips, separated by commas
                StringTokenizer stringTokenizer = new StringTokenizer(
                        ((SharedPreferences) this.prefs.preferences).getString("facility", null), ",");
                // StringTokenizer skips empty pieces, so "12,,34" yields 12 then 34. A non-numeric
                // piece throws NumberFormatException, and an id with no view under root gives null
                // and a NullPointerException on setChecked.
                while (stringTokenizer.hasMoreTokens()) {
                    ((Chip) root.findViewById(Integer.parseInt(stringTokenizer.nextToken()))).setChecked(true);
                }
            }
            ((ChipGroup) this.binding.balconyGroup).check(this.prefs.getInt("balcony"));
            // Reset to empty on each view creation. The apply listener set next gets the fragment
            // and the root view, and the reset listener gets only the fragment.
            this.facilities = new ArrayList<>();
            ((Button) this.binding.applyButton).setOnClickListener(new GenericClickListener(4, this, root));
            ((Button) this.binding.resetButton).setOnClickListener(new HolderClickListener(this, 12));
            return root;
        }
        // getResourceName yields the missing id's full package:type/name form.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is destroyed; later code must not read binding.
        this.binding = null;
    }
}
