/*
 * Shows the FeedDetails title in the collapsing toolbar only while the app bar is fully collapsed
 * and blanks it otherwise.
 */
package feed;

import app.tallalin.com.activity.FeedDetails;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarTitleListener implements AppBarLayout.OnOffsetChangedListener {
    public boolean isShow = true;
    public int scrollRange = -1;

    public final String title;

    public final FeedDetails details;

    public ToolbarTitleListener(FeedDetails details, String toleat) {
        this.details = details;
        this.title = toleat;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // The range is read once, at the first callback, with -1 marking it as not yet known.
        if (scrollRange == -1) {
            scrollRange = appBarLayout.getTotalScrollRange();
        }
        // Show the title only while the app bar is fully collapsed
        if (scrollRange + verticalOffset == 0) {
            details.binding.toolbarLayout.setTitle(title);
            isShow = true;
        } else if (isShow) {
            details.binding.toolbarLayout.setTitle(" ");
            isShow = false;
        }
    }
}
