/*
 * Holds the media step's views, passed in by the caller and stored unchanged; nothing here looks
 * up or alters a view. Other classes drive the step through these fields. When a video frame is
 * ready, ThumbnailDelivery hides videoProgressBar and pickVideoLayout and shows videoThumbnail,
 * videoIcon, videoActionLayout and videoOptionsLayout. DatePickerDoneListener writes the chosen
 * date into availabilityText or deadlineText and clears the matching error field.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tallalin.com.app.ui.TextView_Error;

import com.google.android.material.chip.ChipGroup;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The views of the media step (feed_media): photo picker and previews, the optional video, the
 * availability and deadline dates, the facility chips, continue (to the ID step) or submit.
 */
public final class FeedMediaBinding {
    public final ScrollView root;
    public final LinearLayout availabilityLayout, pickImagesLayout, changeImagesLayout, imageOptionsLayout;
    public final LinearLayout deadlineLayout, pickVideoLayout, videoActionLayout, submitLayout;
    /**
     * This field is typed as a plain View even though the constructor receives a RelativeLayout.
     * Readers therefore get only View methods, such as setVisibility, without a cast.
     */
    public final View videoOptionsLayout;
    public final Button continueButton;
    public final ImageView backButton, videoThumbnail, videoIcon;
    public final ChipGroup chipGroup;
    public final AVLoadingIndicatorView loadingIndicator;
    public final ProgressBar videoProgressBar, progressBar;
    public final RecyclerView imagesRecyclerView;
    public final TextView deadlineText, availabilityText;
    /**
     * These two fields hold the validation text for the availability and deadline dates. An empty
     * string is written to clear one once its date is picked.
     */
    public final TextView_Error availabilityError, deadlineError;

    /**
     * The parameter order differs from the field order. Callers must pass all 23 views in exactly
     * this sequence: many parameters share a type, so a swap would still compile but bind the
     * wrong view.
     */
    public FeedMediaBinding(ScrollView root, LinearLayout availabilityLayout, LinearLayout pickImagesLayout,
            LinearLayout changeImagesLayout, LinearLayout imageOptionsLayout, Button continueButton, ImageView backButton,
            LinearLayout deadlineLayout, LinearLayout pickVideoLayout, LinearLayout videoActionLayout,
            RelativeLayout videoOptionsLayout, LinearLayout submitLayout, ChipGroup chipGroup, ImageView videoThumbnail,
            ImageView videoIcon, AVLoadingIndicatorView loadingIndicator, ProgressBar videoProgressBar,
            ProgressBar progressBar, RecyclerView imagesRecyclerView, TextView deadlineText, TextView availabilityText,
            TextView_Error availabilityError, TextView_Error deadlineError) {
        this.root = root;
        this.availabilityLayout = availabilityLayout;
        this.pickImagesLayout = pickImagesLayout;
        this.changeImagesLayout = changeImagesLayout;
        this.imageOptionsLayout = imageOptionsLayout;
        this.continueButton = continueButton;
        this.backButton = backButton;
        this.deadlineLayout = deadlineLayout;
        this.pickVideoLayout = pickVideoLayout;
        this.videoActionLayout = videoActionLayout;
        this.videoOptionsLayout = videoOptionsLayout;
        this.submitLayout = submitLayout;
        this.chipGroup = chipGroup;
        this.videoThumbnail = videoThumbnail;
        this.videoIcon = videoIcon;
        this.loadingIndicator = loadingIndicator;
        this.videoProgressBar = videoProgressBar;
        this.progressBar = progressBar;
        this.imagesRecyclerView = imagesRecyclerView;
        this.deadlineText = deadlineText;
        this.availabilityText = availabilityText;
        this.availabilityError = availabilityError;
        this.deadlineError = deadlineError;
    }
}
