/*
 * Robolectric tests for Google sign-in. signIn() clicks the button, checks that a Google sign-in
 * request was started and the button hidden, and then answers with an account, or a cancel when
 * email is null. A known account stores the session and opens the main screen. An unknown one
 * stores a session and opens ReferJoin. A cancel or an error reply brings the button back with a
 * toast and stores nothing.
 */
package app.tallalin.com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.tallalin.com.R;
import app.tallalin.com.Server;
import app.tallalin.com.activity.refer.ReferJoin;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoogleLoginActivityTest {
    private SharedPreferences prefs;
    private GoogleLoginActivity login;

    @Before
    public void setUp() {
        Server.fresh();
        this.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("device_local01", Context.MODE_PRIVATE);
        this.login = Robolectric.buildActivity(GoogleLoginActivity.class).setup().get();
    }

    /** Clicks the button and answers the sign-in with the account (null: cancelled). */
    private void signIn(String email, String id) {
        this.login.findViewById(R.id.googleSignInButton).performClick();
        ShadowActivity shadow = shadowOf(this.login);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(GoogleSignInApi.ACTION_SIGN_IN, request.intent.getAction());
        assertEquals(View.GONE, this.login.findViewById(R.id.googleSignInButton).getVisibility());
        // No data means a cancel, answered as RESULT_CANCELED.
        Intent data = email == null ? null : new Intent().putExtra(GoogleSignInApi.EXTRA_ID, id)
                .putExtra(GoogleSignInApi.EXTRA_EMAIL, email).putExtra(GoogleSignInApi.EXTRA_DISPLAY_NAME, "Test User");
        shadow.receiveResult(request.intent, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
    }

    private Intent awaitNextScreen() {
        // A one-slot array lets the lambda keep the intent it polled.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so an intent without a component
        // is dropped and polling goes on.
        Server.await(() -> (next[0] = shadowOf(this.login).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    private void assertButtonBackWithToast(String message) {
        // The button only comes back after the reply, so the test waits for it. The loading view
        // must be hidden again.
        assertTrue(Server.await(() -> this.login.findViewById(R.id.googleSignInButton).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, this.login.findViewById(R.id.loadingView).getVisibility());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInStoresSessionAndOpensMainScreen() {
        signIn("rahim.uddin@example.com", "110200300400500600701");
        // The seeded account opens ContainerMain. Its mobile, hash and support number are stored
        // and branding01 is set.
        assertEquals(ContainerMain.class.getName(), awaitNextScreen().getComponent().getClassName());
        assertEquals("01700000001", this.prefs.getString("mobile", null));
        assertEquals("5f2b9c1e7a4d4e0b9a6c3d8e1f2a7b40", this.prefs.getString("hash", null));
        assertEquals("8801700000000", this.prefs.getString("support_number", null));
        assertTrue(this.prefs.getBoolean("branding01", false));
        assertTrue(this.login.isFinishing());
    }

    @Test
    public void newUserGoesOnToReferJoin() {
        signIn("new.user@example.com", "42");
        Intent next = awaitNextScreen();
        assertEquals(ReferJoin.class.getName(), next.getComponent().getClassName());
        // An unknown account is sent to ReferJoin with source "login", after a mobile has been
        // stored.
        assertEquals("login", next.getStringExtra("source"));
        assertFalse(this.prefs.getString("mobile", "").isEmpty());
    }

    @Test
    public void cancelledSignInShowsTheButtonAgain() {
        signIn(null, null);
        assertButtonBackWithToast("Sign in Cancel, Try Again");
    }

    @Test
    public void errorReplyStoresNoSession() {
        // This id does not match the account linked to the email, so the reply is an error.
        signIn("rahim.uddin@example.com", "another-google-account");
        assertButtonBackWithToast("This email is linked to another Google account");
        assertFalse(this.prefs.contains("mobile"));
        assertFalse(this.prefs.getBoolean("branding01", false));
    }
}
