/*
 * Hosts the app's main screen, showing either the feed or the account page in one frame chosen by
 * the bottom navigation. onCreate binds the views and places the feed page first. It wires the
 * floating button and the profile area to HomeClickListener, fetches the Firebase messaging token,
 * initialises Mobile Ads and starts a background task. showBadge and setFabEnabled are the hooks
 * that update the badge and the floating button after setup. Permission results go first to
 * PermissionRequester, and the default handling runs only when it declines them.
 */
package app.tallalin.com.activity;

import feed.HomeClickListener;

import databinding.ContainerMainBinding;

import home.AccountFragment;
import app.feed.detail.FeedFragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.tallalin.com.R;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.appcompat.app.AppCompatActivity;

import app.thumbnail.AppPreferences;
import app.permission.PermissionRequester;

public class ContainerMain extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    public String toletCharge = "none";
    public String toletChargeAmount = "none";
    public static final int DEFAULT_TAB = 0;
    public String deviceCountry;
    public ContainerMainBinding binding;

    /**
     * A positive count animates the badge icon and shows the badge. Zero or a negative count hides
     * it: 3 shows it, 0 hides it.
     */
    public final void showBadge(int count) {
        if (count > 0) {
            Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_and_scale);
            ((ImageView) binding.badgeIcon).startAnimation(slideIn);
            ((View) binding.badgeView).setVisibility(View.VISIBLE);
        } else {
            ((View) binding.badgeView).setVisibility(View.GONE);
        }


    }

    /**
     * Enabling also applies the accent tint. Disabling only turns the button off and leaves
     * whatever tint it already has.
     */
    public final void setFabEnabled(boolean enabled) {
        if (enabled) {
            ((FloatingActionButton) binding.fab).setEnabled(true);
            ((FloatingActionButton) binding.fab).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
        } else {
            ((FloatingActionButton) binding.fab).setEnabled(false);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the layout and bind its views; a missing view aborts with its resource name
        View root = getLayoutInflater().inflate(R.layout.container_main, null, false);
        ContainerMainBinding inflated = null;
        // Each nested lookup first sets missingId to the view it is about to find, so the
        // exception below names the first absent view.
        int missingId = 2131361880;
        AppBarLayout appBar = root.findViewById(R.id.appBar);
        if (appBar != null) {
            missingId = 2131361898;
            BottomAppBar bottomAppBar = root.findViewById(R.id.bottomAppBar);
            if (bottomAppBar != null) {
                missingId = 2131361934;
                FloatingActionButton fab = root.findViewById(R.id.fab);
                if (fab != null) {
                    missingId = 2131361937;
                    ImageView firstImage = root.findViewById(R.id.badgeIcon);
                    if (firstImage != null) {
                        missingId = R.id.frame_layout;
                        FrameLayout frameLayout = root.findViewById(R.id.frame_layout);
                        if (frameLayout != null) {
                            missingId = 2131362233;
                            ImageView secondImage = root.findViewById(R.id.appLogo);
                            if (secondImage != null) {
                                missingId = 2131362284;
                                RelativeLayout profileLayout = root.findViewById(R.id.profileLayout);
                                if (profileLayout != null) {
                                    missingId = R.id.bottom_navigation;
                                    BottomNavigationView bottomNavigation = root.findViewById(R.id.bottom_navigation);
                                    if (bottomNavigation != null) {
                                        missingId = 2131362384;
                                        View badgeView = root.findViewById(R.id.badgeView);
                                        if (badgeView != null) {
                                            missingId = 2131362591;
                                            MaterialToolbar toolbar = root.findViewById(R.id.toolbar);
                                            if (toolbar != null) {
                                                // Reached only when all ten views exist; the layout
                                                // root is expected to be a CoordinatorLayout.
                                                inflated = new ContainerMainBinding((CoordinatorLayout) root, appBar, bottomAppBar,
                                                        fab, firstImage, frameLayout, secondImage, profileLayout,
                                                        bottomNavigation, badgeView, toolbar);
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
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        binding = inflated;
        setContentView(root);
        // The device country is read once and kept for the screen's lifetime.
        deviceCountry = AppPreferences.getInstance(this).getString("device_country");
        // The feed page is placed first, the same page the nav_feed item shows.
        Fragment fragment = new FeedFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, fragment, null);
        fragmentTransaction.commit();
        // Remember the feed sort option selected at start-up
        AppPreferences.getInstance(this).saveSelection(R.id.sortNewest, "last_sort_feed");
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        ((FloatingActionButton) binding.fab).setOnClickListener(new HomeClickListener(this, 0));

        ((RelativeLayout) binding.profileLayout).setOnClickListener(new HomeClickListener(this, 1));

        // The token task's completion is handled by a MultiListener given this activity and code
        // 23.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new listener.MultiListener(this, 23));

        MobileAds.initialize(this);

        // Starts a background task built with this activity and code 2.
        new task.ActivityTask(this, 2).start();
        // The button starts disabled and stays so until setFabEnabled(true) is called.
        setFabEnabled(false);

    }


    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {

        Fragment fragment = null;
        int itemId = item.getItemId();
        // Each selection builds a new fragment that replaces the current one, and no back stack
        // entry is added.
        if (itemId == R.id.nav_feed) {
            fragment = new FeedFragment();
        } else if (itemId == R.id.nav_account) {
            fragment = new AccountFragment();
        }
        // Any item other than nav_feed or nav_account returns false, so the navigation does not
        // mark it selected.
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_layout, fragment, null);
            fragmentTransaction.commit();
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionRequester gets the result first, and super runs only when it reports that it
        // did not handle it.
        if (!PermissionRequester.instance.deliver(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
