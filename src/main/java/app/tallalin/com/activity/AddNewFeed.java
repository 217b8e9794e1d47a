/*
 * Runs a multi-step form for posting a new property listing, then uploads it once the poster
 * accepts the fee or watches an ad. onCreate binds the views and reads the charge type and amount
 * from the launching intent. It then builds a six-page pager with swiping turned off, requests
 * location options, and sets up banner and rewarded ads. The form state lives in public fields
 * (formData, selectedItems, chargeType, chargeAmount) that listeners and callbacks built with this
 * activity can reach. submitPost either asks the poster to confirm the fee or goes straight to
 * startUpload, which marks the view model state and queues the upload request.
 */
package app.tallalin.com.activity;

import com.android.volley.Request;
import androidx.lifecycle.ViewModelProvider;

import feed.FeedActionClickListener;
import feed.FeedUploadCallback;
import feed.FeedUploadRequest;
import feed.RewardAdLoadCallback;

import adapter.FormPagerAdapter;

import databinding.AddNewFeedBinding;

import app.addfeed.form.AddFeedFragment;
import app.addfeed.form.FeedAdapter;
import app.addfeed.form.FeedMediaFragment;
import app.addfeed.form.IdImagesFragment;
import app.addfeed.form.RentDetailsFragment;
import app.addfeed.form.RoomDetailsFragment;

import viewmodel.AddNewFeedViewModel;
import viewmodel.FeedViewModel;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;
import dialogs.MessageDialog;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.tallalin.com.R;
import app.tallalin.com.app.ui.HeaderBar;

import network.CallbackAdapter;

import com.android.volley.toolbox.StringRequest;

import com.daasuu.ahp.AnimateHorizontalProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callback.PageChangeCallback;

import app.thumbnail.AppPreferences;
import app.thumbnail.RequestManager;

public class AddNewFeed extends AppCompatActivity {
    public static final int DEFAULT_MODE=0;
    public HashMap formData;
    /**
     * Replaced in onCreate by the "tolet_charge" extra; submitPost skips the fee dialog only for
     * "free" and "ads".
     */
    public String chargeType = "none";
    public String chargeAmount = "none";
    public AddNewFeedBinding binding;
    public String mobile;
    public List selectedItems;
    public ProgressBar uploadProgress;
    public RewardedAd rewardedAd;
    public boolean attachmentStarted = false;
    public Uri pendingUri = null;
    public AddNewFeedViewModel viewModel;

    public final void submitPost() {
        // Any other charge type, including the default "none", shows the fee confirmation with
        // chargeAmount in its text, and only its "Agree and Submit" button carries on. For
        // example, "ads" goes straight to startUpload.
        if (!chargeType.equals("free") && !chargeType.equals("ads")) {
            new MessageDialog(this, "For Tolet Post Fee: " + chargeAmount + " Will be minus from your balance.Are you agree?", true, 3, null)
                .addButton("Agree and Submit", true, new FeedActionClickListener(this, 2));
        } else {
            startUpload();
        }
    }

    public final void startUpload() {
        // The state is set before the request is queued, so it is already "start" when either
        // upload callback runs.
        viewModel.setState("start");

        // Both callbacks wrap this activity and differ only in the integer code they are given.
        FeedUploadRequest request = new FeedUploadRequest(this,
            new FeedUploadCallback(this, 2),
            new FeedUploadCallback(this, 3)
        );

        // Queued on the shared RequestManager obtained with the application context rather than
        // the activity itself.
        RequestManager.getInstance(getApplicationContext()).add(request);
    }

    public final void confirmExit() {
        // The dialog's main button is relabelled "Exit", and the added "Stay" button has no
        // listener.
        MessageDialog dialog = new MessageDialog(this, "Your added all property info will be lost", true, 3, new FeedActionClickListener(this, 1));
        dialog.title.setText("Are you sure to exit?");
        dialog.title.setVisibility(View.VISIBLE);
        dialog.button.setText("Exit");
        dialog.addButton("Stay", true, null);
    }

