/*
 * Builds the media step's view by hand, then wires its controls to ClickHandler, ObserverCallback
 * and FeedEventListener instances that carry this fragment and an integer selecting their
 * behaviour. showImages takes a list of image Uris, records the count and fills a three-column
 * preview grid. onVideoSelected checks a video's length and hands thumbnail work to
 * VideoFrameLoader's executor. The availability, deadline and imageCount fields are the state that
 * validateAndNext checks before it stores the choices and moves on. onCreateView must run first,
 * because it assigns binding, feedActivity, mediaHelper and the four launchers that the other
 * methods use.
 */
package app.addfeed.form;

import app.tallalin.com.R;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tallalin.com.activity.AddNewFeed;
import app.tallalin.com.app.ui.TextView_Error;

import app.adapter.ContentAdapter;
import app.event.FeedEventListener;
import databinding.FeedMediaBinding;
import dialogs.DatePickerDoneListener;
import handlers.AttachmentUploader;
import androidx.lifecycle.ViewModelProvider;
import app.thumbnail.ThumbnailTask;
import app.thumbnail.VideoFrameLoader;
import feedback.FeedbackMessage;
import viewmodel.AddNewFeedViewModel;
import viewmodel.FeedViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.ChipGroup;
import com.wang.avi.AVLoadingIndicatorView;
import com.ycuwq.datepicker.date.DatePicker;

import java.text.ChoiceFormat;
import java.util.List;

/**
 * Second form step. It collects availability, deadline, 2 to 6 additional images and an optional
 * video of at most five minutes. Results are written to the host AddNewFeed (selectedItems,
 * pendingUri, formData), not kept here.
 */
public class FeedMediaFragment extends Fragment {
    /**
     * openImageGallery uses both image launchers. The photo-picker one (imagePickerLauncher)
     * serves API 30 and up and sends its result to ObserverCallback index 3. The
     * GetMultipleContents one (imageContentLauncher) serves older versions and reports to index 2.
     */
    public ActivityResultLauncher imageContentLauncher, imagePickerLauncher;


    /**
     * openVideoGallery chooses between these the same way. GetContent returns one Uri to
     * ObserverCallback index 4, and the photo picker returns one to index 5.
     */
    public ActivityResultLauncher videoContentLauncher, videoPickerLauncher;
    /**
     * Size of the last list given to showImages. An empty list sets it to 0 without changing the
     * preview, and validateAndNext accepts only 2 to 6.
     */
    public int imageCount = 0;
    /**
     * validateAndNext reads "none" as not chosen, so a real value must differ from that exact
     * string. selectedDate starts null and is cleared each time the date sheet opens.
     */
    public String availability = "none", deadline = "none", selectedDate = null;
    /**
     * Created in onCreateView from the fragment's context. onVideoSelected passes its context
     * field to MediaMetadataRetriever as the data source context.
     */
    public AttachmentUploader mediaHelper;
    public FeedMediaBinding binding;
    /**
     * When true, a form that passes validation moves the host's pager to page 5 instead of calling
     * submitPost.
     */
    public boolean returnToReview = false;

