/*
 * Drives the post form's media step, its ID-photo step and the upload against the test backend.
 * Each test builds the form through open, which signs a seed user in and jumps to step 5 with the
 * earlier fields written straight into formData. The helpers pick, date and press then stand in
 * for the user's picker, date sheet and dialog taps. Uploads finish after the click, so outcomes
 * go through Server.await on the view model's uploadState. The backend State is then read for
 * listings, stored media and balances.
 */
package app.tallalin.com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.addfeed.form.FeedMediaFragment;
import app.addfeed.form.IdImagesFragment;
import app.tallalin.com.R;
import app.tallalin.com.Server;
import app.thumbnail.AppPreferences;

import backend.Backend;
import backend.State;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Steps 5 and 6 of the post form and the upload: photos, dates, video, ID photos, the charge. */
@RunWith(RobolectricTestRunner.class)
public class PostUploadTest {
    /**
     * In these tests RAHIM reaches the media step with the continue button hidden and submits from
     * there. NUSRAT starts with idVerified false and the continue button shown, so her post passes
     * through IdImagesFragment.
     */
    private static final String RAHIM = "01700000001", NUSRAT = "01700000003";

    @Before
    public void fresh() {
        // The tests count on the seed data, such as RAHIM holding three listings and a balance of
        // 850, so the shared state is renewed before each test.
        Server.fresh();
    }