    public final void showAdPrompt() {
        // An error dialog is shown when the charge type is not "ads" or no rewarded ad has been
        // assigned, because the offer below needs a loaded ad.
        if (!chargeType.equals("ads") || rewardedAd == null) {
            new MessageDialog(this, getString(R.string.btn_error), false, 1, new FeedActionClickListener(this, 5));
            return;
        }
        MessageDialog dialog = new MessageDialog(this, "Watch an ads to submit the ToLet Post for FREE", false, 3, new FeedActionClickListener(this, 3));
        dialog.title.setText("Your ToLet has been added");
        dialog.title.setVisibility(View.VISIBLE);
        // Offers the ad through a "Watch Ads" button, while the dialog's own listener takes a
        // different code.
        dialog.addButton("Watch Ads", true, new FeedActionClickListener(this, 4));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the layout and bind its views; a missing view aborts with its resource name
        View root = getLayoutInflater().inflate(R.layout.add_new_feed, null, false);
        AddNewFeedBinding inflated = null;
        // Before each nested lookup, missingId is set to the id of the view about to be found, so
        // a null result leaves missingId naming the absent view for the exception below.
        int missingId = 2131361875;
        AnimateHorizontalProgressBar uploadProgress = root.findViewById(R.id.uploadProgress);
        if (uploadProgress != null) {
            missingId = 2131361890;
            FrameLayout contentFrame = root.findViewById(R.id.adContainer);
            if (contentFrame != null) {
                missingId = 2131362213;
                HeaderBar headerBar = root.findViewById(R.id.actionHeaderBar);
                if (headerBar != null) {
                    missingId = 2131362416;
                    ViewPager2 pager = root.findViewById(R.id.viewPager);
                    if (pager != null) {
                        missingId = 2131362670;
                        TextView firstText = root.findViewById(R.id.addFeedText1);
                        if (firstText != null) {
                            missingId = 2131362671;
                            TextView secondText = root.findViewById(R.id.addFeedText2);
                            if (secondText != null) {
                                missingId = 2131362672;
                                TextView thirdText = root.findViewById(R.id.addFeedText3);
                                if (thirdText != null) {
                                    missingId = 2131362673;
                                    TextView fourthText = root.findViewById(R.id.addFeedText4);
                                    if (fourthText != null) {
                                        // Reached only when all eight views are found; the layout
                                        // root is expected to be a LinearLayout.
                                        inflated = new AddNewFeedBinding((LinearLayout) root, uploadProgress, contentFrame,
                                                headerBar, pager, firstText, secondText, thirdText, fourthText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (inflated == null) {
            // getResourceName turns the stored id into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        binding = inflated;
        setContentView(root);
        // Read after the view is set; these extras replace the "none" defaults.
        chargeType = getIntent().getStringExtra("tolet_charge");
        chargeAmount = getIntent().getStringExtra("tolet_charge_amount");



        // Initialize the ViewModel
        viewModel = new ViewModelProvider(this).get(AddNewFeedViewModel.class);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        // The adapter is tied to this activity's fragment manager and lifecycle, so the pages
        // follow the activity's state.
        FormPagerAdapter adapter = new FormPagerAdapter(fragmentManager, lifecycle);


        formData = new HashMap<>();
        selectedItems = new ArrayList();
        // The progress bar runs from 0 to 100, starts at 0, and animates each change over 500 ms.
        binding.uploadProgress.setMax(100);
        binding.uploadProgress.setProgressWithAnim(0);
        binding.uploadProgress.setAnimDuration(500);


        // The order of these calls fixes the page order, from FeedAdapter at index 0 to
        // IdImagesFragment at index 5.
        adapter.addFragment(new FeedAdapter());
        adapter.addFragment(new RoomDetailsFragment());
        adapter.addFragment(new RentDetailsFragment());
        adapter.addFragment(new AddFeedFragment());
        adapter.addFragment(new FeedMediaFragment());
        adapter.addFragment(new IdImagesFragment());

        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(adapter);
        // With swiping off, pages change only when code sets the current item.
        binding.viewPager.setUserInputEnabled(false); // Disable manual swiping

        binding.viewPager.registerOnPageChangeCallback(new PageChangeCallback(this, 2));
        AppPreferences.getInstance(this);
        mobile = AppPreferences.getMobile();
        String country = AppPreferences.getInstance(this).getString("device_country");
        binding.headerBar.actionListener = new FeedActionClickListener(this, 0);

        // Back presses always open the exit confirmation instead of closing the form. The callback
        // is enabled from the start and bound to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                confirmExit();
            }
        });
        FeedViewModel feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        // Asks for location filter options for this mobile number and device country, tagged with
        // src=add_new.
        String loadUrl = "https://rentals.example/v1/extra/filter_location.php?mobile=" + mobile + "&country=" + country + "&src=add_new";
        // One RequestManager handler (code 7) holds the feed view model. The success and error
        // listeners both wrap it, with codes 2 and 3.
        RequestManager responseHandler = new RequestManager(this, feedViewModel, 7);
        CallbackAdapter listener = new CallbackAdapter(responseHandler, 2);
        CallbackAdapter errorListener = new CallbackAdapter(responseHandler, 3);

        StringRequest request = new StringRequest(Request.Method.GET, loadUrl, listener, errorListener);

        RequestManager.getInstance(this).add(request);

        // The rewarded ad is loaded only for the "ads" charge type, the only case in which
        // showAdPrompt uses it.
        if (chargeType.equals("ads")) {
            RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build(), new RewardAdLoadCallback(this, 0));
        }
        AdView adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);
        // Clearing the container first leaves exactly one banner inside it.
        binding.contentFrame.removeAllViews();
        binding.contentFrame.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Permission results go on to the steps: the location step hands them to its pending request. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // After super, every fragment currently held by the manager gets the same result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (androidx.fragment.app.Fragment step : getSupportFragmentManager().getFragments()) {
            step.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
