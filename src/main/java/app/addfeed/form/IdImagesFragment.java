/*
 * Builds the ID-image screen's view by hand and lets the user pick a front and a back image, each
 * through the photo picker on API 30 and up or GetContent below that. Clicks go to
 * FeedClickListener, which calls launchImagePicker. Picker results go to FeedResultListener, which
 * calls setSelectedImage. The two Uri fields are the shared state: setSelectedImage writes them
 * and FeedClickListener reads them before queueing the upload. onCreateView must run first,
 * because it sets binding, feedActivity and all four launchers.
 */
package app.addfeed.form;

import app.tallalin.com.R;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.tallalin.com.activity.AddNewFeed;

import com.wang.avi.AVLoadingIndicatorView;

import databinding.ContainerMainBinding;
import androidx.lifecycle.ViewModelProvider;
import naming.EnumNames;
import ordering.EnumOrdinals;
import viewmodel.AddNewFeedViewModel;

public class IdImagesFragment extends Fragment {
    /**
     * Null until a non-null Uri of the matching type reaches setSelectedImage. A later pick
     * replaces the value, and a cancelled one does not.
     */
    public Uri frontImageUri, backImageUri;
    /**
     * The front launchers report to FeedResultListener indices 1 and 2, and the back launchers to
     * 3 and 4. launchImagePicker chooses between them.
     */
    public ActivityResultLauncher contentLauncher, contentLauncherBack;
    public ActivityResultLauncher visualLauncherFront, visualLauncherBack;
    public ContainerMainBinding binding;

    /**
     * Has the value 0, the ordinal that launchImagePicker treats as the front image.
     */
    public static final int DEFAULT_INDEX = 0;
    public AddNewFeed feedActivity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.id_images, container, false);

        // Before each lookup, i is set to a resource id. When a lookup returns null, the value i
        // holds then is passed to getResourceName for the exception message.
        int i = 2131361940;
        ImageView imageView = view.findViewById(R.id.backButton);
        if (imageView != null) {
            i = 2131361951;
            LinearLayout linearLayout = view.findViewById(R.id.frontImageLayout);
            if (linearLayout != null) {
                i = 2131361952;
                LinearLayout linearLayout2 = view.findViewById(R.id.backImageLayout);
                if (linearLayout2 != null) {
                    i = 2131361961;
                    LinearLayout linearLayout3 = view.findViewById(R.id.submitLayout);
                    if (linearLayout3 != null) {
                        i = 2131362239;
                        ImageView imageView2 = view.findViewById(R.id.frontImage);
                        if (imageView2 != null) {
                            i = 2131362240;
                            ImageView imageView3 = view.findViewById(R.id.backImage);
                            if (imageView3 != null) {
                                i = 2131362436;
                                AVLoadingIndicatorView regIdLoadingBar = view.findViewById(R.id.loadingIndicator);
                                if (regIdLoadingBar != null) {
                                    i = 2131362439;
                                    ProgressBar progressBar = view.findViewById(R.id.progressBar);
                                    if (progressBar != null) {
                                        i = 2131362658;
                                        TextView textView = view.findViewById(R.id.frontImageText);
                                        if (textView != null) {
                                            i = 2131362659;
                                            TextView textView2 = view.findViewById(R.id.backImageText);
                                            if (textView2 != null) {
                                                // All ten views found go into the binding. The root
                                                // is cast to ScrollView, which throws
                                                // ClassCastException if it is not one.
                                                this.binding = new ContainerMainBinding((ScrollView) view, imageView, linearLayout, linearLayout2, linearLayout3, imageView2, imageView3, regIdLoadingBar, progressBar, textView, textView2);

                                                feedActivity = (AddNewFeed) getActivity();
                                                AddNewFeedViewModel addNewFeedViewModel = new ViewModelProvider(requireActivity()).get(AddNewFeedViewModel.class);
                                                // Shares the host's single uploadProgress field with
                                                // FeedMediaFragment, so it refers to the bar of
                                                // whichever fragment created its view last.
                                                feedActivity.uploadProgress = (ProgressBar) binding.progressBar;
                                                ((LinearLayout) binding.frontImageLayout).setOnClickListener(new FeedClickListener(this, 0));
                                                ((LinearLayout) binding.backImageLayout).setOnClickListener(new FeedClickListener(this, 1));
                                                ((ImageView) binding.backButton).setOnClickListener(new FeedClickListener(this, 2));
                                                // The index-0 FeedResultListener serves only as this
                                                // observer, since onChanged ignores the index. The
                                                // view lifecycle owner removes it when the view is
                                                // destroyed.
                                                addNewFeedViewModel.uploadState.observe(getViewLifecycleOwner(), new FeedResultListener(this, 0));

                                                ((LinearLayout) binding.submitLayout).setOnClickListener(new FeedClickListener(this, 3));

                                                contentLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new FeedResultListener(this, 1));
                                                visualLauncherFront = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new FeedResultListener(this, 2));

                                                contentLauncherBack = registerForActivityResult(new ActivityResultContracts.GetContent(), new FeedResultListener(this, 3));
                                                visualLauncherBack = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new FeedResultListener(this, 4));

                                                return view;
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

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * imageType 1 sets the front and 2 the back, each with its preview and a "Change" label. A
     * null Uri or any other type changes nothing, though the log line is still written.
     */
    public final void setSelectedImage(int imageType, Uri imageUri) {
        Log.d("8080", "process_images_id: " + EnumNames.nameOf(imageType) + " uri: " + imageUri);
        if (imageType == 1 && imageUri != null) {
            frontImageUri = imageUri;
            ((ImageView) binding.frontImage).setImageURI(imageUri);
            ((TextView) binding.frontImageText).setText("Change Front");
        } else if (imageType == 2 && imageUri != null) {
            backImageUri = imageUri;
            ((ImageView) binding.backImage).setImageURI(imageUri);
            ((TextView) binding.backImageText).setText("Change Back");
        }
    }

    public final void launchImagePicker(int imageType) {
        Toast.makeText((feedActivity), "Gallery Opening..", Toast.LENGTH_SHORT).show();

        // The type is mapped through EnumOrdinals. Ordinal 0 opens a front launcher and 1 a back
        // launcher. Any other ordinal launches nothing, after the toast has already shown.
        int ordinal = EnumOrdinals.ordinalOf(imageType);

        if (ordinal != DEFAULT_INDEX) {
            if (ordinal == 1) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    ActivityResultLauncher launcher = visualLauncherBack;
                    PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                    launcher.launch(request);
                } else contentLauncherBack.launch("image/*");
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            ActivityResultLauncher launcher = visualLauncherFront;
            PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
            launcher.launch(request);
        } else contentLauncher.launch("image/*");


    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding is cleared with the view. setSelectedImage and FeedResultListener.onChanged both
        // use it, so they must run only while the view exists.
        binding = null;
    }
}
