/*
 * Shows the property feed as a two-column grid and keeps the query state that decides which cards
 * are fetched. onCreateView binds the views, wires the sort, filter, location and status-chip
 * listeners, and sends the first loadFeed. loadFeed turns sortOrder, feedType, district, area,
 * room, bathrooms, balconies, facilities and an optional latFilter/lonFilter pair into a GET query
 * sent through Volley. FeedResponseHandler then fills feedItems, the list the adapter shares.
 * locationMode gates location reads: it starts as "show" or "none" from the permission check, and
 * onResume moves it to "show" once permission exists.
 */
package app.feed.detail;

import com.android.volley.Request;
import app.tallalin.com.R;

import app.adapter.FeedFragmentCallback;
import app.adapter.MultiTypeAdapter;

import app.showcase.ShowcaseSequence;
import app.showcase.ShowcaseTarget;

import app.filter.FilterPreferenceEditor;

import app.databinding.FeedViews;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.tallalin.com.activity.ContainerMain;

import app.callback.LocationCallback;

import com.android.volley.toolbox.StringRequest;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.wang.avi.AVLoadingIndicatorView;

import util.NetworkUtils;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.event.FeedEventListener;

import network.CallbackAdapter;

import app.thumbnail.AppPreferences;
import app.thumbnail.RequestManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.text.QueryBuilder;

/**
 * Implements FeedFragmentCallback so the adapter can call back into the fragment; onCreateView
 * sets this fragment as the adapter's callback.
 */
public class FeedFragment extends Fragment implements FeedFragmentCallback {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The host activity, cast in onCreateView; loadFeed reads its deviceCountry, so the fragment
     * works only inside ContainerMain.
     */
    public ContainerMain mainActivity;
    /**
     * Bound once in onCreateView; every method and listener that touches a view goes through it,
     * so none may run before the view exists.
     */
    public FeedViews views;
    public MultiTypeAdapter feedAdapter;
    /**
     * The very list handed to the adapter: loadFeed clears it, FeedResponseHandler refills it, and
     * the adapter then gets it again through setItems.
     */
    public ArrayList feedItems;
    /**
     * Registered in onCreateView; FeedActionClickListener launches FilterFeedActivity through it,
     * and the result goes to FeedEventListener together with the two filter preference editors.
     */
    public ActivityResultLauncher filterLauncher;

    /**
     * Query values are sent as they are. setSortOrder only ever stores "new", "old", "low_high" or
     * "high_low", and an empty string still sends its key with no value.
     */
    public String feedType = "", sortOrder = "new", district = "", area = "";
    public String room = "", bathrooms = "", balconies = "", facilities = "";
    /**
     * A location bound for the query: loadFeed adds lat_b and lon_b only when both are non-null,
     * so setting just one has no effect.
     */
    public String latFilter = null, lonFilter = null;
    /**
     * Last coordinates read from preferences in onCreateView; HashMap.get gives null for a key the
     * map lacks, which is treated as no saved location.
     */
    public String savedLatitude, savedLongitude;

    /**
     * Only "none" and "show" are assigned here; only "show" lets fetchLastLocation read the device
     * location.
     */
    public String locationMode = "none";
    /**
     * viewAdsDelay is overwritten from each feed reply's "view_ads_delay"; activeFilterCount
     * drives the clear button through updateFilterCount and is reset by ClearFiltersClickListener.
     */
    public int viewAdsDelay = 2, activeFilterCount = 0;

