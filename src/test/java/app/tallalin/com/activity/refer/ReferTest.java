/*
 * Exercises the refer screens against the test backend. ReferStats creates a code and lists who
 * joined; ReferJoin joins with someone else's code. signedInAs writes a seed user's session into
 * device_local01 before each activity is built, so each screen starts as that user. Server answers
 * come after the click, so dialogs and cards are checked through Server.await. The backend State
 * is then read for balances, transactions, notifications and referrals.
 */
package app.tallalin.com.activity.refer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.adapter.ContentViewHolder;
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

@RunWith(RobolectricTestRunner.class)
public class ReferTest {

    @Before
    public void setUp() {
        Server.fresh();
    }

    /** Stores the session of the seed user with this mobile id. */
    private static void signedInAs(String mobile) {
        State.User u = Backend.state().byMobile(mobile);
        RuntimeEnvironment.getApplication().getSharedPreferences("device_local01", Context.MODE_PRIVATE).edit()
                .putString("mobile", u.mobile).putString("hash", u.hash).commit();
    }

    /** The view showing this text, or null. */
    private static View find(View view, String text) {
        // Matches only a view whose whole text equals the given text, not one that merely contains
        // it.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        View found = null;
        // A depth-first search over the children that stops at the first match. A view that is not
        // a group has no children to search.
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    private static boolean hasText(View view, String text) {
        return find(view, text) != null;
    }

    private static boolean dialogSays(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives false while no dialog exists yet, so it can run inside Server.await before the
        // answer arrives.
        return dialog != null && dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), text);
    }

    /** ReferJoin from the stats screen, as this user, submitting the code. */
    private static ReferJoin joinAs(String mobile, String code) {
        signedInAs(mobile);
        ReferJoin join = Robolectric.buildActivity(ReferJoin.class, new Intent().putExtra("source", "stats")).setup().get();
        ((EditText) join.findViewById(R.id.referInput)).setText(code);
        join.findViewById(R.id.joinButton).performClick();
        return join;
    }

    /** ReferStats of a user without a code, once its stats have come. */
    private static ReferStats statsWithCreateForm() {
        ReferStats stats = Robolectric.buildActivity(ReferStats.class).setup().get();
        // For a user without a code, the create card becomes visible once the stats have loaded,
        // and only then is stats returned.
        assertTrue(Server.await(() -> stats.findViewById(R.id.createReferCard).getVisibility() == View.VISIBLE));
        return stats;
    }

    @Test
    public void creatingACodeShowsThePromoCard() {
        signedInAs("01700000003");
        ReferStats stats = statsWithCreateForm();
        ((EditText) stats.findViewById(R.id.referIdInput)).setText("nusrat25");
        stats.findViewById(R.id.createReferButton).performClick();
        assertTrue(Server.await(() -> stats.findViewById(R.id.promoCard).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, stats.findViewById(R.id.createReferCard).getVisibility());
        // The code typed as "nusrat25" appears on the card in upper case.
        assertTrue(hasText(stats.findViewById(R.id.promoCard), "NUSRAT25"));
        assertFalse(stats.progressDialog.isShowing());
    }

    @Test
    public void aSecondUserJoiningShowsUpInTheFirstUsersList() {
        // The second seed user joins with RAHIM's code.
        ReferJoin join = joinAs("01700000002", "rhm4821");
        assertTrue(Server.await(() -> dialogSays("You joined with Rahim Uddin's code")));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        assertTrue(join.isFinishing());
        State st = Backend.state();
        // RAHIM goes from the seed balance of 850 to 900, a refer credit of 50.
        assertEquals(900, st.byMobile("01700000001").balance);
        // Transactions are appended, so the refer entry is the last one. Notifications are checked
        // at index 0, where the newest sits.
        assertEquals("refer", st.transactions.get(st.transactions.size() - 1).type);
        assertEquals("01700000001", st.notifications.get(0).user);

        signedInAs("01700000001");
        ReferStats stats = Robolectric.buildActivity(ReferStats.class).setup().get();
        View list = stats.findViewById(R.id.recyclerView);
        // RAHIM's list already holds one seed referral, so the new join makes two.
        assertTrue(Server.await(() -> stats.items.size() == 2));
        // Measuring and laying out the list makes the adapter bind rows, so their texts can be
        // searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(hasText(list, "Karim Hasan"));
        assertTrue(hasText(list, "Nusrat Jahan"));
    }

    @Test
    public void aRecycledRowHidesTheSubtitleItsUserLacks() {
        signedInAs("01700000001");
        ReferStats stats = Robolectric.buildActivity(ReferStats.class).setup().get();
        assertTrue(Server.await(() -> stats.items.size() == 1));
        // This item has a title but no subtitle, unlike the seed item at position 0.
        model.ReferUserItem unpaid = new model.ReferUserItem();
        unpaid.title = "Karim Hasan";
        stats.items.add(unpaid);
        // One holder is bound first to the item with a subtitle, then to the one without. The
        // subtitle must turn GONE, which shows that binding resets the visibility an earlier item
        // left behind.
        ContentViewHolder row = (ContentViewHolder) stats.adapter.createViewHolder(stats.findViewById(R.id.recyclerView), 0);
        stats.adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.subtitle.getVisibility());
        stats.adapter.bindViewHolder(row, 1);
        assertEquals(View.GONE, row.subtitle.getVisibility());
    }

    @Test
    public void anEmptyCodeIsRefusedInTheForm() {
        // A lone space counts as empty. The form error is set and no request starts, so the
        // progress dialog stays hidden.
        ReferJoin join = joinAs("01700000002", " ");
        assertEquals("Refer is Empty!", ((EditText) join.findViewById(R.id.referInput)).getError().toString());
        assertFalse(join.progressDialog.isShowing());

        signedInAs("01700000003");
        ReferStats stats = statsWithCreateForm();
        ((EditText) stats.findViewById(R.id.referIdInput)).setText("  ");
        stats.findViewById(R.id.createReferButton).performClick();
        assertEquals("Refer ID Empty!", ((EditText) stats.findViewById(R.id.referIdInput)).getError().toString());
        assertFalse(stats.progressDialog.isShowing());
    }

    @Test
    public void aTakenCodeIsRefusedByTheServer() {
        signedInAs("01700000003");
        ReferStats stats = statsWithCreateForm();
        ((EditText) stats.findViewById(R.id.referIdInput)).setText("rhm4821");
        stats.findViewById(R.id.createReferButton).performClick();
        // The code is already taken by RAHIM's seed code, so the server refuses it and the create
        // card stays up.
        assertTrue(Server.await(() -> dialogSays("This refer code is taken, try another")));
        assertEquals(View.VISIBLE, stats.findViewById(R.id.createReferCard).getVisibility());
    }

    @Test
    public void joinIsRefusedForTheOwnCodeAndASecondJoin() {
        ReferJoin own = joinAs("01700000001", "rhm4821");
        assertTrue(Server.await(() -> dialogSays("You can't join with your own code")));
        // After the own-code refusal the join screen stays open.
        assertFalse(own.isFinishing());
        // NUSRAT already joined through the seed referral, so a second join is refused.
        joinAs("01700000003", "krm1093");
        assertTrue(Server.await(() -> dialogSays("You have already joined with a refer code")));
        // The refused joins change nothing: the second seed user stays at 80 and only the seed
        // referral exists.
        assertEquals(80, Backend.state().byMobile("01700000002").balance);
        assertEquals(1, Backend.state().referrals.size());
    }
}
