/*
 * Checks the start-up screen's three routes. It goes straight to ContainerMain when branding01 is
 * already set, and to sign-in once the country is stored. On a first run with no app_lang saved it
 * goes to LanguageChanger, which saves the choice and restarts Welcome with that locale. setUp
 * sets the network country to "bd", and the tests expect it to be stored as "Bangladesh" in the
 * device_local01 preferences, which they seed and read.
 */
package app.tallalin.com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import app.tallalin.com.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    /**
     * The device_local01 preferences, which Welcome reads at start and which the tests seed and
     * check.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        this.prefs = app.getSharedPreferences("device_local01", Context.MODE_PRIVATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("bd");
    }

    /** Idles the main looper until the activity starts another (the start-up task runs apart). */
    private static Intent waitForStart(Activity activity) throws InterruptedException {
        // Fifty rounds with a 100 ms sleep give the task about five seconds before null is
        // returned.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void signedInGoesStraightToMainScreen() {
        // With branding01 already true, create alone is enough: the route to ContainerMain is
        // taken without resuming the activity.
        this.prefs.edit().putBoolean("branding01", true).putString("app_lang", "en").commit();
        Welcome welcome = Robolectric.buildActivity(Welcome.class).create().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals("app.tallalin.com.activity.ContainerMain", next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void welcomeScreenStoresCountryAndLeadsToSignIn() throws InterruptedException {
        this.prefs.edit().putString("app_lang", "en").commit();
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        // Poll for up to about five seconds, since the country is stored after setup returns.
        for (int i = 0; i < 50 && !this.prefs.contains("device_country"); i++) {
            Thread.sleep(100);
        }
        // "bd" from setUp is expected back as "Bangladesh".
        assertEquals("Bangladesh", this.prefs.getString("device_country", null));
        welcome.findViewById(R.id.getStartedButton).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals("app.tallalin.com.activity.GoogleLoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void firstRunChoosesBengaliAndWelcomeAppliesIt() throws InterruptedException {
        // No app_lang is stored here, which is what sends the first run to LanguageChanger.
        Welcome first = Robolectric.buildActivity(Welcome.class).setup().get();
        Intent toChanger = waitForStart(first);
        assertEquals(LanguageChanger.class.getName(), toChanger.getComponent().getClassName());
        assertTrue(first.isFinishing());

        // The changer is built from the exact intent Welcome sent.
        LanguageChanger changer = Robolectric.buildActivity(LanguageChanger.class, toChanger).setup().get();
        changer.findViewById(R.id.bengaliLanguage).performClick();
        assertEquals("bn", this.prefs.getString("app_lang", null));
        Intent restart = shadowOf(changer).getNextStartedActivity();
        assertEquals(Welcome.class.getName(), restart.getComponent().getClassName());

        // Welcome, relaunched from the changer's restart intent, reads "bn" and applies it to its
        // resources' locale.
        Welcome again = Robolectric.buildActivity(Welcome.class, restart).setup().get();
        assertEquals("bn", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
