/*
 * Shows the property and location filter forms as two tabs in a ViewPager2. The "filter_s" extra
 * decides which tab comes first, and tabTitles is filled in the same order as the fragments.
 * Swiping between pages is turned off. A banner ad is loaded into the ad container. Permission
 * results are passed to PermissionRequester first, and go to the framework only if it does not
 * take them.
 */
package app.tallalin.com.activity;

import binding.PurchaseBinding;

import adapter.FormPagerAdapter;

import app.feed.chip.FilterLocationFragment;
import app.feed.chip.FilterPropertyFragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import listener.MultiListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import androidx.appcompat.app.AppCompatActivity;

import app.permission.PermissionRequester;

public class FilterFeedActivity extends AppCompatActivity {

    public PurchaseBinding binding;
    /**
     * Index i holds the title of the fragment added i-th, so the titles and pages stay paired.
     */
    public String[] tabTitles;
    /**
     * Created empty in onCreate, before the fragments are added.
     */
    public Intent resultIntent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String tabName = getIntent().getStringExtra("filter_s");
        // A missing extra behaves like "location".
        if (tabName == null){
            tabName = "location";
        }
        resultIntent = new Intent();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        FormPagerAdapter filterTabAdapter = new FormPagerAdapter(fragmentManager, lifecycle);
        // "filter" puts Property at index 0 and Location at 1. "location" reverses that order.
        if (tabName.equals("filter")){
            tabTitles = new String[]{"Property", "Location"};
            filterTabAdapter.addFragment(new FilterPropertyFragment());
            filterTabAdapter.addFragment(new FilterLocationFragment());
        } else if (tabName.equals("location")){
            tabTitles = new String[]{"Location", "Property"};
            filterTabAdapter.addFragment(new FilterLocationFragment());
            filterTabAdapter.addFragment(new FilterPropertyFragment());
        }
        ((ViewPager2) binding.viewPager).setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        ((ViewPager2) binding.viewPager).setAdapter(filterTabAdapter);
        ((ViewPager2) binding.viewPager).setUserInputEnabled(false);
        // The mediator is attached only after the pager has its adapter, so it can create one tab
        // for each of the two pages. MultiListener supplies the text for each tab.
        new TabLayoutMediator((TabLayout) binding.tabLayout, (ViewPager2) binding.viewPager,
                        new MultiListener(this, 24))
                .attach();

        AdView adView = new AdView(this);
        adView.setAdUnitId("YOUR_FILTER_BANNER_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);
        ((FrameLayout) binding.adContainer).removeAllViews();
        ((FrameLayout) binding.adContainer).addView(adView);
        // Load the ad into the AdView
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loaded after being added to the container, so the banner is part of the layout when it
        // appears.
        adView.loadAd(adRequest);

    }

    /** The location tab's distance permission comes back here to its pending request. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // deliver returns true when it has taken the result. Otherwise the result goes to the
        // default AppCompatActivity handling, which passes it on to the fragments.
        if (!PermissionRequester.instance.deliver(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
