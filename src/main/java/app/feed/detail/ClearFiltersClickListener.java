/*
 * Resets every property and location filter of a FeedFragment in one tap. It empties the filter
 * fields and their stored preferences, restores both button labels, reloads the feed and hides the
 * clear button.
 */
package app.feed.detail;

import app.filter.FilterPreferenceEditor;

import android.view.View;

public final class ClearFiltersClickListener implements View.OnClickListener {
    public final FeedFragment feedFragment;
    public final FilterPreferenceEditor propertyFilter;
    public final FilterPreferenceEditor locationFilter;

    public ClearFiltersClickListener(FeedFragment feedFragment, FilterPreferenceEditor propertyFilter, FilterPreferenceEditor locationFilter) {
        this.feedFragment = feedFragment;
        this.propertyFilter = propertyFilter;
        this.locationFilter = locationFilter;
    }

    @Override
    public final void onClick(View view) {
        FeedFragment fragment = this.feedFragment;
        // Sort order, feed type and latFilter/lonFilter are left as they are, so the reload keeps
        // its sort and any location bound.
        fragment.room = "";
        fragment.bathrooms = "";
        fragment.balconies = "";
        fragment.facilities = "";
        fragment.views.filterText.setText("Filter");
        this.propertyFilter.clear();
        fragment.district = "";
        fragment.area = "";
        fragment.views.locationText.setText("Location");
        this.locationFilter.clear();
        fragment.loadFeed();
        // Reset to zero so the next updateFilterCount call counts from an empty set, not from the
        // old total.
        fragment.activeFilterCount = 0;
        fragment.views.clearFiltersButton.setVisibility(View.GONE);
    }
}
