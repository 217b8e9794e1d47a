/*
 * Filters the AccountFragment's list by the checked status chip. The chip's text is mapped to a
 * status number, and the adapter is pointed at the matching items of allItems, or back at allItems
 * when nothing is checked.
 */
package app.feed.detail;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.FacilityItem;

import app.adapter.MultiTypeAdapter;
import home.AccountFragment;

public final class FilterChipStateListener implements ChipGroup.OnCheckedStateChangeListener {
    public final AccountFragment accountFragment;
    public final View chipContainer;

    public FilterChipStateListener(AccountFragment accountFragment, LinearLayout chipContainer) {
        this.accountFragment = accountFragment;
        this.chipContainer = chipContainer;
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, List list) {
        // When several ids are checked, the last one in the list wins; ids of -1 are skipped.
        String charSequence = null;
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                int intValue = ((Integer) it.next()).intValue();
                if (intValue != -1) {
                    charSequence = ((Chip) this.chipContainer.findViewById(intValue)).getText().toString();
                }
            }
        }
        AccountFragment accountFragment = this.accountFragment;
        // No checked chip, or a chip with empty text, restores the full list.
        if (charSequence == null || charSequence.isEmpty()) {
            MultiTypeAdapter adapter = accountFragment.adapter;
            adapter.items = accountFragment.allItems;
            adapter.notifyDataSetChanged();
            return;
        }
        int statusType = 0;
        // Example: a chip reading "In Review" gives statusType 3, so only items whose status is 3
        // are shown. Any other text leaves statusType at 0, and the adapter keeps whatever it
        // showed before.
        switch (charSequence) {
            case "Advanced":
                statusType = 2;
                break;
            case "In Review":
                statusType = 3;
                break;
            case "Active":
                statusType = 1;
                break;
        }
        if (statusType > 0) {
            ArrayList arrayList3 = new ArrayList();
            Iterator it2 = accountFragment.allItems.iterator();
            while (it2.hasNext()) {
                FacilityItem facilityLabel = (FacilityItem) it2.next();
                if (facilityLabel.status == statusType) {
                    arrayList3.add(facilityLabel);
                }
            }
            MultiTypeAdapter adapter = accountFragment.adapter;
            // A new list is assigned on each change, so allItems itself is never filtered.
            adapter.items = arrayList3;
            adapter.notifyDataSetChanged();
        }
    }
}
