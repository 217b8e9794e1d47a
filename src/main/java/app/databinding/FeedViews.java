/*
 * Groups FeedFragment's layout views into one holder of final fields. These cover the ad
 * container, the filter, location, sort and clear buttons with their labels, the chips, the
 * loading indicator, the feed list inside its swipe-to-refresh wrapper, and the empty-state text.
 * The constructor only assigns each argument to its field. Other code reads the fields directly:
 * FeedEventListener rewrites filterText and locationText after a filter result, and
 * PermissionGrantedRunnable hides locationPrompt once location is allowed.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;
import com.wang.avi.AVLoadingIndicatorView;

/** The views of FeedFragment's layout (feed_fragment). */
public final class FeedViews {
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final LinearLayout clearFiltersButton, filterSearchContainer, locationFilterButton, locationPrompt, propertyFilterButton;
    public final ChipGroup statusChips;
    public final LinearLayout sortButton;
    public final AVLoadingIndicatorView loadingIndicator;
    public final RecyclerView feedRecycler;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView emptyState, filterText, locationText, sortText;

    /**
     * The parameters follow the field order exactly, so each argument lands in the field of the
     * same name.
     */
    public FeedViews(LinearLayout root, FrameLayout adContainer, LinearLayout clearFiltersButton, LinearLayout filterSearchContainer,
                     LinearLayout locationFilterButton, LinearLayout locationPrompt, LinearLayout propertyFilterButton,
                     ChipGroup statusChips, LinearLayout sortButton, AVLoadingIndicatorView loadingIndicator,
                     RecyclerView feedRecycler, SwipeRefreshLayout swipeRefresh, TextView emptyState, TextView filterText,
                     TextView locationText, TextView sortText) {
        this.root = root;
        this.adContainer = adContainer;
        this.clearFiltersButton = clearFiltersButton;
        this.filterSearchContainer = filterSearchContainer;
        this.locationFilterButton = locationFilterButton;
        this.locationPrompt = locationPrompt;
        this.propertyFilterButton = propertyFilterButton;
        this.statusChips = statusChips;
        this.sortButton = sortButton;
        this.loadingIndicator = loadingIndicator;
        this.feedRecycler = feedRecycler;
        this.swipeRefresh = swipeRefresh;
        this.emptyState = emptyState;
        this.filterText = filterText;
        this.locationText = locationText;
        this.sortText = sortText;
    }
}