    /** The form of a signed-in user, at step 5 with steps 1 to 4 filled. */
    private static AddNewFeed open(String mobile, String charge) {
        // The seed user's mobile and hash go into the preferences before the activity is built,
        // together with a country, so the form starts signed in.
        State.User user = Backend.state().byMobile(mobile);
        AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        AppPreferences.preferences.edit().putString("mobile", mobile).putString("hash", user.hash)
                .putString("device_country", "Bangladesh").commit();
        // The charge arrives twice: raw, as in "100", "free" or "ads", and with " Tk" appended for
        // display.
        AddNewFeed activity = Robolectric.buildActivity(AddNewFeed.class, new Intent().putExtra("tolet_charge", charge)
                .putExtra("tolet_charge_amount", charge + " Tk")).setup().get();
        // Wait for the first page fragment before touching formData or the pager.
        assertTrue(Server.await(() -> activity.getSupportFragmentManager().getFragments().size() > 0));
        // Steps 1 to 4 are filled by writing their fields directly instead of going through their
        // screens.
        activity.formData.put("type", "Family");
        activity.formData.put("district", "Dhaka");
        activity.formData.put("area", "Mirpur");
        activity.formData.put("rent_price", "12000");
        // Page index 4 is step 5, counting from zero. The one-second idle lets the page attach its
        // views before step looks for it.
        activity.binding.viewPager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /**
     * Idles first, then returns the first fragment of the type that has a view, which skips pages
     * whose views are not created. If none matches it fails with an AssertionError naming the
     * type.
     */
    private static <T extends Fragment> T step(AddNewFeed activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A picked photo (an app drawable, which the test's image views can show). */
    private static Uri photo(String name) {
        // Only the query differs between names, so every URI is distinct but all of them load the
        // same drawable.
        return Uri.parse("android.resource://app.tallalin.com/drawable/placeholder_image?" + name);
    }

    /** Clicks the view, then answers the picker it opened with the files. */
    private static void pick(AddNewFeed activity, View button, Uri... uris) {
        button.performClick();
        Intent data = new Intent();
        // The first URI starts the clip and any others are added after it.
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) clip.addItem(new ClipData.Item(uris[i]));
        data.setClipData(clip);
        // The data URI is set only for a single pick. For several picks it is null and the clip
        // alone carries them.
        data.setData(uris.length == 1 ? uris[0] : null);
        // The result goes to the request the click started. If the click started nothing,
        // getNextStartedActivityForResult gives null and this line throws.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
    }

    /**
     * Writes a temp file of 96 × 1024 zero bytes and registers its duration with Robolectric's
     * shadow retriever under that file's data source. A duration read from the URI then returns
     * millis.
     */
    private static Uri video(long millis) throws Exception {
        File f = File.createTempFile("video", ".mp4");
        Files.write(f.toPath(), new byte[96 * 1024]);
        Uri uri = Uri.fromFile(f);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        return uri;
    }

    /** Opens the date sheet from the row and takes the date it shows. */
    private static void date(View row) {
        row.performClick();
        // Done accepts whatever date the sheet preselected.
        ShadowDialog.getLatestDialog().findViewById(R.id.doneButton).performClick();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Whether the latest dialog is showing this text. */
    private static boolean shows(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return ShadowDialog.getLatestDialog().isShowing() && !found.isEmpty();
    }

    /** The latest dialog's button with this text. */
    private static void press(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void mediaStepRefusesFewPhotosMissingDatesAndLongVideos() throws Exception {
        AddNewFeed activity = open(RAHIM, "100");
        FeedMediaFragment media = step(activity, FeedMediaFragment.class);
        // Submitting with nothing picked raises two complaints at once: a toast for too few images
        // and an inline error for the missing availability date.
        media.binding.submitLayout.performClick();
        assertEquals("Select Minimum 2 Additional Images", toast());
        assertEquals(activity.getString(R.string.availability_required), media.binding.availabilityError.getText().toString());

        // Two photos meet the minimum, and only the availability date is set. The deadline error
        // therefore replaces the availability error.
        pick(activity, media.binding.pickImagesLayout, photo("a"), photo("b"));
        assertEquals(2, activity.selectedItems.size());
        date(media.binding.availabilityLayout);
        media.binding.submitLayout.performClick();
        assertEquals(activity.getString(R.string.deadline_required), media.binding.deadlineError.getText().toString());
        assertEquals("", media.binding.availabilityError.getText().toString());
        // A refused submit writes nothing into formData, not even the date that was already
        // chosen.
        assertFalse(activity.formData.containsKey("available"));

        // 300001 ms is one millisecond past five minutes (300000 ms), so the video is refused and
        // pendingUri stays null.
        pick(activity, media.binding.pickVideoLayout, video(300001));
        assertEquals("Max 5 minutes allowed", ShadowToast.getTextOfLatestToast());
        assertNull(activity.pendingUri);
    }

    /** Pictures, both dates, then submit. */
    private static void fill(AddNewFeed activity, FeedMediaFragment media, int photos) throws Exception {
        Uri[] uris = new Uri[photos];
        for (int i = 0; i < photos; i++) uris[i] = photo("p" + i);
        pick(activity, media.binding.pickImagesLayout, uris);
        date(media.binding.availabilityLayout);
        date(media.binding.deadlineLayout);
    }

    @Test
    public void freePostUploadsItsVideoWithProgressAndShowsInTheFeed() throws Exception {
        // With postFee 0 and the charge "free", no fee dialog appears and the balance stays at
        // 850.
        Backend.state().settings.postFee = 0;
        AddNewFeed activity = open(RAHIM, "free");
        FeedMediaFragment media = step(activity, FeedMediaFragment.class);
        assertTrue(Server.await(() -> media.binding.continueButton.getVisibility() == View.GONE));
        fill(activity, media, 3);
        // The first facility chip is the one saved as "[Gas]".
        media.binding.chipGroup.getChildAt(0).performClick();
        pick(activity, media.binding.pickVideoLayout, video(60000));
        assertTrue(Server.await(() -> media.binding.videoActionLayout.getVisibility() == View.VISIBLE));
        media.binding.submitLayout.performClick();
        assertTrue(Server.await(() -> "success".equals(activity.viewModel.uploadState.getValue())));

        // RAHIM already has three seed listings, so the new one sits at index 3.
        State.Listing listing = Backend.state().listingsOf(RAHIM).get(3);
        assertEquals(3, listing.images.size());
        assertEquals("[Gas]", listing.facilities.toString());
        // The stored video holds exactly the 98304 bytes that video wrote.
        assertEquals(96 * 1024, Backend.state().media.get(listing.video).length);
        assertEquals(100, activity.uploadProgress.getProgress());
        assertEquals(850, Backend.state().byMobile(RAHIM).balance);
        try (InputStream in = new URL("https://rentals.example/v1/feed/feed_list.php").openStream()) {
            // The trailing comma keeps a shorter id from matching a longer one: id 1 would
            // otherwise match "id":12.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"id\":" + listing.id + ","));
        }
        // OK on the success dialog closes the form.
        press(activity.getString(android.R.string.ok));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feePostAsksFirstThenTakesTheFee() throws Exception {
        AddNewFeed activity = open(RAHIM, "100");
        FeedMediaFragment media = step(activity, FeedMediaFragment.class);
        fill(activity, media, 2);
        media.binding.submitLayout.performClick();
        // Right after submit there are still three listings, because the fee must be agreed to
        // before anything is posted.
        assertEquals(3, Backend.state().listingsOf(RAHIM).size());
        press("Agree and Submit");
        assertTrue(Server.await(() -> "success".equals(activity.viewModel.uploadState.getValue())));
        assertEquals(4, Backend.state().listingsOf(RAHIM).size());
        // 850 minus the 100 charge leaves 750.
        assertEquals(750, Backend.state().byMobile(RAHIM).balance);
    }

    @Test
    public void idStepRefusesAMissingSideThenSendsBoth() throws Exception {
        AddNewFeed activity = open(NUSRAT, "100");
        FeedMediaFragment media = step(activity, FeedMediaFragment.class);
        assertTrue(Server.await(() -> media.binding.continueButton.getVisibility() == View.VISIBLE));
        fill(activity, media, 2);
        media.binding.continueButton.performClick();
        IdImagesFragment ids = step(activity, IdImagesFragment.class);
        View submit = (View) ids.binding.submitLayout;
        submit.performClick();
        // With neither side picked, the front side is reported first. The back side is checked
        // only once the front is present.
        assertEquals("ID Front-Side Image Require", toast());
        pick(activity, (View) ids.binding.frontImageLayout, photo("front"));
        submit.performClick();
        assertEquals("ID Back-Side Image Require", toast());
        // With one side missing, no verification reaches the backend.
        assertFalse(Backend.state().byMobile(NUSRAT).idVerified);

        pick(activity, (View) ids.binding.backImageLayout, photo("back"));
        submit.performClick();
        // Sending both sides verifies the user, and the fee dialog for the post then opens.
        assertTrue(Server.await(() -> Backend.state().byMobile(NUSRAT).idVerified && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()));
        press("Agree and Submit");
        assertTrue(Server.await(() -> "success".equals(activity.viewModel.uploadState.getValue())));
        // NUSRAT ends at 180 once the 100 charge is taken.
        assertEquals(180, Backend.state().byMobile(NUSRAT).balance);
    }

    @Test
    public void shortBalanceIsRefusedOrPostsFreeForAnAd() throws Exception {
        // 50 is below the charge of 100 used next.
        Backend.state().byMobile(RAHIM).balance = 50;
        AddNewFeed refused = open(RAHIM, "100");
        FeedMediaFragment media = step(refused, FeedMediaFragment.class);
        fill(refused, media, 2);
        media.binding.submitLayout.performClick();
        press("Agree and Submit");
        assertTrue(Server.await(() -> "failed".equals(refused.viewModel.uploadState.getValue())));
        assertTrue(shows("Low balance"));
        // The low-balance refusal posts nothing, so RAHIM still has three listings.
        assertEquals(3, Backend.state().listingsOf(RAHIM).size());

        // With ads allowed the short balance gets "ads": the post goes up at once, then the ad is offered.
        Backend.state().settings.adsPost = true;
        AddNewFeed ads = open(RAHIM, "ads");
        FeedMediaFragment adsMedia = step(ads, FeedMediaFragment.class);
        fill(ads, adsMedia, 2);
        adsMedia.binding.submitLayout.performClick();
        assertTrue(Server.await(() -> "success".equals(ads.viewModel.uploadState.getValue())));
        assertEquals(4, Backend.state().listingsOf(RAHIM).size());
        // The "ads" route posts without charging, so the balance stays 50.
        assertEquals(50, Backend.state().byMobile(RAHIM).balance);
        press("Watch Ads");
        // Watching the ad ends in the deposit-success dialog, and its OK closes the form.
        assertTrue(Server.await(() -> shows(ads.getString(R.string.dep_success))));
        press(ads.getString(android.R.string.ok));
        assertTrue(ads.isFinishing());
    }
}