    /**
     * Sends one feed request built from the current field values; the reply reaches
     * FeedResponseHandler, which hides the spinner again.
     */
    public final void loadFeed() {
        Log.d("8080", "loadFeed: "+locationMode);
        // The spinner is shown and the grid hidden until a reply arrives; INVISIBLE keeps the
        // grid's layout space, and only a successful reply makes it visible again.
        views.loadingIndicator.setVisibility(View.VISIBLE);
        views.feedRecycler.setVisibility(View.INVISIBLE);
        // Cleared first so no earlier cards wait in the list; the response handler also replaces
        // what it holds, as a second load may start before the first reply.
        feedItems.clear();
        AppPreferences preferences = AppPreferences.getInstance(getActivity());
        preferences.getClass();
        // Example: sort "low_high", district "North", all other fields empty gives
        // "...feed_list.php" + base query + "&sort=low_high&country=" + country +
        // "&type=&district=North&area=&room=&bath=&balcony=&fac=". The country is URL-encoded;
        // the other values are appended as given.
        String strFull = QueryBuilder.newBuilder(QueryBuilder.newBuilder(QueryBuilder.newBuilder(QueryBuilder.newBuilder("https://rentals.example/v1/feed/feed_list.php" + AppPreferences.getBaseQuery(), "&sort=")
                .append(sortOrder).append("&country=").append(Uri.encode(mainActivity.deviceCountry)).toString(), "&type=").append(feedType).toString(), "&district=")
                .append(district).append("&area=").append(area).toString(), "&room=").append(room).append("&bath=").append(bathrooms)
                .append("&balcony=").append(balconies).append("&fac=").append(facilities).toString();
        // Example: latFilter "1.5" and lonFilter "2.5" append "&lat_b=1.5&lon_b=2.5"; like the
        // other fields, they are not URL-encoded.
        if (latFilter != null && lonFilter != null) {
            Log.d("8080", "loadFeed: location: "+latFilter+" "+lonFilter);
            strFull = strFull + "&lat_b=" + latFilter + "&lon_b=" + lonFilter;
        }
        FragmentActivity activity = getActivity();
        FeedResponseHandler responseHandler = new FeedResponseHandler(this);
        // A plain StringRequest whose two listeners are CallbackAdapter wrappers around one
        // FeedResponseHandler, told apart by mode 2 and mode 3.
        StringRequest jsonRequest = new StringRequest(Request.Method.GET, strFull, new CallbackAdapter(responseHandler, 2), new CallbackAdapter(responseHandler, 3));
        RequestManager requestManager = RequestManager.getInstance(activity);
        // Volley delivers the reply later on the main thread, so this method returns before
        // feedItems is refilled.
        requestManager.addToRequestQueue(jsonRequest);
    }

    /**
     * Reads the device's last known location only when locationMode is "show" and the permission
     * check passes; otherwise it does nothing. The result goes to LocationCallback mode 4 with z
     * passed through: onCreateView passes false, onResume true.
     */
    public final void fetchLastLocation(boolean z) {
        if (this.locationMode.equals("show")) {
            Log.d("8080", "load_getCurrentCordiantor:");
            // The client is fetched on each call; even in "show" mode nothing is requested without
            // the permission.
            FusedLocationProviderClient location = LocationServices.getFusedLocationProviderClient(getActivity());
            if (NetworkUtils.hasLocationPermission(getContext())) {
                // The success listener is bound to the activity, so Play services removes it when
                // the activity stops.
                location.getLastLocation()
                        .addOnSuccessListener(this.getActivity(), new LocationCallback(4, this, z));
            }
        }
    }

    /**
     * Maps a sort radio id to the query value and the sort button's label; it does not reload.
     * Example: R.id.sortLowHigh sets sortOrder "low_high" and the label "Price (L-H)". An id that
     * matches no branch leaves both unchanged.
     */
    public final void setSortOrder(int i) {
        if (i == R.id.sortOldest) {
            this.sortOrder = "old";
            this.views.sortText.setText("Oldest");
            return;
        }
        if (i == R.id.sortLowHigh) {
            this.sortOrder = "low_high";
            this.views.sortText.setText("Price (L-H)");
        } else if (i == R.id.sortHighLow) {
            this.sortOrder = "high_low";
            this.views.sortText.setText("Price (H-L)");
        } else if (i == R.id.sortNewest) {
            this.sortOrder = "new";
            this.views.sortText.setText("Newest");
        }
    }

