/*
 * Exercises the feed page of the main container under Robolectric against the seeded back-end. It
 * covers list order, card binding and clicks, refresh failure, sort, type chips, the add button
 * and its balance check, filter results, the location permission paths and the first-run
 * walkthrough. setUp reseeds the back-end, stores settings and a signed-in account, and sets the
 * network country. The helpers start the container, wait for a FeedFragment whose loading
 * indicator is gone, and read card ids in adapter order. Each asynchronous step is awaited through
 * Server.await.
 */
package app.feed.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.adapter.DetailViewHolder;

import app.tallalin.com.R;
import app.tallalin.com.Server;
import app.tallalin.com.activity.ContainerMain;
import app.thumbnail.RequestManager;

import backend.Backend;

import com.android.volley.RequestQueue;

import listener.MultiListener;

import com.getkeepsafe.taptargetview.TapTargetView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import model.CardModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedFragmentTest {
    /**
     * These are the app's device_local01 preferences, written to set up each test and read to
     * check what the app saved.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Reseeding before each test keeps edits, such as a cleared listing status or a changed
        // bedroom count, from leaking into the next test.
        Server.fresh();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("bd");
        this.prefs = app.getSharedPreferences("device_local01", Context.MODE_PRIVATE);
        // showcaseLaunch 1 keeps the walkthrough away; the walkthrough test writes 0 and expects
        // the app to set it to 1. commit() writes synchronously, so the values are in place before
        // any activity starts.
        this.prefs.edit().putBoolean("branding01", true).putString("app_lang", "en").putString("device_country", "Bangladesh")
                .putInt("showcaseLaunch", 1).commit();
        // Signs in as the account whose add button opens the posting form directly.
        signIn("01700000001", "5f5ea926a786f8d446ab6f80fc4f8a3b");
    }

    private void signIn(String mobile, String hash) {
        this.prefs.edit().putString("mobile", mobile).putString("hash", hash).commit();
    }

    /**
     * Waits twice: first until the frame holds a FeedFragment, then until its loading indicator is
     * gone, which the tests take as the feed request having answered. Only the second wait is
     * asserted.
     */
    private static FeedFragment feedOf(ContainerMain main) {
        Server.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof FeedFragment);
        FeedFragment feed = (FeedFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertTrue(Server.await(() -> feed.views.loadingIndicator.getVisibility() == View.GONE));
        return feed;
    }

    /**
     * Adapter items are untyped, so each one is cast to CardModel to read its id.
     */
    private static List<Integer> ids(FeedFragment feed) {
        List<Integer> ids = new ArrayList<>();
        for (Object card : feed.feedAdapter.items) {
            ids.add(((CardModel) card).id);
        }
        return ids;
    }

    private static ContainerMain start() {
        return Robolectric.buildActivity(ContainerMain.class).setup().get();
    }

    @Test
    public void feedFillsGridAndCardOpensDetails() {
        ContainerMain main = start();
        FeedFragment feed = feedOf(main);
        // With no sort, filter or location set, the seeded listings arrive in the order 5, 2, 3,
        // 1.
        assertEquals(List.of(5, 2, 3, 1), ids(feed));
        assertEquals(4, feed.views.feedRecycler.getAdapter().getItemCount());
        assertEquals(View.GONE, feed.views.emptyState.getVisibility());
        assertEquals(View.VISIBLE, ((View) main.binding.badgeView).getVisibility());
        assertTrue(((View) main.binding.fab).isEnabled());
        // The push token is saved asynchronously, so the test awaits it rather than reading it at
        // once.
        assertTrue(Server.await(() -> this.prefs.contains("fcm_token")));
        View card = feed.views.feedRecycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Agrabad, Chattogram", ((TextView) card.findViewById(R.id.subtitle_view)).getText().toString());
        card.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals("app.tallalin.com.activity.FeedDetails", details.getComponent().getClassName());
        assertEquals(5, details.getIntExtra("_id", 0));
        // Without a location grant, each card carries the distance none, and the click passes that
        // on as _distance.
        assertEquals("none", details.getStringExtra("_distance"));
    }

    @Test
    public void aRecycledCardShowsNoDistanceOrVideoItsListingLacks() {
        FeedFragment feed = feedOf(start());
        // Gives the first listing a distance and a video and binds one holder to it. It then
        // rebinds the same holder to the second listing, which has neither, so the label and badge
        // must hide again rather than keep the old values.
        CardModel near = (CardModel) feed.feedItems.get(0);
        near.distance = "855 m";
        near.videoPath = "https://portal.example/web/media/f5_video.mp4";
        DetailViewHolder card = (DetailViewHolder) feed.feedAdapter.createViewHolder(feed.views.feedRecycler, 0);
        feed.feedAdapter.bindViewHolder(card, 0);
        assertEquals(View.VISIBLE, card.badge.getVisibility());
        feed.feedAdapter.bindViewHolder(card, 1);
        assertEquals(View.GONE, card.labelView.getVisibility());
        assertEquals(View.GONE, card.badge.getVisibility());
    }

    @Test
    public void pullToRefreshStopsWhenTheFeedRequestFails() {
        FeedFragment feed = feedOf(start());
        // A listing without a status makes the stand-in answer 500.
        Backend.state().listing(1).status = null;
        // Mimics a pull: the spinner is shown, then the refresh callback is called directly.
        // Because listing 1 has no status, the reload fails, and the spinner must still stop.
        feed.views.swipeRefresh.setRefreshing(true);
        new MultiListener(feed, 28).onRefresh();
        assertTrue(Server.await(() -> feed.views.loadingIndicator.getVisibility() == View.GONE));
        assertFalse(feed.views.swipeRefresh.isRefreshing());
    }

    @Test
    public void sortChoiceReordersAndIsKeptWhenFeedStartsAgain() {
        ContainerMain main = start();
        FeedFragment feed = feedOf(main);
        // The sort button opens a dialog; choosing low to high must close the dialog and reload
        // the feed.
        feed.views.sortButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.sortLowHigh).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(Server.await(() -> feed.views.loadingIndicator.getVisibility() == View.GONE));
        // Sorting cheapest first gives the order 2, 5, 1, 3.
        assertEquals(List.of(2, 5, 1, 3), ids(feed));

        ((BottomNavigationView) main.binding.bottomNavigation).setSelectedItemId(R.id.nav_feed);
        // Reselecting the feed tab builds a new fragment, as asserted below. It must show the same
        // sort label and order, so the choice outlives the fragment.
        FeedFragment again = feedOf(main);
        assertTrue(again != feed);
        assertEquals("Price (L-H)", again.views.sortText.getText().toString());
        assertEquals(List.of(2, 5, 1, 3), ids(again));
    }

    @Test
    public void typeWithoutListingsShowsEmptyState() {
        FeedFragment feed = feedOf(start());
        // This type chip matches no listings, so the empty state shows and the list becomes
        // INVISIBLE, not GONE. Clicking the chip again deselects it and brings back all four
        // listings.
        feed.views.root.findViewById(R.id.chip12).performClick();
        assertTrue(Server.await(() -> feed.views.emptyState.getVisibility() == View.VISIBLE));
        assertEquals(View.INVISIBLE, feed.views.feedRecycler.getVisibility());
        feed.views.root.findViewById(R.id.chip12).performClick();
        assertTrue(Server.await(() -> feed.feedAdapter.items.size() == 4));
    }

    @Test
    public void addButtonOpensFormOrLowBalanceDialog() {
        ContainerMain main = start();
        feedOf(main);
        ((View) main.binding.fab).performClick();
        // The first account's add button opens the form at once and passes the posting charge as
        // the string 100.
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals("app.tallalin.com.activity.AddNewFeed", form.getComponent().getClassName());
        assertEquals("100", form.getStringExtra("tolet_charge"));

        // After the stored account changes, a new container's add button starts nothing and shows
        // a dialog instead. The dialog's Add Balance button opens the deposit web page.
        signIn("01700000002", "9d367fc8eaf4603d4475c5b083828ace");
        ContainerMain poor = start();
        feedOf(poor);
        ((View) poor.binding.fab).performClick();
        assertNull(shadowOf(poor).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        find((ViewGroup) dialog.getWindow().getDecorView(), "Add Balance").performClick();
        Intent deposit = shadowOf(poor).getNextStartedActivity();
        assertEquals("https://listings.example/web/deposit", deposit.getStringExtra("PAGE_URL"));
    }

    /**
     * Searches the view tree depth-first for a Button whose text equals the given text exactly,
     * and returns null when none matches.
     */
    private static View find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals(text)) {
                return child;
            }
            View found = child instanceof ViewGroup ? find((ViewGroup) child, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void filterResultsChangeFeedAndClearRestoresAll() {
        ContainerMain main = start();
        FeedFragment feed = feedOf(main);
        // Raising listing 1 to eight bedrooms makes it the only match for 7+. Three values are
        // sent, bedroom 7+ and the two facilities, and the label then reads Filter (3).
        Backend.state().listing(1).bedroom = 8;
        feed.views.propertyFilterButton.performClick();
        // The filter screen is started for a result, and receiveResult hands the test's reply back
        // as if that screen had finished with it.
        ShadowActivity.IntentForResult launched = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("filter", launched.intent.getStringExtra("filter_s"));
        shadowOf(main).receiveResult(launched.intent, Activity.RESULT_OK, new Intent().putExtra("filter_apply", "filter")
                .putExtra("bedroom", "7+").putExtra("bathroom", "").putExtra("balcony", "").putExtra("facility", "Gas,Lift,"));
        assertTrue(Server.await(() -> feed.views.loadingIndicator.getVisibility() == View.GONE));
        assertEquals(List.of(1), ids(feed));
        assertEquals("Filter (3)", feed.views.filterText.getText().toString());
        assertEquals(View.VISIBLE, feed.views.clearFiltersButton.getVisibility());

        feed.views.propertyFilterButton.performClick();
        launched = shadowOf(main).getNextStartedActivityForResult();
        // Resetting the property filter, then applying district Dhaka with area Dhanmondi, leaves
        // only listing 3. The area becomes the location label, and the property label drops its
        // count.
        shadowOf(main).receiveResult(launched.intent, Activity.RESULT_OK, new Intent().putExtra("filter_reset", "filter"));
        assertTrue(Server.await(() -> feed.views.loadingIndicator.getVisibility() == View.GONE));
        feed.views.locationFilterButton.performClick();
        launched = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(launched.intent, Activity.RESULT_OK, new Intent().putExtra("filter_apply", "location")
                .putExtra("District", "Dhaka").putExtra("Area", (CharSequence) "Dhanmondi"));
        assertTrue(Server.await(() -> feed.views.loadingIndicator.getVisibility() == View.GONE));
        assertEquals(List.of(3), ids(feed));
        assertEquals("Filter", feed.views.filterText.getText().toString());
        assertEquals("Dhanmondi", feed.views.locationText.getText().toString());
        assertEquals(1, feed.activeFilterCount);

        // Clear drops every filter: all four listings return, the location label resets, and the
        // clear button hides.
        feed.views.clearFiltersButton.performClick();
        assertTrue(Server.await(() -> feed.views.loadingIndicator.getVisibility() == View.GONE));
        assertEquals(4, ids(feed).size());
        assertEquals("Location", feed.views.locationText.getText().toString());
        assertEquals(View.GONE, feed.views.clearFiltersButton.getVisibility());
    }

    /** The phone's last known fix, about 855 m from listing 1 in Mirpur. */
    private static LocationManager placePhone() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.8);
        here.setLongitude(90.365);
        Context app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Robolectric serves this position from getLastKnownLocation, and the returned manager
        // lets a test clear it later.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        return manager;
    }

    @Test
    public void grantedLocationGivesDistancesAndIsSaved() {
        LocationManager manager = placePhone();
        ContainerMain main = start();
        FeedFragment feed = feedOf(main);
        assertEquals("none", ((CardModel) feed.feedAdapter.items.get(0)).distance);
        // Robolectric shows no permission dialog, so the test grants fine location in the shadow
        // app and delivers the result itself with the prompt's request code; 0 is
        // PERMISSION_GRANTED. Afterwards the prompt must hide, distances must fill in, and the
        // latitude must be saved as text.
        feed.views.locationPrompt.performClick();
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(code, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{0, 0});
        assertEquals(View.GONE, feed.views.locationPrompt.getVisibility());
        assertTrue(Server.await(() -> !feed.feedItems.isEmpty() && !((CardModel) feed.feedItems.get(0)).distance.equals("none")));
        assertEquals("23.8", this.prefs.getString("sv_last_lat", null));
        CardModel mirpur = (CardModel) feed.feedItems.get(ids(feed).indexOf(1));
        assertEquals("855 m", mirpur.distance);

        // With no position available, a new feed still shows 855 m for listing 1, which relies on
        // the saved coordinates.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        FeedFragment next = feedOf(start());
        assertEquals("855 m", ((CardModel) next.feedItems.get(ids(next).indexOf(1))).distance);
    }

    @Test
    public void deniedLocationExplainsThenToastOrSettings() {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        ContainerMain main = null;
        // Runs the denial twice with a new container each time; -1 is PERMISSION_DENIED. The
        // explanation dialog's negative button is pressed first and its positive button second.
        // Either way the mode stays none and the prompt stays visible. The negative path leaves a
        // toast, and the positive path opens the app's settings page.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            main = start();
            FeedFragment feed = feedOf(main);
            feed.views.locationPrompt.performClick();
            main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, location, new int[]{-1, -1});
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("none", feed.locationMode);
            assertEquals(View.VISIBLE, feed.views.locationPrompt.getVisibility());
        }
        assertEquals("Permissions required to open the map", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void interruptedLocationRequestIsNoGrant() {
        ContainerMain main = start();
        FeedFragment feed = feedOf(main);
        feed.views.locationPrompt.performClick();
        // Empty arrays are what the platform delivers when the request is interrupted, and the
        // feed must treat this as no grant.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        ShadowLooper.idleMainLooper();
        assertEquals("none", feed.locationMode);
        assertEquals(View.VISIBLE, feed.views.locationPrompt.getVisibility());
    }

    @Test
    public void startWithLocationHeldAndNothingSavedShowsEachListingOnce() {
        placePhone();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AtomicInteger feedReplies = new AtomicInteger();
        // Counts finished feed_list.php requests on the app's Volley queue. With the permission
        // held and no saved position, two feed replies are expected, yet each listing must appear
        // only once.
        RequestManager.getInstance(app).queue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && request.getUrl().contains("feed_list.php")) {
                feedReplies.incrementAndGet();
            }
        });
        FeedFragment feed = feedOf(start());
        assertTrue(Server.await(() -> feedReplies.get() == 2));
        assertEquals(List.of(5, 2, 3, 1), ids(feed));
    }

    @Test
    public void walkthroughShownUntilSeenThenNever() {
        this.prefs.edit().putInt("showcaseLaunch", 0).commit();
        // visible() attaches the window, so the targets are laid out and have window positions to
        // tap.
        ContainerMain main = Robolectric.buildActivity(ContainerMain.class).setup().visible().get();
        FeedFragment feed = feedOf(main);
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        for (View target : new View[]{feed.views.locationPrompt, feed.views.filterSearchContainer, (View) main.binding.fab}) {
            assertEquals(0, this.prefs.getInt("showcaseLaunch", 0));
            // Each target appears after a delay. Idling two seconds of looper time lets it be
            // added as the decor view's last child, and the flag must stay 0 until all three
            // targets are seen.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            View tap = decor.getChildAt(decor.getChildCount() - 1);
            assertTrue(tap instanceof TapTargetView);
            int[] at = new int[2];
            target.getLocationInWindow(at);
            // Taps the centre of the target in window coordinates with a down event followed by an
            // up event.
            float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
            tap.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            tap.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // After the third tap the flag is 1, and leaving the feed and opening it again shows no
        // walkthrough.
        assertEquals(1, this.prefs.getInt("showcaseLaunch", 0));
        ((BottomNavigationView) main.binding.bottomNavigation).setSelectedItemId(R.id.nav_account);
        ((BottomNavigationView) main.binding.bottomNavigation).setSelectedItemId(R.id.nav_feed);
        feedOf(main);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(decor.getChildAt(decor.getChildCount() - 1) instanceof TapTargetView);
    }
}
