/*
 * Robolectric tests for notifications: the unread badge on the main screen, the list it opens, one
 * message view, and the empty state. setUp stores a signed-in English session with showcaseLaunch
 * set. Each screen is then built by hand from the intent the previous one started.
 */
package app.tallalin.com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tallalin.com.R;
import app.tallalin.com.Server;

import backend.Backend;

import model.BoldRowModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Before
    public void setUp() {
        Server.fresh();
        RuntimeEnvironment.getApplication().getSharedPreferences("device_local01", Context.MODE_PRIVATE).edit()
                .putBoolean("branding01", true).putString("app_lang", "en").putString("device_country", "Bangladesh")
                .putInt("showcaseLaunch", 1).putString("mobile", "01700000001")
                .putString("hash", "5f2b9c1e7a4d4e0b9a6c3d8e1f2a7b40").commit();
    }

    @Test
    public void badgeOpensListWhoseTapShowsMessage() {
        ContainerMain main = Robolectric.buildActivity(ContainerMain.class).setup().get();
        View badge = (View) main.binding.badgeView;
        // The badge appears only once the unread count has arrived.
        assertTrue(Server.await(() -> badge.getVisibility() == View.VISIBLE));
        ((View) main.binding.profileLayout).performClick();
        // Opening the list hides the badge at once.
        assertEquals(View.GONE, badge.getVisibility());
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Notification.class.getName(), open.getComponent().getClassName());

        Notification list = Robolectric.buildActivity(Notification.class, open).setup().get();
        RecyclerView rows = (RecyclerView) list.binding.recyclerView;
        // The wait also needs the three rows laid out as child views.
        assertTrue(Server.await(() -> rows.getAdapter() != null && rows.getChildCount() == 3));
        BoldRowModel newest = (BoldRowModel) list.notifications.get(0);
        assertEquals("Advance held", newest.title);
        assertFalse(newest.read);
        // The loaded row still says unread, while the backend already counts none, so opening the
        // list marks everything read after the rows were fetched.
        assertEquals(0, Backend.state().unread("01700000001"));
        // Layout is needed before getChildAt(0) returns a row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).performClick();
        Intent message = shadowOf(list).getNextStartedActivity();
        assertEquals("notice", message.getStringExtra("SOURCE"));

        NotificationMessageView view = Robolectric.buildActivity(NotificationMessageView.class, message).setup().get();
        // The message view shows the notification's subtitle as its text.
        assertEquals(newest.subtitle, ((TextView) view.findViewById(R.id.messageArea)).getText().toString());
        ((app.tallalin.com.app.ui.HeaderBar) view.findViewById(R.id.header_bar)).backButton.performClick();
        assertTrue(view.isFinishing());
    }

    @Test
    public void noNotificationShowsEmptyText() {
        // With no notifications the list shows the empty text instead of rows.
        Backend.state().notifications.clear();
        Notification list = Robolectric.buildActivity(Notification.class).setup().get();
        TextView empty = (TextView) list.binding.emptyText;
        assertTrue(Server.await(() -> empty.getVisibility() == View.VISIBLE));
        assertEquals("No notification yet", empty.getText().toString());
    }
}
