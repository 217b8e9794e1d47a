/*
 * Drives the filter screen under Robolectric. Each test opens the screen on one tab through the
 * filter_s extra, clicks chips on that tab's page, presses apply or reset, and reads the extras of
 * the result the screen finishes with. A second screen instance then checks that the earlier
 * choices come back. The location test also reseeds the back-end and saves a country before the
 * screen opens, and it waits for the suggestions to arrive.
 */
package app.feed.chip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.tallalin.com.R;
import app.tallalin.com.Server;
import app.tallalin.com.activity.FilterFeedActivity;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FilterFeedTest {

    /**
     * setup() runs the activity through resume. Idling the main looper afterwards lets posted
     * work, such as attaching the tab's fragment, finish before the caller looks.
     */
    private static FilterFeedActivity open(String tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterFeedActivity.class).putExtra("filter_s", tab);
        FilterFeedActivity activity = Robolectric.buildActivity(FilterFeedActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Returns the first attached fragment of the type. A missing page fails the test with the
     * page's class name instead of a later null dereference.
     */
    private static <T extends Fragment> T page(FilterFeedActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Also checks that the screen set RESULT_OK and is finishing, so every caller tests both along
     * with the extras.
     */
    private static Intent result(FilterFeedActivity activity) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void propertyChoiceIsReturnedAndRestoredNextTime() {
        FilterFeedActivity activity = open("filter");
        assertEquals("Property", ((TabLayout) activity.binding.tabLayout).getTabAt(0).getText());
        View root = page(activity, FilterPropertyFragment.class).getView();
        root.findViewById(R.id.chip10).performClick();
        root.findViewById(R.id.chip1).performClick();
        root.findViewById(R.id.chip2).performClick();
        // The expected result has bedroom 3 and bathroom sent as an empty string rather than left
        // out. Each facility name is followed by a comma, so two facilities give Gas,Lift,.
        root.findViewById(R.id.applyButton).performClick();
        Intent result = result(activity);
        assertEquals("filter", result.getStringExtra("filter_apply"));
        assertEquals("3", result.getStringExtra("bedroom"));
        assertEquals("", result.getStringExtra("bathroom"));
        assertEquals("Gas,Lift,", result.getStringExtra("facility"));

        // A new instance must show the earlier chips as checked, so the choice outlives the first
        // activity.
        FilterFeedActivity again = open("filter");
        root = page(again, FilterPropertyFragment.class).getView();
        assertTrue(((Chip) root.findViewById(R.id.chip10)).isChecked());
        assertTrue(((Chip) root.findViewById(R.id.chip2)).isChecked());
        assertFalse(((Chip) root.findViewById(R.id.chip15)).isChecked());
        root.findViewById(R.id.resetButton).performClick();
        assertEquals("filter", result(again).getStringExtra("filter_reset"));
    }

    @Test
    public void locationSuggestionsFromServerGiveDistrictAndArea() {
        // The country is stored before the screen opens, so it is already saved when the location
        // page starts.
        Server.fresh();
        RuntimeEnvironment.getApplication().getSharedPreferences("device_local01", Context.MODE_PRIVATE).edit()
                .putString("device_country", "Bangladesh").commit();
        FilterFeedActivity activity = open("location");
        assertEquals("Location", ((TabLayout) activity.binding.tabLayout).getTabAt(0).getText());
        FilterLocationFragment location = page(activity, FilterLocationFragment.class);
        // The suggestions arrive over the network, so Server.await idles the looper for up to ten
        // seconds until the list fills.
        assertTrue(Server.await(() -> !location.locations.isEmpty()));
        View root = location.getView();
        ((EditText) root.findViewById(R.id.districtInput)).setText("dha");
        // Typing dha leaves one district chip. Choosing that chip gives two area chips, and the
        // second one is Mirpur.
        ChipGroup districts = root.findViewById(R.id.districtChipGroup);
        assertEquals(1, districts.getChildCount());
        districts.getChildAt(0).performClick();
        ChipGroup areas = root.findViewById(R.id.areaChipGroup);
        assertEquals(2, areas.getChildCount());
        areas.getChildAt(1).performClick();
        root.findViewById(R.id.applyButton).performClick();
        Intent result = result(activity);
        assertEquals("location", result.getStringExtra("filter_apply"));
        assertEquals("Dhaka", result.getStringExtra("District"));
        // getCharSequenceExtra accepts an extra that was put either as a String or as any other
        // CharSequence.
        assertEquals("Mirpur", result.getCharSequenceExtra("Area").toString());

        FilterFeedActivity again = open("location");
        FilterLocationFragment next = page(again, FilterLocationFragment.class);
        assertTrue(Server.await(() -> !next.locations.isEmpty()));
        // The reopened page refills the saved district and also preloads it into the pending
        // result intent.
        assertEquals("Dhaka", ((EditText) next.getView().findViewById(R.id.districtInput)).getText().toString());
        assertEquals("Dhaka", again.resultIntent.getStringExtra("District"));
        ((EditText) next.getView().findViewById(R.id.areaInput)).setText("dhan");
        assertEquals(1, ((ChipGroup) next.getView().findViewById(R.id.areaChipGroup)).getChildCount());
        next.getView().findViewById(R.id.resetButton).performClick();
        assertEquals("location", result(again).getStringExtra("filter_reset"));
    }
}
