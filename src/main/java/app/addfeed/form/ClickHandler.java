package app.addfeed.form;

import android.view.View;

import app.adapter.ContentAdapter;

import java.util.List;

/**
 * The mode selects the action. Modes 0–1 pick images, 3–4 open the date picker, 5 and unlisted
 * modes pick a video, 6 moves the pager, 7–8 open the hours dialog, and 9 submits.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final FeedMediaFragment owner;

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
                videoFragment.pickImages();
                return;
            }
            case 1: {
                videoFragment.pickImages();
                return;
            }
            case 2: {
                // Clears all picked images and shows the empty placeholder again
                videoFragment.imageCount = 0;
                // Also clears the activity's list, so the submitted images match what is shown.
                videoFragment.feedActivity.imageList.clear();
                videoFragment.binding.emptyImageView.setVisibility(0);
                videoFragment.binding.clearImagesButton.setVisibility(8);
                videoFragment.binding.imagesRecyclerView.setVisibility(8);
                ContentAdapter imageAdapter = videoFragment.imageAdapter;
                // The adapter may not exist yet if no images were ever shown. When it does exist,
                // its list is emptied too so the recycler stays in step.
                if (imageAdapter != null) {
                    ((List) imageAdapter.items).clear();
                    imageAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 3: {
                videoFragment.showDatePicker(FeedStatus.AVAILABLE);
                return;
            }
            case 4: {
                videoFragment.showDatePicker(FeedStatus.DEADLINE);
                return;
            }
            case 5: {
                videoFragment.pickVideo();
                return;
            }
            case 6: {
                // Moves the host activity's pager to page index 3.
                videoFragment.feedActivity.binding.viewPager.setCurrentItem(3);
                return;
            }
            case 7: {
                videoFragment.showHoursDialog();
                return;
            }
            case 8: {
                videoFragment.showHoursDialog();
                return;
            }
            case 9: {
                videoFragment.submit();
                return;
            }
            default: {
                videoFragment.pickVideo();
            }
        }
    }
}
