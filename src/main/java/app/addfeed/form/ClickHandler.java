/*
 * Routes clicks from the media step's views to FeedMediaFragment, one instance per view, with the
 * index passed to the constructor choosing the action.
 */
package app.addfeed.form;

import android.view.View;

import app.adapter.ContentAdapter;

import java.util.List;

/**
 * The mode selects the action. Modes 0–1 validate and go on, 3–4 open the date picker, 5 and
 * unlisted modes pick images, 6 moves the pager, 7–8 pick a video, and 9 removes it.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final FeedMediaFragment owner;

    /**
     * The index is stored unchanged with no range check, so any value not matched by a case
     * reaches the default branch.
     */
    public ClickHandler(FeedMediaFragment videoFragment, int index) {
        this.mode = index;
        this.owner = videoFragment;
    }

    @Override
    public final void onClick(View v) {
        int index = this.mode;
        FeedMediaFragment videoFragment = this.owner;
        switch(index) {
            case 0: {
                videoFragment.validateAndNext();
                return;
            }
            case 1: {
                videoFragment.validateAndNext();
                return;
            }
            case 2: {
                // Clears all picked images and shows the empty placeholder again
                videoFragment.imageCount = 0;
                // The activity's selected items are cleared together with imageCount, so both
                // agree that nothing is picked.
                videoFragment.feedActivity.selectedItems.clear();
                videoFragment.binding.pickImagesLayout.setVisibility(View.VISIBLE);
                videoFragment.binding.imageOptionsLayout.setVisibility(View.GONE);
                videoFragment.binding.imagesRecyclerView.setVisibility(View.GONE);
                // The adapter may be null here. When it exists, its source is cast to List and
                // emptied in place, then the adapter is told to redraw the now-empty list.
                ContentAdapter imageAdapter = videoFragment.previewAdapter;
                if (imageAdapter != null) {
                    ((List) imageAdapter.source).clear();
                    imageAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 3: {
                videoFragment.showDatePickerDialog(FeedStatus.AVAILABLE);
                return;
            }
            case 4: {
                videoFragment.showDatePickerDialog(FeedStatus.DEADLINE);
                return;
            }
            case 5: {
                videoFragment.openImageGallery();
                return;
            }
            case 6: {
                // Switches the activity's pager to zero-based page 3, which is the fourth page.
                videoFragment.feedActivity.binding.viewPager.setCurrentItem(3);
                return;
            }
            case 7: {
                videoFragment.openVideoGallery();
                return;
            }
            case 8: {
                videoFragment.openVideoGallery();
                return;
            }
            case 9: {
                videoFragment.clearVideo();
                return;
            }
            default: {
                videoFragment.openImageGallery();
            }
        }
    }
}
