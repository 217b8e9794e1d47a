/*
 * Forwards chip selection changes to FilterLocationFragment. onCreateView attaches code 0 to the
 * district chip group and code 1 to the area chip group, so one class serves both lists.
 */
package app.feed.chip;

import com.google.android.material.chip.ChipGroup;

public final class LocationChipListener implements ChipGroup.OnCheckedChangeListener {
    // 0: district suggestions, otherwise area suggestions
    public final int type;
    public final FilterLocationFragment fragment;

    public LocationChipListener(FilterLocationFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final ChipGroup chipGroup, final int checkedId) {
        int type = this.type;
        FilterLocationFragment fragment = this.fragment;
        switch (type) {
            case 0:
                fragment.onDistrictChipChecked(chipGroup, checkedId);
                return;
            // Any code other than 0, including 1, is handled as an area selection.
            default:
                fragment.onAreaChipChecked(chipGroup, checkedId);
                return;
        }
    }
}
