/*
 * Robolectric tests for the account screens: the purchase list, the transaction list and its type
 * chips, a recycled transaction row, support contact, log out, and the in-app web page with its
 * JavaScript bridge. Each test first calls Server.fresh() and writes a signed-in session into the
 * "device_local01" preferences. Each screen then loads its rows asynchronously, so a test polls
 * with Server.await (for example until a RecyclerView has an adapter) before it reads `items`.
 * Clicks are then checked through the activity Robolectric records as started next.
 */
package app.tallalin.com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StatusViewHolder;
import app.tallalin.com.R;
import app.tallalin.com.Server;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

import model.ProfileModel;
import model.StatusModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Kept so the log-out test can check that the same preferences file ends up empty.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Server.fresh();
        this.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("device_local01", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the session is stored before any activity is built.
        // The mobile and hash come back in the web page URL, and support_number is what the
        // support screen copies.
        this.prefs.edit().putBoolean("branding01", true).putString("device_country", "Bangladesh").putString("ads_webview", "no")
                .putString("support_number", "8801700000000").putString("mobile", "01700000001")
                .putString("hash", "5f2b9c1e7a4d4e0b9a6c3d8e1f2a7b40").commit();
    }

    /**
     * Keeps row order so tests can compare whole lists. The cast throws if the screen holds
     * anything but StatusModel rows.
     */
    private static List<String> titles(Transactions screen) {
        List<String> titles = new ArrayList<>();
        for (Object row : screen.items) titles.add(((StatusModel) row).title);
        return titles;
    }

    @Test
    public void purchasesListWhatTheUserPaidFor() {
        Purchase screen = Robolectric.buildActivity(Purchase.class).setup().get();
        RecyclerView list = (RecyclerView) screen.binding.recycler;
        assertTrue(Server.await(() -> list.getAdapter() != null));
        // The purchase list is expected to hold exactly this one row, checked on the next lines.
        ProfileModel row = (ProfileModel) screen.items.get(0);
        assertEquals(List.of("Room to sublet, Dhanmondi 15", "Advanced"), List.of(row.name, row.status));
        assertEquals(1, screen.items.size());
        // Without measure and layout the RecyclerView creates no child views, and getChildAt(0)
        // would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        // The row's click opens the details of listing 4 with a positive image count.
        assertEquals(4, details.getIntExtra("_id", 0));
        assertTrue(details.getIntExtra("_image", 0) > 0);
    }

    @Test
    public void transactionsListByTypeStartingWithThePagesType() {
        // The "withdraw" type selects the first list, whose three rows are asserted below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Transactions.class).putExtra("transType", "withdraw");
        Transactions screen = Robolectric.buildActivity(Transactions.class, intent).setup().get();
        assertTrue(Server.await(() -> ((RecyclerView) screen.binding.f).getAdapter() != null));
        assertEquals(List.of("Advance for listing 4, held", "Post fee for listing 5", "Post fee for listing 2"), titles(screen));
        assertEquals("-9000 Tk", ((StatusModel) screen.items.get(0)).detail);
        ((Chip) screen.binding.d).setChecked(true);
        assertTrue(Server.await(() -> titles(screen).size() == 2));
        assertEquals(List.of("Nusrat Jahan joined with your code", "Deposit of 10000 Tk"), titles(screen));
    }

    @Test
    public void aRecycledTransactionRowShowsOnlyItsOwnAmount() {
        Transactions screen = Robolectric.buildActivity(Transactions.class).setup().get();
        RecyclerView list = (RecyclerView) screen.binding.f;
        assertTrue(Server.await(() -> list.getAdapter() != null));
        // Appends a row with null as its third argument. The assertions below expect that row to
        // show an empty detail.
        screen.adapter.items.add(new StatusModel("Bonus", "2025-05-01 10:00", null, 1));
        // One holder is bound first to row 0 and then to the appended row, the way the list reuses
        // a scrolled-off row. The empty detail shows that row 0's amount is not left behind.
        StatusViewHolder row = (StatusViewHolder) screen.adapter.createViewHolder(list, 0);
        screen.adapter.bindViewHolder(row, 0);
        screen.adapter.bindViewHolder(row, screen.adapter.items.size() - 1);
        assertEquals("", row.detailView.getText().toString());
        // Binding back to row 0 after the appended row must leave no icon drawable on the holder.
        screen.adapter.bindViewHolder(row, 0);
        assertNull(row.icon.getDrawable());
    }

    @Test
    public void supportCopiesTheNumberWithoutWhatsApp() {
        Support screen = Robolectric.buildActivity(Support.class).setup().get();
        // The click puts support_number on the clipboard instead of opening a chat app.
        screen.findViewById(R.id.phoneLayout).performClick();
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("8801700000000", clip.getPrimaryClip().getItemAt(0).getText().toString());
        screen.findViewById(R.id.liveSupportLayout).performClick();
        assertEquals("https://listings.example/web/support", shadowOf(screen).getNextStartedActivity().getStringExtra("PAGE_URL"));
    }

    @Test
    public void logOutClearsTheSessionAndRestartsAtWelcome() {
        MoreSetting screen = Robolectric.buildActivity(MoreSetting.class).setup().get();
        screen.findViewById(R.id.aboutAppButton).performClick();
        assertEquals("https://listings.example/page/policy.html", shadowOf(screen).getNextStartedActivity().getStringExtra("PAGE_URL"));
        // This button logs out. It empties every preference, starts Welcome and finishes the
        // screen.
        screen.findViewById(R.id.termButton).performClick();
        assertTrue(this.prefs.getAll().isEmpty());
        assertEquals(Welcome.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void webPageCarriesTheSessionStripsAdsAndGoesBackInThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebView.class)
                .putExtra("PAGE_NAME", "Deposit").putExtra("PAGE_URL", "https://listings.example/web/deposit").putExtra("Go_back", true);
        MyWebView screen = Robolectric.buildActivity(MyWebView.class, intent).setup().get();
        ShadowWebView web = shadowOf(screen.webView);
        // The page URL gets mobile, hash and country (as c) from the preferences, in that order.
        assertEquals("https://listings.example/web/deposit?mobile=01700000001&hash=5f2b9c1e7a4d4e0b9a6c3d8e1f2a7b40&c=Bangladesh",
                web.getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the page-finished callback is called by hand. It
        // hides the spinner and runs a script that targets ins.adsbygoogle.
        web.getWebViewClient().onPageFinished(screen.webView, web.getLastLoadedUrl());
        assertEquals(View.GONE, screen.loadingIndicator.getVisibility());
        assertTrue(web.getLastEvaluatedJavascript().contains("ins.adsbygoogle"));
        // With Go_back set and history reported, the back press goes back inside the page instead
        // of closing the screen.
        web.setCanGoBack(true);
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        web.getWebViewClient().onReceivedError(screen.webView, -2, "offline", web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.error_internet).getVisibility());
        ((feed.WebJsInterface) web.getJavascriptInterface("Android")).openTrans("deposit");
        assertEquals("deposit", shadowOf(screen).getNextStartedActivity().getStringExtra("transType"));
    }
}
