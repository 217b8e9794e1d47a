/*
 * Stores a root and nine positional views under one of two name sets, chosen by code. The fields
 * of the other set stay null, so a reader must use the names that match the code it was built
 * with.
 */
package databinding;

import android.view.View;
import android.widget.ScrollView;

/**
 * The views of a ScrollView form, in layout order; the code says which form: 1 the location filter
 * (filter_location), 2 the post form's rent step (rent_details).
 */
public final class RentFormBinding {
    public final ScrollView root;
    /**
     * Both name sets take the first view, a, so applyButton and nextButton can be typed View. The
     * other positions stay Object and need a cast wherever they are used.
     */
    public View applyButton, nextButton;
    public Object resetButton, distanceButton, areaChipGroup, districtChipGroup, areaInput, districtInput,
            distanceLayout, titleView;
    public Object backButton, advanceInput, rentInput, rentLayout, periodButton, periodGroup, rentCurrency,
            advanceCurrency;

    public RentFormBinding(ScrollView root, View a, Object b, Object c, Object d, Object e, Object f, Object g,
            Object h, Object i, int code) {
        this.root = root;
        // Only 1 selects the filter names; any other code, not just 2, fills the rent-step names.
        if (code == 1) {
            this.applyButton = a;
            this.resetButton = b;
            this.distanceButton = c;
            this.areaChipGroup = d;
            this.districtChipGroup = e;
            this.areaInput = f;
            this.districtInput = g;
            this.distanceLayout = h;
            this.titleView = i;
        } else {
            this.nextButton = a;
            this.backButton = b;
            this.advanceInput = c;
            this.rentInput = d;
            this.rentLayout = e;
            this.periodButton = f;
            this.periodGroup = g;
            this.rentCurrency = h;
            this.advanceCurrency = i;
        }
    }
}
