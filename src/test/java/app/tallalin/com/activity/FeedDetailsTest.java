/*
 * Robolectric tests for a listing's details and the money it moves. They cover unlocking the
 * contact against the balance, refusal on a low balance, paying an advance and releasing it on the
 * Milestone screen, and taking back a held advance. Balances are set and checked directly through
 * Backend.state(), while the screens change through the fake Server. open() stores a session and
 * builds FeedDetails with feed extras. texts() flattens a view tree into "label|value|" text, so
 * tests can assert with contains.
 */
package app.tallalin.com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adapter.DetailsViewHolder;
import app.tallalin.com.R;
import app.tallalin.com.Server;

import backend.Backend;
import backend.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Listing details: locked contact, unlock against the balance, and the advance leading to the milestones. */
@RunWith(RobolectricTestRunner.class)
public class FeedDetailsTest {

    @Before
    public void setUp() {
        Server.fresh();
    }

    /** Signs in as a seed user and opens listing fid from the feed's extras. */
    static FeedDetails open(String mobile, String hash, int fid) {
        RuntimeEnvironment.getApplication().getSharedPreferences("device_local01", Context.MODE_PRIVATE).edit()
                .putString("mobile", mobile).putString("hash", hash).putBoolean("branding01", true).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedDetails.class).putExtra("_id", fid)
                .putExtra("_title", "Listing").putExtra("_location", "Mirpur, Dhaka").putExtra("_distance", "none")
                .putExtra("_image", 2).putExtra("_imagePath", "https://portal.example/web/media/f" + fid + "_").putExtra("_videoPath", "none");
        FeedDetails details = Robolectric.buildActivity(FeedDetails.class, intent).setup().get();
        // The wait's result is not checked, so a timeout only shows up in the caller's own
        // asserts.
        Server.await(() -> details.binding.btnFeedback.isEnabled() || !details.feedItems.isEmpty());
        return details;
    }

    static String texts(View v) {
        // Each TextView adds its text plus "|". A label and its value in adjacent views read
        // "Rent|18000 Tk (Monthly)|".
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        // Depth first in child order. A view that is neither a TextView nor a ViewGroup adds
        // nothing.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void unlockShowsTheContactAndChargesTheBalance() {
        FeedDetails details = open("01700000002", "9d367fc8eaf4603d4475c5b083828ace", 1);
        assertEquals("3 bed flat near Mirpur 10 roundabout", details.feedTitle);
        String shown = texts(details.binding.recyclerView);
        // Before unlocking, the phone row shows the locked placeholder, and the real number
        // appears nowhere.
        assertTrue(shown, shown.contains("Rent|18000 Tk (Monthly)|") && shown.contains("Phone|" + details.getString(R.string.locked_value)));
        assertFalse(shown.contains("01711000001"));

        details.binding.btnCall.performClick();
        // Confirming the unlock dialog reveals the number and charges the balance, leaving 60.
        click(ShadowDialog.getLatestDialog(), R.id.btn_loadAd);
        assertTrue(Server.await(() -> texts(details.binding.recyclerView).contains("Phone|01711000001|")));
        assertEquals(60, Backend.state().byMobile("01700000002").balance);
        // Once unlocked, the same button hands the number to the dialer.
        details.binding.btnCall.performClick();
        // The number is handed to the dialer; Robolectric has none, so the app says so.
        assertEquals("No application found for call", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDetailsSectionBoundAgainShowsEachRowOnce() {
        FeedDetails details = open("01700000002", "9d367fc8eaf4603d4475c5b083828ace", 1);
        DetailsViewHolder section = (DetailsViewHolder) details.feedAdapter.createViewHolder(details.binding.recyclerView, 0);
        details.feedAdapter.bindViewHolder(section, 0);
        // Binding the same section twice must leave one table row per detail entry, not twice as
        // many.
        details.feedAdapter.bindViewHolder(section, 0);
        assertEquals(((model.DetailsModel) details.feedItems.get(0)).details.length(), section.table.getChildCount());
    }

    @Test
    public void unlockWithLowBalanceIsRefused() {
        // Set before opening so the unlock is refused.
        Backend.state().byMobile("01700000002").balance = 10;
        FeedDetails details = open("01700000002", "9d367fc8eaf4603d4475c5b083828ace", 1);
        details.binding.btnChat.performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        click(unlock, R.id.btn_loadAd);
        // A new dialog replaces the unlock dialog and carries the refusal text.
        assertTrue(Server.await(() -> ShadowDialog.getLatestDialog() != unlock));
        String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("is too low"));
        // The refusal charges nothing and keeps the contact locked.
        assertEquals(10, Backend.state().byMobile("01700000002").balance);
        assertTrue(texts(details.binding.recyclerView).contains("Phone|" + details.getString(R.string.locked_value)));
    }

    @Test
    public void advanceThenReleaseOnTheMilestones() {
        // Paying the advance takes 6000 of these 10000, leaving 4000, and moves the screen from
        // page 0 to page 1.
        Backend.state().byMobile("01700000003").balance = 10000;
        FeedDetails details = open("01700000003", "3cf3ae0142a089a4db13575e3319c552", 2);
        assertEquals(0, details.currentPage);
        details.binding.btnFeedback.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.btn_unlock_agree);
        assertTrue(Server.await(() -> details.currentPage == 1));
        assertEquals(4000, Backend.state().byMobile("01700000003").balance);

        details.binding.btnFeedback.performClick();
        // After the advance, the same button opens the milestones instead of the dialog.
        Intent next = shadowOf(details).getNextStartedActivity();
        Milestone milestone = Robolectric.buildActivity(Milestone.class, next).setup().get();
        assertTrue(Server.await(() -> texts((View) milestone.binding.table).contains("Amount|6000 Tk|")));
        assertEquals(View.VISIBLE, ((View) milestone.binding.addButton).getVisibility());
        ((View) milestone.binding.addButton).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.confirm_positive_button);
        assertTrue(Server.await(() -> texts((View) milestone.binding.table).contains("State|Released|")));
        assertEquals(View.GONE, ((View) milestone.binding.addButton).getVisibility());
        // Releasing pays the 6000 to 01700000001, written as a sum so the amount stays apart from
        // the 850 that account holds otherwise.
        assertEquals(850 + 6000, Backend.state().byMobile("01700000001").balance);
    }

    @Test
    public void takeBackReturnsTheHeldAdvanceAndReopensTheListing() {
        // Signed in as 01700000001, the account whose 9000 advance on listing 4 is held.
        RuntimeEnvironment.getApplication().getSharedPreferences("device_local01", Context.MODE_PRIVATE).edit()
                .putString("mobile", "01700000001").putString("hash", "5f2b9c1e7a4d4e0b9a6c3d8e1f2a7b40").commit();
        Milestone milestone = Robolectric.buildActivity(Milestone.class,
                new Intent(RuntimeEnvironment.getApplication(), Milestone.class).putExtra("_fid", 4)).setup().get();
        assertTrue(Server.await(() -> texts((View) milestone.binding.table).contains("State|Held|")));
        ((View) milestone.binding.backButton).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.dialog_positive_button);
        assertTrue(Server.await(() -> texts((View) milestone.binding.table).contains("State|Taken back|")));
        assertEquals(View.GONE, ((View) milestone.binding.backButton).getVisibility());
        // Taking back adds the 9000 to the 850, hides the button and returns the listing to
        // ACTIVE.
        assertEquals(850 + 9000, Backend.state().byMobile("01700000001").balance);
        assertEquals(State.ACTIVE, Backend.state().listing(4).status);
    }
}
