/*
 * Shows one feed entry from the values passed in its Intent: title, location, optional distance,
 * and a media pager whose pages are an optional video followed by numbered images. onCreate builds
 * the views and the pager, then calls fetchFeedDetails, which clears feedItems and queues a Volley
 * GET for the entry's details. A banner ad loads at the end of onCreate. A rewarded ad can be
 * loaded through loadRewardedAd, and showUnlockAdDialog offers it in a dialog. onDestroy frees the
 * pager's player, so it relies on onCreate having created imagePagerAdapter.
 */
package app.tallalin.com.activity;

import com.android.volley.Request;
import feed.DetailsClickListener;
import feed.DialogDismissClickListener;
import feed.EmptyPageChangeListener;
import feed.RewardAdLoadCallback;
import feed.ToolbarTitleListener;
import feed.UnlockClickListener;

import app.adapter.MultiTypeAdapter;
import adapter.ImagePagerAdapter;

import network.CallbackAdapter;

import databinding.FeedDetailsBinding;

import model.MediaItem;

import app.thumbnail.AppPreferences;
import app.thumbnail.RequestManager;

import callback.PermissionCancelCallback;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.tallalin.com.R;

import com.android.volley.toolbox.StringRequest;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class FeedDetails extends AppCompatActivity {

    public MultiTypeAdapter feedAdapter;
    public FeedDetailsBinding binding;
    public int feedId;
    public double destinationLat;
    public double destinationLon = 0;
    public TableRow.LayoutParams rowLayoutParams;
    /**
     * Raw list that fetchFeedDetails empties before each request.
     */
    public ArrayList feedItems;
    public ImagePagerAdapter imagePagerAdapter;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Starts at DEFAULT_INDEX, which is 0, the first pager page.
     */
    public int currentPage = DEFAULT_INDEX;
    public RewardedAd rewardedAd;
    public String feedInfo;
    /**
     * showUnlockAdDialog inserts this into the dialog's title format string.
     */
    public String feedTitle;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release the pager's video player and drop its page state
        ImagePagerAdapter adapter = imagePagerAdapter;
        // The player exists only if a video page was set up. Releasing it before dropping the
        // reference frees its resources rather than leaving them to the garbage collector.
        if (adapter.player != null) {
            adapter.player.release();
            adapter.player = null;
        }
        // Drops the pager's references to this destroyed activity's views.
        adapter.pageViews.clear();
        adapter.activeView = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FeedDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent. fetchFeedDetails sends this value as the fid
        // parameter.
        feedId = intent.getIntExtra("_id", 0);
        String title = intent.getStringExtra("_title");
        binding.txvTitle.setText(title);
        binding.txvLocation.setText(intent.getStringExtra("_location"));
        // A width of 0 with weight 1 makes every row cell that uses these params take an equal
        // share of the row's width.
        rowLayoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
        String distance = intent.getStringExtra("_distance");
        // The string "none" means no distance. The distance text and card are made visible only
        // when another value is passed.
        if (!distance.equals("none")) {
            binding.txvDistance.setText(distance);
            binding.txvDistance.setVisibility(View.VISIBLE);
            binding.distanceCard.setVisibility(View.VISIBLE);
        }
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new DetailsClickListener(this, 0));
        binding.appBarLayout.addOnOffsetChangedListener(new ToolbarTitleListener(this, title));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        feedAdapter = new MultiTypeAdapter(this);
        feedItems = new ArrayList<>();
        ArrayList<MediaItem> mediaItems = new ArrayList<>();
        int imageCount = getIntent().getIntExtra("_image", 0);
        String imagePath = getIntent().getStringExtra("_imagePath");
        String videoPath = getIntent().getStringExtra("_videoPath"); // Optional

        // Add video first if available
        if (videoPath != null && !videoPath.isEmpty() && !videoPath.equals("none")) {
            mediaItems.add(new MediaItem(videoPath, "video"));
        }

        // Add images
        for (int i = 0; i < imageCount; i++) {
            // Image URLs are the base path plus the index. With imagePath "p/" and imageCount 3,
            // this gives p/0.jpg, p/1.jpg and p/2.jpg. A count of 0 adds no images.
            mediaItems.add(new MediaItem(imagePath + i + ".jpg", "image"));
        }

        // Initialize adapter
        imagePagerAdapter = new ImagePagerAdapter(this, mediaItems);
        binding.viewPager.setAdapter(imagePagerAdapter);
        // The indicator is bound after setAdapter so that it sees the adapter's pages.
        binding.dotsIndicator.setViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new EmptyPageChangeListener());
        // The feedback button starts disabled; this method never enables it.
        binding.btnFeedback.setEnabled(false);
        // The request runs asynchronously, so the click listeners below are in place before any
        // response arrives.
        fetchFeedDetails();
        binding.btnCall.setOnClickListener(new DetailsClickListener(this, 1));
        binding.btnChat.setOnClickListener(new DetailsClickListener(this, 2));
        binding.btnFeedback.setOnClickListener(new DetailsClickListener(this, 3));
        binding.layoutShare.setOnClickListener(new DetailsClickListener(this, 4));

        AdView adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);
        // Clearing the container first means it holds only this one banner.
        binding.adContainer.removeAllViews();
        binding.adContainer.addView(adView);
        // Load the ad into the AdView
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * The callback receives the activity and handles the load result, since RewardedAd.load
     * returns nothing directly.
     */
    public static void loadRewardedAd(FeedDetails activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, "YOUR_REWARDED_AD_UNIT_ID", adRequest, new RewardAdLoadCallback(activity, 1));
    }

    public final void fetchFeedDetails() {
        feedItems.clear();
        // The saved query parameters are appended straight after ".php", so they begin the query
        // string. The feed id comes last; for feedId 42 the URL ends in "&fid=42".
        String post_body = AppPreferences.getInstance(this).getQueryParams() + "&fid=" + feedId;
        String post_url = "https://feeds.example/v1/feed/feed_details.php" + post_body;
        PermissionCancelCallback toolbarCallback = new PermissionCancelCallback(this, 9);
        // One PermissionCancelCallback handles both outcomes. The success listener and the error
        // listener wrap it, each with its own code.
        StringRequest objectRequest = new StringRequest(Request.Method.GET, post_url, new CallbackAdapter(toolbarCallback, 2), new CallbackAdapter(toolbarCallback, 3));
        RequestManager.get(this).add(objectRequest);
    }

    public final void showUnlockAdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A non-cancelable dialog closes only through its buttons, not through back or an outside
        // tap.
        builder.setCancelable(false);
        View customLayout = getLayoutInflater().inflate(R.layout.toast_ad, null);
        builder.setView(customLayout);
        AlertDialog dialog = builder.create();
        // A transparent window background leaves only the custom layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Showing a dialog on an activity that is finishing can fail, so it is shown only while
        // the activity is alive.
        if (!isFinishing()) {
            dialog.show();
        }
        // The views come from customLayout, so they are found and wired up even if the dialog was
        // not shown.
        TextView txv_title = customLayout.findViewById(R.id.txv_title);
        AVLoadingIndicatorView load = customLayout.findViewById(R.id.ani_pb);
        Button btn_load = customLayout.findViewById(R.id.btn_loadAd);
        txv_title.setText(String.format(getString(R.string.load_ad_title), feedTitle));
        customLayout.findViewById(R.id.btn_close).setOnClickListener(new DialogDismissClickListener(dialog, 1));
        // The listener gets the button, the spinner and the dialog so it can update them while the
        // ad loads.
        btn_load.setOnClickListener(new UnlockClickListener(this, btn_load, load, dialog, 1));
    }
}