    /**
     * Has the value 0. showImages uses it as the lower bound (a list must be larger), and
     * showDatePickerDialog passes it as the index to DismissClickListener.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Cast from getActivity in onCreateView, so hosting this fragment in any other activity type
     * throws ClassCastException there.
     */
    public AddNewFeed feedActivity;
    /**
     * Replaced by a new adapter over the given list each time showImages accepts images.
     */
    public ContentAdapter previewAdapter;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feed_media, container, false);

        // Before each lookup, i is set to a resource id. When a lookup returns null, the value i
        // holds at that point is passed to getResourceName for the exception message at the end.
        // Every view must be found for the binding to be built.
        int i = 2131361911;
        LinearLayout caDateLayout = view.findViewById(R.id.caDateLayout);
        if (caDateLayout != null) {
            i = 2131361913;
            LinearLayout caImmediateLayout = view.findViewById(R.id.caImmediateLayout);
            if (caImmediateLayout != null) {
                i = 2131361914;
                LinearLayout caMonthLayout = view.findViewById(R.id.caMonthLayout);
                if (caMonthLayout != null) {
                    i = 2131361916;
                    // closeButton and chip1 to chip7 are only checked for presence. The views
                    // found are not passed to the binding.
                    if (view.findViewById(R.id.closeButton) != null) {
                        i = 2131361922;
                        LinearLayout caRangeLayout = view.findViewById(R.id.caRangeLayout);
                        if (caRangeLayout != null) {
                            i = 2131361936;
                            Button caRetryButton = view.findViewById(R.id.nextButton);
                            if (caRetryButton != null) {
                                i = 2131361940;
                                ImageView caVideoDelete = view.findViewById(R.id.backButton);
                                if (caVideoDelete != null) {
                                    i = 2131361947;
                                    LinearLayout dlDateLayout = view.findViewById(R.id.dlDateLayout);
                                    if (dlDateLayout != null) {
                                        i = 2131361948;
                                        LinearLayout dlMonthLayout = view.findViewById(R.id.dlMonthLayout);
                                        if (dlMonthLayout != null) {
                                            i = 2131361953;
                                            LinearLayout dlRangeLayout = view.findViewById(R.id.dlRangeLayout);
                                            if (dlRangeLayout != null) {
                                                i = 2131361955;
                                                RelativeLayout dlRangeTitle = view.findViewById(R.id.dlRangeTitle);
                                                if (dlRangeTitle != null) {
                                                    i = 2131361961;
                                                    LinearLayout dlYearLayout = view.findViewById(R.id.submitLayout);
                                                    if (dlYearLayout != null) {
                                                        i = 2131361994;
                                                        if (view.findViewById(R.id.chip1) != null) {
                                                            i = 2131361998;
                                                            if (view.findViewById(R.id.chip2) != null) {
                                                                i = 2131361999;
                                                                if (view.findViewById(R.id.chip3) != null) {
                                                                    i = 2131362000;
                                                                    if (view.findViewById(R.id.chip4) != null) {
                                                                        i = 2131362001;
                                                                        if (view.findViewById(R.id.chip5) != null) {
                                                                            i = 2131362002;
                                                                            if (view.findViewById(R.id.chip6) != null) {
                                                                                i = 2131362005;
                                                                                if (view.findViewById(R.id.chip7) != null) {
                                                                                    i = 2131362006;
                                                                                    ChipGroup regAvailableChipGroup = view.findViewById(R.id.otherGroup);
                                                                                    if (regAvailableChipGroup != null) {
                                                                                        i = 2131362245;
                                                                                        ImageView regHelpImage = view.findViewById(R.id.regHelpImage);
                                                                                        if (regHelpImage != null) {
                                                                                            i = 2131362246;
                                                                                            ImageView regInfoImage = view.findViewById(R.id.regInfoImage);
                                                                                            if (regInfoImage != null) {
                                                                                                i = 2131362436;
                                                                                                AVLoadingIndicatorView regLoadingBar = view.findViewById(R.id.loadingIndicator);
                                                                                                if (regLoadingBar != null) {
                                                                                                    i = 2131362438;
                                                                                                    ProgressBar regProgressBar = view.findViewById(R.id.videoProgressBar);
                                                                                                    if (regProgressBar != null) {
                                                                                                        i = 2131362439;
                                                                                                        ProgressBar regProgressFullBar = view.findViewById(R.id.progressBar);
                                                                                                        if (regProgressFullBar != null) {
                                                                                                            i = 2131362504;
                                                                                                            RecyclerView regRecyclerview = view.findViewById(R.id.imagesRecyclerView);
                                                                                                            if (regRecyclerview != null) {
                                                                                                                i = 2131362607;
                                                                                                                TextView regSubTitle = view.findViewById(R.id.regSubTitle);
                                                                                                                if (regSubTitle != null) {
                                                                                                                    i = 2131362617;
                                                                                                                    TextView regTitle = view.findViewById(R.id.regTitle);
                                                                                                                    if (regTitle != null) {
                                                                                                                        i = 2131362622;
                                                                                                                        TextView_Error regTvAvailability = view.findViewById(R.id.availabilityError);
                                                                                                                        if (regTvAvailability != null) {
                                                                                                                            i = 2131362623;
                                                                                                                            TextView_Error regTxtDeadline = view.findViewById(R.id.deadlineError);
                                                                                                                            if (regTxtDeadline != null) {
                                                                                                                                // The root must be a ScrollView, or the cast throws
                                                                                                                                // ClassCastException. The binding receives the root
                                                                                                                                // and the twenty-two views found above, in this
                                                                                                                                // order.
                                                                                                                                ScrollView rootView = (ScrollView) view;
                                                                                                                                binding = new FeedMediaBinding(rootView, caDateLayout, caImmediateLayout, caMonthLayout, caRangeLayout, caRetryButton, caVideoDelete, dlDateLayout, dlMonthLayout, dlRangeLayout, dlRangeTitle, dlYearLayout, regAvailableChipGroup, regHelpImage, regInfoImage, regLoadingBar, regProgressBar, regProgressFullBar, regRecyclerview, regSubTitle, regTitle, regTvAvailability, regTxtDeadline);

                                                                                                                                // feedActivity is set only after the binding exists.
                                                                                                                                // Both view models are scoped to the activity, so
                                                                                                                                // other fragments that obtain them from the same
                                                                                                                                // activity share them.
                                                                                                                                feedActivity = (AddNewFeed) getActivity();
                                                                                                                                AddNewFeedViewModel addNewFeedViewModel = new ViewModelProvider(requireActivity()).get(AddNewFeedViewModel.class);
                                                                                                                                // The host keeps a single uploadProgress reference,
                                                                                                                                // and IdImagesFragment assigns its own bar to the
                                                                                                                                // same field. It therefore points at the bar of
                                                                                                                                // whichever of the two fragments created its view
                                                                                                                                // last.
                                                                                                                                feedActivity.uploadProgress = binding.progressBar;

                                                                                                                                FeedViewModel feedViewModel = new ViewModelProvider(requireActivity()).get(FeedViewModel.class);
                                                                                                                                // Observing with the view lifecycle owner removes
                                                                                                                                // the observer when this view is destroyed, so a
                                                                                                                                // recreated view does not pile up observers. State
                                                                                                                                // changes go to ObserverCallback index 0.
                                                                                                                                feedViewModel.state.observe(getViewLifecycleOwner(), new ObserverCallback(this, 0));

                                                                                                                                // Each ClickHandler gets this fragment and its own
                                                                                                                                // index. Indices 0 to 9 are wired in this method,
                                                                                                                                // and 10 is wired in showImages.
                                                                                                                                binding.availabilityLayout.setOnClickListener(new ClickHandler(this, 3));
                                                                                                                                binding.deadlineLayout.setOnClickListener(new ClickHandler(this, 4));
                                                                                                                                binding.pickImagesLayout.setOnClickListener(new ClickHandler(this, 5));
                                                                                                                                binding.backButton.setOnClickListener(new ClickHandler(this, 6));


                                                                                                                                // onVideoSelected depends on this helper's context
                                                                                                                                // for reading video metadata.
                                                                                                                                mediaHelper = new AttachmentUploader(requireContext(), 9);
                                                                                                                                binding.pickVideoLayout.setOnClickListener(new ClickHandler(this, 7));
                                                                                                                                binding.videoActionLayout.setOnClickListener(new ClickHandler(this, 8));
                                                                                                                                binding.videoOptionsLayout.setOnClickListener(new ClickHandler(this, 9));

                                                                                                                                videoContentLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ObserverCallback(this, 4));
                                                                                                                                videoPickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ObserverCallback(this, 5));


                                                                                                                                // Upload state goes to ObserverCallback index 1,
                                                                                                                                // tied to the view lifecycle like the state observer
                                                                                                                                // above.
                                                                                                                                addNewFeedViewModel.uploadState.observe(getViewLifecycleOwner(), new ObserverCallback(this, 1));

                                                                                                                                StringBuilder stringBuilder = new StringBuilder();
                                                                                                                                // The StringBuilder is created here and shared only
                                                                                                                                // with the chip-group listener, which also receives
                                                                                                                                // the root view. A new one is made each time the
                                                                                                                                // view is created.
                                                                                                                                binding.chipGroup.setOnCheckedStateChangeListener(new FeedEventListener(this, 1, stringBuilder, rootView));

                                                                                                                                binding.continueButton.setOnClickListener(new ClickHandler(this, 0));
                                                                                                                                binding.submitLayout.setOnClickListener(new ClickHandler(this, 1));

                                                                                                                                imageContentLauncher = registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), new ObserverCallback(this, 2));
                                                                                                                                imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(), new ObserverCallback(this, 3));

                                                                                                                                binding.imageOptionsLayout.setOnClickListener(new ClickHandler(this, 2));


                                                                                                                                return rootView;

                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups above returned null. getResourceName itself throws
        // Resources.NotFoundException if i is not a known resource id.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
    }

    /**
     * uriList must be non-null. Its size always overwrites imageCount, but an empty list stops
     * there, leaving selectedItems, the visible layouts and the preview unchanged.
     */
    public static void showImages(FeedMediaFragment fragment, List<Uri> uriList) {

        fragment.imageCount = uriList.size();

        if (fragment.imageCount > DEFAULT_INDEX) {

            AddNewFeed feedActivity = fragment.feedActivity;
            // The old list is emptied before the field is pointed at uriList itself. Any other
            // holder of the old list then sees it empty, and later changes to uriList show up in
            // the host's selectedItems.
            feedActivity.selectedItems.clear();
            feedActivity.selectedItems = uriList;

            // The change-images handler (index 10) is attached only once a selection exists. The
            // pick layout is hidden, and the change and options layouts are shown.
            fragment.binding.changeImagesLayout.setOnClickListener(new ClickHandler(fragment, 10));

            fragment.binding.pickImagesLayout.setVisibility(View.GONE);
            fragment.binding.changeImagesLayout.setVisibility(View.VISIBLE);
            fragment.binding.imageOptionsLayout.setVisibility(View.VISIBLE);

            fragment.previewAdapter = new ContentAdapter(fragment.getContext(), uriList);
            // Three columns: six images fill two rows, and four fill one row plus one cell of the
            // next.
            fragment.binding.imagesRecyclerView.setLayoutManager(new GridLayoutManager(fragment.getContext(), 3));
            fragment.binding.imagesRecyclerView.stopScroll();
            fragment.binding.imagesRecyclerView.stopNestedScroll();
            fragment.binding.imagesRecyclerView.setAdapter(fragment.previewAdapter);

        }

    }

    /**
     * Returns the video controls to their initial state. pendingUri is cleared, the bitmap is
     * removed, the thumbnail, action and options layouts are hidden, and only the pick layout
     * stays visible.
     */
    public final void clearVideo() {
        feedActivity.pendingUri = null;

        binding.videoThumbnail.setImageBitmap(null);
        binding.videoThumbnail.setVisibility(View.GONE);
        binding.pickVideoLayout.setVisibility(View.VISIBLE);
        binding.videoActionLayout.setVisibility(View.GONE);

        binding.videoOptionsLayout.setVisibility(View.GONE);
    }

    public final void onVideoSelected(Uri uri) {
        // The previous video is cleared first, so a rejected pick leaves no earlier video pending
        // and the pick layout showing.
        clearVideo();

        // Read the video length in milliseconds; 0 when it can't be read
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        long duration;
        try {
            retriever.setDataSource((Context) mediaHelper.context, uri);
            String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration is read as "0". A non-numeric value makes parseLong throw
            // NumberFormatException, which the catch also turns into 0.
            duration = Long.parseLong(durationText == null ? "0" : durationText);
        } catch (Exception ex) {
            duration = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }

        // Every read failure becomes 0, so an unreadable file and a zero-length one both show
        // "Invalid video" and stay unselected.
        if (duration <= 0) {
            Toast.makeText(feedActivity, "Invalid video", Toast.LENGTH_SHORT).show();
            return;
        }

        // 300000 ms is 5 × 60 × 1000, so a clip of exactly 300000 ms passes and one of 300001 ms
        // is rejected.
        if (duration > 300000) {
            Toast.makeText(feedActivity, "Max 5 minutes allowed", Toast.LENGTH_SHORT).show();
            return;
        }

        // pendingUri is set before any thumbnail exists. The icon is replaced by the progress bar,
        // then ThumbnailTask runs on VideoFrameLoader's shared executor and its result goes to
        // ObserverCallback index 6.
        feedActivity.pendingUri = uri;
        binding.videoIcon.setVisibility(View.GONE);
        binding.videoProgressBar.setVisibility(View.VISIBLE);

        Context context = getContext();
        VideoFrameLoader.executor.execute(new ThumbnailTask(context, uri, new ObserverCallback(this, 6)));
    }

    public final void openImageGallery() {
        Toast.makeText(feedActivity, "Gallery Opening..", Toast.LENGTH_SHORT).show();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            ActivityResultLauncher launcher = imagePickerLauncher;
            PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
            launcher.launch(request);


        } else {
            imageContentLauncher.launch("image/*");
        }
    }

    public final void openVideoGallery() {
        Toast.makeText(getContext(), "Gallery Opening..", Toast.LENGTH_SHORT).show();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            ActivityResultLauncher launcher = videoPickerLauncher;
            PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE).build();
            launcher.launch(request);

        } else {
            videoContentLauncher.launch("video/*");
        }
    }

    public final void showDatePickerDialog(FeedStatus feedStatus) {

        // Cleared each time the sheet opens, so no date from an earlier sheet remains in the
        // field.
        selectedDate = null;

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(R.layout.date_picker_sheet);
        bottomSheetDialog.setDismissWithAnimation(true);
        // Not cancelable, so back presses and outside taps do not close the sheet. The close
        // button's DismissClickListener and the done button's listener are the only handlers
        // attached here.
        bottomSheetDialog.setCancelable(false);

        View cancel = bottomSheetDialog.findViewById(R.id.closeButton);
        cancel.setOnClickListener(new DismissClickListener(bottomSheetDialog, DEFAULT_INDEX));

        bottomSheetDialog.show();

        DatePicker picker = bottomSheetDialog.findViewById(R.id.datePicker);

        double[] formatNumbers = {1., 2., 3., 4., 5., 6., 7., 8., 9., 10., 11., 12.};
        String[] formatStrings = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        // ChoiceFormat picks the string of the largest limit not above the value. So 3 and 3.5
        // both show "March", a value below 1 falls back to "January", and one above 12 falls back
        // to "December".
        ChoiceFormat format = new ChoiceFormat(formatNumbers, formatStrings);
        picker.getMonthPicker().setDataFormat(format);

        View done = bottomSheetDialog.findViewById(R.id.doneButton);
        // The done listener receives this fragment, the picker, the FeedStatus and the dialog,
        // plus index 1 selecting its behaviour.
        done.setOnClickListener(new DatePickerDoneListener(this, picker, feedStatus, bottomSheetDialog, 1));

    }


    public final void validateAndNext() {

        // Both error labels are refreshed on every call, whatever the image count. All missing
        // fields are marked at once, and a field filled since the last attempt has its label
        // cleared.
        if (availability.equals("none"))
            binding.availabilityError.setText(R.string.availability_required);
        else
            binding.availabilityError.setText("");

        if (deadline.equals("none"))
            binding.deadlineError.setText(R.string.deadline_required);
        else
            binding.deadlineError.setText("");

        // At most one message is shown, and the image-count checks come first. With 1 image and no
        // deadline, the user sees the minimum-images message and the deadline label, and nothing
        // is stored or submitted.
        if (imageCount < 2)
            FeedbackMessage.make(getContext(), Toast.LENGTH_LONG, R.style.FeedbackMessageError, "Select Minimum 2 Additional Images").show();
        else if (imageCount > 6)
            FeedbackMessage.make(getContext(), Toast.LENGTH_LONG, R.style.FeedbackMessageError, "Maximum 6 Additional Images Allow").show();
        else if (!availability.equals("none") && !deadline.equals("none")) {
            // formData is written only after every check has passed.
            feedActivity.formData.put("available", availability);
            // Both keys are overwritten on each valid pass, so returning through the review page
            // stores the latest choices.
            feedActivity.formData.put("deadline", deadline);
            if (returnToReview)
                feedActivity.binding.viewPager.setCurrentItem(5);
            else feedActivity.submitPost();
        }


    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding is null between this call and the next onCreateView, so callbacks that use it
        // must run only while the view exists.
        binding = null;
    }
}
