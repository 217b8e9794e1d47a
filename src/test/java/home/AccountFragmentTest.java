/*
 * Checks the account tab of the main screen: what each menu row opens, how the status chips filter
 * the user's own listings, and that deleting a listing sends it to review. open seeds the session
 * and start-up flags, builds ContainerMain and selects the account item. It then waits until
 * AccountFragment fills the frame and its allItems have loaded. shown reads the adapter's current
 * items as listing ids.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.tallalin.com.R;
import app.tallalin.com.Server;
import app.tallalin.com.activity.ContainerMain;

import backend.Backend;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

import model.FacilityItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

    @Before
    public void setUp() {
        Server.fresh();
    }

    /** The main screen of the signed-in user, on the account tab once its list has come. */
    private static AccountFragment open(ContainerMain[] main, String mobile, String hash) {
        RuntimeEnvironment.getApplication().getSharedPreferences("device_local01", Context.MODE_PRIVATE).edit()
                .putBoolean("branding01", true).putString("app_lang", "en").putString("device_country", "Bangladesh")
                .putInt("showcaseLaunch", 1).putString("mobile", mobile).putString("hash", hash).commit();
        main[0] = Robolectric.buildActivity(ContainerMain.class).setup().get();
        ((BottomNavigationView) main[0].findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_account);
        assertTrue(Server.await(() -> main[0].getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof AccountFragment));
        AccountFragment account = (AccountFragment) main[0].getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertTrue(Server.await(() -> !account.allItems.isEmpty()));
        return account;
    }

    private static List<Integer> shown(AccountFragment account) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : account.adapter.items) ids.add(((FacilityItem) item).id);
        return ids;
    }

    @Test
    public void eachMenuEntryOpensItsScreen() {
        ContainerMain[] main = new ContainerMain[1];
        AccountFragment account = open(main, "01700000001", "5f5ea926a786f8d446ab6f80fc4f8a3b");
        LinearLayout menu = account.root.findViewById(R.id.account_menu);
        // The entries follow the order of the menu's children. A URL marks a row that opens a page
        // with that PAGE_URL extra. null marks the row that copies the refer code instead of
        // starting a screen. Any other entry is a class name under app.tallalin.com.activity.
        String[] opens = {"Support", "Purchase", "Transactions", "https://rentals.example/web/withdraw",
                "https://rentals.example/web/deposit", "MoreSetting", null, "refer.ReferStats"};
        for (int i = 0; i < opens.length; i++) {
            menu.getChildAt(i).performClick();
            Intent next = shadowOf(main[0]).getNextStartedActivity();
            if (opens[i] == null) {
                ClipboardManager clip = (ClipboardManager) main[0].getSystemService(Context.CLIPBOARD_SERVICE);
                // The refer code is copied in upper case.
                assertEquals("RHM4821", clip.getPrimaryClip().getItemAt(0).getText().toString());
            } else if (opens[i].startsWith("https")) {
                assertEquals(opens[i], next.getStringExtra("PAGE_URL"));
            } else {
                assertEquals("app.tallalin.com.activity." + opens[i], next.getComponent().getClassName());
            }
        }
    }

    @Test
    public void statusChipsFilterTheListingsAndDeleteGoesToReview() {
        ContainerMain[] main = new ContainerMain[1];
        AccountFragment account = open(main, "01700000002", "9d367fc8eaf4603d4475c5b083828ace");
        // The second seed user owns listings 6 and 3, shown in that order with no chip checked.
        assertEquals(List.of(6, 3), shown(account));
        ChipGroup chips = account.root.findViewById(R.id.status_chips);
        ((Chip) chips.getChildAt(0)).setChecked(true);
        assertEquals(List.of(3), shown(account));
        ((Chip) chips.getChildAt(2)).setChecked(true);
        assertEquals(List.of(6), shown(account));
        ((Chip) chips.getChildAt(1)).setChecked(true);
        assertEquals(List.of(), shown(account));
        chips.clearCheck();
        assertEquals(List.of(6, 3), shown(account));

        RecyclerView list = account.root.findViewById(R.id.my_feed_list);
        // measure(0, 0) passes unspecified specs. The layout then gives the list real bounds, so
        // its rows are created and can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Row 1 is listing 3, the second in [6, 3], and allItems index 1 refers to the same
        // listing.
        list.getChildAt(1).findViewById(R.id.action_view).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.option_delete, 0);
        FacilityItem item = (FacilityItem) account.allItems.get(1);
        assertTrue(Server.await(() -> item.status == 0));
        // Deleting does not remove the listing. The backend marks it "delete_review" and the
        // item's status becomes 0.
        assertEquals("delete_review", Backend.state().listing(3).status);
    }
}