    /**
     * Counts up when z is true and down otherwise, then shows the clear button only while the
     * count is above zero. Example: count 1 with z false gives 0 and hides the button. The count
     * is not clamped, so further decrements go negative and keep the button hidden.
     */
    public final void updateFilterCount(boolean z) {
        int i = z ? this.activeFilterCount + 1 : this.activeFilterCount - 1;
        this.activeFilterCount = i;
        if (i > 0) {
            this.views.clearFiltersButton.setVisibility(View.VISIBLE);
        } else {
            this.views.clearFiltersButton.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the layout, sets up the grid and its adapter, wires every control, applies the saved
     * sort and location, sends the first load and adds a banner ad.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ShowcaseTarget showcaseTarget;
        // Inflated without attaching to the parent; the fragment manager adds the returned root
        // itself.
        View inflate = layoutInflater.inflate(R.layout.feed_fragment, viewGroup, false);
        // i holds the id of the view about to be looked up, so the exception at the end names the
        // first view the layout lacks.
        int i = 2131361890;
        FrameLayout frameLayout = inflate.findViewById(R.id.adContainer);
        // Each lookup runs only after the previous one succeeded, so the first missing view drops
        // through to the final throw.
        if (frameLayout != null) {
            i = 2131361915;
            LinearLayout linearLayout = inflate.findViewById(R.id.clearFiltersButton);
            if (linearLayout != null) {
                i = 2131361924;
                LinearLayout linearLayout2 = inflate.findViewById(R.id.filterSearchContainer);
                if (linearLayout2 != null) {
                    i = 2131361925;
                    LinearLayout linearLayout3 = inflate.findViewById(R.id.locationFilterButton);
                    if (linearLayout3 != null) {
                        i = 2131361935;
                        LinearLayout linearLayout4 = inflate.findViewById(R.id.locationPrompt);
                        if (linearLayout4 != null) {
                            i = 2131361960;
                            LinearLayout linearLayout5 = inflate.findViewById(R.id.propertyFilterButton);
                            if (linearLayout5 != null) {
                                i = 2131362003;
                                ChipGroup chipGroup = inflate.findViewById(R.id.statusChips);
                                if (chipGroup != null) {
                                    i = 2131362008;
                                    Chip chip = inflate.findViewById(R.id.chip8);
                                    if (chip != null) {
                                        i = 2131362009;
                                        Chip chip2 = inflate.findViewById(R.id.chip9);
                                        if (chip2 != null) {
                                            i = 2131362010;
                                            Chip chip3 = inflate.findViewById(R.id.chip10);
                                            if (chip3 != null) {
                                                i = 2131362011;
                                                Chip chip4 = inflate.findViewById(R.id.chip11);
                                                if (chip4 != null) {
                                                    i = 2131362012;
                                                    Chip chip5 = inflate.findViewById(R.id.chip12);
                                                    if (chip5 != null) {
                                                        i = 2131362282;
                                                        LinearLayout linearLayout7 = inflate.findViewById(R.id.sortButton);
                                                        if (linearLayout7 != null) {
                                                            i = 2131362436;
                                                            AVLoadingIndicatorView loadingIndicator = inflate.findViewById(R.id.loadingIndicator);
                                                            if (loadingIndicator != null) {
                                                                i = 2131362466;
                                                                RecyclerView recyclerView = inflate.findViewById(R.id.feedRecycler);
                                                                if (recyclerView != null) {
                                                                    i = 2131362545;
                                                                    SwipeRefreshLayout swipeRefreshLayout = inflate.findViewById(R.id.swipeRefresh);
                                                                    if (swipeRefreshLayout != null) {
                                                                        i = 2131362628;
                                                                        TextView textView = inflate.findViewById(R.id.emptyState);
                                                                        if (textView != null) {
                                                                            i = 2131362633;
                                                                            TextView textView2 = inflate.findViewById(R.id.filterText);
                                                                            if (textView2 != null) {
                                                                                i = 2131362644;
                                                                                TextView textView3 = inflate.findViewById(R.id.locationText);
                                                                                if (textView3 != null) {
                                                                                    i = 2131362660;
                                                                                    TextView textView5 = inflate.findViewById(R.id.sortText);
                                                                                    if (textView5 != null) {
                                                                                        // The layout root must itself be a LinearLayout; it
                                                                                        // is both the returned view and the container given
                                                                                        // to the status-chip listener.
                                                                                        LinearLayout linearLayout8 = (LinearLayout) inflate;
                                                                                        // FeedViews takes the root and the looked-up views
                                                                                        // positionally, so this order has to match its
                                                                                        // parameters.
                                                                                        this.views = new FeedViews(linearLayout8, frameLayout, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, chipGroup, linearLayout7, loadingIndicator, recyclerView, swipeRefreshLayout, textView, textView2, textView3, textView5);
                                                                                        // Assumes the host is ContainerMain; any other
                                                                                        // activity fails here with a ClassCastException.
                                                                                        this.mainActivity = (ContainerMain) getActivity();
                                                                                        // Two-column grid; setHasFixedSize tells
                                                                                        // RecyclerView that adapter changes do not change
                                                                                        // its own size.
                                                                                        this.views.feedRecycler.setHasFixedSize(true);
                                                                                        this.views.feedRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                                                                                        this.feedItems = new ArrayList();
                                                                                        MultiTypeAdapter adapter = new MultiTypeAdapter(getActivity(), this.feedItems);
                                                                                        this.feedAdapter = adapter;
                                                                                        this.views.feedRecycler.setAdapter(adapter);
                                                                                        MultiTypeAdapter multiTypeAdapter = this.feedAdapter;
                                                                                        // Set after construction, so the adapter has no
                                                                                        // callback before this line.
                                                                                        multiTypeAdapter.callback = this;
                                                                                        // The permission state at view creation picks
                                                                                        // locationMode and whether the 'Show Distance'
                                                                                        // prompt is visible; with permission the prompt is
                                                                                        // hidden.
                                                                                        if (NetworkUtils.hasLocationPermission(getContext())) {
                                                                                            this.views.locationPrompt.setVisibility(View.GONE);
                                                                                            this.locationMode = "show";
                                                                                        } else {
                                                                                            this.views.locationPrompt.setVisibility(View.VISIBLE);
                                                                                            this.locationMode = "none";
                                                                                        }

                                                                                        AppPreferences.getInstance(getContext()).getClass();
                                                                                        // Walkthrough of the main controls while "showcaseLaunch" is still 0
                                                                                        if (AppPreferences.getInt(0, "showcaseLaunch") == 0) {
                                                                                            // Three targets in order: the location prompt, the
                                                                                            // filter bar and the fab, which is looked up on the
                                                                                            // activity rather than on this fragment's layout.
                                                                                            ShowcaseSequence showcaseSequence = new ShowcaseSequence(getActivity());
                                                                                            LinearLayout linearLayout6 = this.views.locationPrompt;
                                                                                            showcaseTarget = new ShowcaseTarget(linearLayout6, "'Show Distance'", "Show the distance of each property from your location.");
                                                                                            showcaseTarget.outerCircleColor = R.color.showcase_location_outer;
                                                                                            showcaseTarget.targetCircleColor = R.color.showcase_location_target;
                                                                                            showcaseTarget.titleTextColor = R.color.showcase_text;
                                                                                            showcaseTarget.titleTextSize = 20;
                                                                                            showcaseTarget.descriptionTextColor = R.color.showcase_text;
                                                                                            showcaseTarget.descriptionTextSize = 17;
                                                                                            // Each target gets the same sizes and flags; only
                                                                                            // the colours and texts differ.
                                                                                            showcaseTarget.cancelable = false;
                                                                                            showcaseTarget.tintTarget = true;
                                                                                            showcaseTarget.dimColor = android.R.color.black;
                                                                                            showcaseTarget.drawShadow = true;
                                                                                            LinearLayout filterSearchContainer = this.views.filterSearchContainer;
                                                                                            ShowcaseTarget showcaseTarget22 = new ShowcaseTarget(filterSearchContainer, "'Filter Search'", "Filter your search for accurate, nearby, or desired properties.");
                                                                                            showcaseTarget22.outerCircleColor = R.color.showcase_filter_outer;
                                                                                            showcaseTarget22.targetCircleColor = R.color.showcase_filter_target;
                                                                                            showcaseTarget22.titleTextColor = R.color.showcase_filter_text;
                                                                                            showcaseTarget22.titleTextSize = 20;
                                                                                            showcaseTarget22.descriptionTextColor = R.color.showcase_filter_text;
                                                                                            showcaseTarget22.descriptionTextSize = 17;
                                                                                            showcaseTarget22.cancelable = false;
                                                                                            showcaseTarget22.tintTarget = true;
                                                                                            showcaseTarget22.dimColor = android.R.color.black;
                                                                                            showcaseTarget22.drawShadow = true;
                                                                                            View findViewById = getActivity().findViewById(R.id.fab);
                                                                                            ShowcaseTarget showcaseTarget4 = new ShowcaseTarget(findViewById, "'Add Property'", "List your property to connect with the right buyers or renters.");
                                                                                            showcaseTarget4.outerCircleColor = R.color.showcase_add_outer;
                                                                                            showcaseTarget4.targetCircleColor = R.color.showcase_add_target;
                                                                                            showcaseTarget4.titleTextColor = R.color.showcase_text;
                                                                                            showcaseTarget4.titleTextSize = 20;
                                                                                            showcaseTarget4.descriptionTextColor = R.color.showcase_text;
                                                                                            showcaseTarget4.descriptionTextSize = 17;
                                                                                            showcaseTarget4.cancelable = false;
                                                                                            showcaseTarget4.tintTarget = true;
                                                                                            showcaseTarget4.dimColor = android.R.color.black;
                                                                                            showcaseTarget4.drawShadow = true;
                                                                                            ShowcaseTarget[] showcaseTargetArr = {showcaseTarget, showcaseTarget22, showcaseTarget4};
                                                                                            Collection collection = showcaseSequence.targets;
                                                                                            // Targets go into the sequence's own collection in
                                                                                            // display order.
                                                                                            Collections.addAll(collection, showcaseTargetArr);
                                                                                            // FeedResponseHandler.onSequenceFinish stores 1
                                                                                            // under "showcaseLaunch", so the walkthrough is
                                                                                            // skipped on later views once it has run to its end.
                                                                                            showcaseSequence.listener = new FeedResponseHandler(this);
                                                                                            // The started flag keeps the sequence from starting
                                                                                            // twice; with three targets just added, the
                                                                                            // collection is not empty here.
                                                                                            if (!collection.isEmpty() && !showcaseSequence.started) {
                                                                                                showcaseSequence.started = true;
                                                                                                showcaseSequence.showNext();
                                                                                            }
                                                                                        }

                                                                                        // The stored selections under "filter_property" and
                                                                                        // "filter_location" are cleared below on each new
                                                                                        // view, so they start empty like the fragment's own
                                                                                        // filter fields.
                                                                                        FilterPreferenceEditor propertyFilter = new FilterPreferenceEditor(getContext(), "filter_property");
                                                                                        FilterPreferenceEditor locationFilter = new FilterPreferenceEditor(getContext(), "filter_location");
                                                                                        StringBuilder sb = new StringBuilder();

                                                                                        // Status chips report to FeedEventListener mode 2
                                                                                        // with an empty StringBuilder and the root layout;
                                                                                        // swipe-to-refresh goes to MultiListener mode 28.
                                                                                        this.views.statusChips.setOnCheckedStateChangeListener(new FeedEventListener(this, 2, sb, linearLayout8));
                                                                                        this.views.swipeRefresh.setOnRefreshListener(new listener.MultiListener(this, 28));
                                                                                        // Action 0 opens the sort sheet, whose choice is
                                                                                        // handled by OptionCheckedListener.
                                                                                        this.views.sortButton.setOnClickListener(new FeedActionClickListener(this, 0));
                                                                                        // Registered before the filter buttons below get
                                                                                        // their listeners, since actions 1 and 2 launch
                                                                                        // through it; the result goes to FeedEventListener
                                                                                        // mode 3 with both editors.
                                                                                        this.filterLauncher = registerForActivityResult(new StartActivityForResult(), new FeedEventListener(this, 3, propertyFilter, locationFilter));

                                                                                        propertyFilter.clear();
                                                                                        locationFilter.clear();
                                                                                        this.views.propertyFilterButton.setOnClickListener(new FeedActionClickListener(this, 1));
                                                                                        this.views.locationFilterButton.setOnClickListener(new FeedActionClickListener(this, 2));
                                                                                        // The clear button shares the two editors given to
                                                                                        // the launcher's result listener.
                                                                                        this.views.clearFiltersButton.setOnClickListener(new ClearFiltersClickListener(this, propertyFilter, locationFilter));

                                                                                        AppPreferences.getInstance(getContext()).getClass();
                                                                                        // Restores the sort value and label from the same
                                                                                        // "last_sort_feed" key the sort sheet preselects,
                                                                                        // defaulting to sortNewest.
                                                                                        setSortOrder(AppPreferences.getInt(R.id.sortNewest, "last_sort_feed"));
                                                                                        AppPreferences preferences = AppPreferences.getInstance(getContext());
                                                                                        // Both coordinates are read in one getStrings call,
                                                                                        // keyed by their preference names.
                                                                                        List<String> keys = Arrays.asList("sv_last_lat", "sv_last_long");
                                                                                        preferences.getClass();
                                                                                        HashMap atLatLon = AppPreferences.getStrings(keys);
                                                                                        this.savedLatitude = (String) atLatLon.get("sv_last_lat");
                                                                                        this.savedLongitude = (String) atLatLon.get("sv_last_long");
                                                                                        // Starts the asynchronous location read first; its
                                                                                        // answer arrives through LocationCallback only after
                                                                                        // the first loadFeed below has been sent.
                                                                                        fetchLastLocation(false);
                                                                                        String str2 = this.savedLatitude;
                                                                                        // When location is allowed and both saved
                                                                                        // coordinates exist, they become the query's
                                                                                        // lat_b/lon_b bound before the first load; otherwise
                                                                                        // the first load goes out without one.
                                                                                        if (this.locationMode.equals("show") && str2 != null) {
                                                                                            String atLon = this.savedLongitude;
                                                                                            if (atLon != null) {
                                                                                                // The saved strings are used as they are, without
                                                                                                // parsing, so whatever format was stored goes
                                                                                                // straight into the query.
                                                                                                this.latFilter = str2;
                                                                                                this.lonFilter = atLon;
                                                                                                Log.d("8080", "gggggggg:");
                                                                                                loadFeed();
                                                                                                // A tap on the location prompt reaches the default
                                                                                                // branch of FeedActionClickListener, which is the
                                                                                                // permission request.
                                                                                                this.views.locationPrompt.setOnClickListener(new FeedActionClickListener(this, 3));
                                                                                                AdView mAdView = new AdView(getContext());
                                                                                                mAdView.setAdUnitId("YOUR_AD_UNIT_ID");
                                                                                                mAdView.setAdSize(AdSize.BANNER);
                                                                                                // removeAllViews leaves the new banner as the
                                                                                                // container's only child.
                                                                                                this.views.adContainer.removeAllViews();
                                                                                                this.views.adContainer.addView(mAdView);
                                                                                                // loadAd starts an asynchronous ad request with a
                                                                                                // default AdRequest.
                                                                                                mAdView.loadAd(new AdRequest.Builder().build());
                                                                                                // This early return repeats the tail below, so both
                                                                                                // paths load the feed, wire the prompt and add the
                                                                                                // ad.
                                                                                                return linearLayout8;
                                                                                            }
                                                                                        }
                                                                                        // Reached when permission was missing at creation or
                                                                                        // a saved coordinate is null; latFilter and
                                                                                        // lonFilter stay null, so no location bound is sent.
                                                                                        Log.d("8080", "yyyyy:");
                                                                                        loadFeed();
                                                                                        this.views.locationPrompt.setOnClickListener(new FeedActionClickListener(this, 3));
                                                                                        AdView mAdView = new AdView(getContext());
                                                                                        mAdView.setAdUnitId("YOUR_AD_UNIT_ID");
                                                                                        mAdView.setAdSize(AdSize.BANNER);
                                                                                        this.views.adContainer.removeAllViews();
                                                                                        this.views.adContainer.addView(mAdView);
                                                                                        AdRequest adRequest = new AdRequest.Builder().build();
                                                                                        mAdView.loadAd(adRequest);
                                                                                        return linearLayout8;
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
        // Reached only when a required view is null; getResourceName turns the id held in i into
        // that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Picks up a permission granted while the fragment was away: only on the switch from "none" to
     * "show" does it read the last location, passing true. The prompt's visibility is not changed
     * here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.locationMode.equals("none") && NetworkUtils.hasLocationPermission(getContext())) {
            this.locationMode = "show";
            fetchLastLocation(true);
            Log.d("8080", "fedLoadedFromResume: ");
        }
    }
}
