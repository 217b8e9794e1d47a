/*
 * Robolectric tests that drive the new-listing form through its ViewPager steps: type card, room,
 * rent, then place and map. Each step's Next button either keeps the pager on the same page and
 * shows an error, or writes its fields into activity.formData and advances. The place step starts
 * LocationSelect for a result, and the test runs that activity by hand with a fake GPS fix before
 * passing its result back. The second test replaces the geocoder with the PlaceGeocoder shadow to
 * check place search and closing the picker.
 */
package app.tallalin.com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.addfeed.form.AddFeedFragment;
import app.addfeed.form.RentDetailsFragment;
import app.addfeed.form.RoomDetailsFragment;
import app.tallalin.com.PlaceGeocoder;
import app.tallalin.com.R;
import app.tallalin.com.Server;
import app.thumbnail.AppPreferences;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddNewFeedTest {

    @Before
    public void signedIn() {
        Server.fresh();
        // The return value is unused; the call comes first for its effect on the static
        // preferences field edited on the next line.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        AppPreferences.preferences.edit().putString("mobile", "01700000003").putString("hash", "3c7a1e9b5d2f4a6c8e0b2d4f6a8c0e13")
                .putString("device_country", "Bangladesh").putBoolean("branding01", true).commit();
        // Granted up front so LocationSelect can read the last known location without asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Lets the pager settle, then the view of the step on the current page. */
    private static View step(AddNewFeed activity, Class<? extends Fragment> type) {
        // Idling a second lets the pager's page change and fragment transactions finish before the
        // search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Instances without a view are skipped, so the method returns the first fragment of
            // the type that has one.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Types a prefix and picks the suggestion chip the reply gave for it. */
    private static void suggest(View root, int input, int group, String prefix, String name) {
        // Typing the prefix triggers the lookup, and the reply must yield exactly one chip with
        // the expected name.
        type(root, input, prefix);
        ViewGroup chips = root.findViewById(group);
        assertEquals(1, chips.getChildCount());
        assertEquals(name, ((TextView) chips.getChildAt(0)).getText().toString());
        // Picking the chip copies its name into the input.
        chips.getChildAt(0).performClick();
        assertEquals(name, ((EditText) root.findViewById(input)).getText().toString());
    }

    @Test
    public void stepsOneToFourRefuseEmptyFieldsAndFillTheFormData() {
        AddNewFeed activity = Robolectric.buildActivity(AddNewFeed.class, new Intent(RuntimeEnvironment.getApplication(),
                AddNewFeed.class).putExtra("tolet_charge", "free").putExtra("tolet_charge_amount", "0")).setup().get();
        // Both the adapter and at least one attached fragment are needed before the first step's
        // views exist.
        assertTrue(Server.await(() -> activity.binding.viewPager.getAdapter() != null
                && activity.getSupportFragmentManager().getFragments().size() > 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView cards = activity.findViewById(R.id.type_list);
        // The second card is the Bachelor type.
        cards.getChildAt(1).performClick();
        assertEquals("Bachelor", activity.formData.get("type"));

        View room = step(activity, RoomDetailsFragment.class);
        room.findViewById(R.id.nextButton).performClick();
        // The empty step keeps the pager on page 1 and shows the type error.
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, room.findViewById(R.id.typeError).getVisibility());
        room.findViewById(R.id.chip9).performClick();
        // One tap on plus makes rm_total "1", and chip9 makes rm_type "Room".
        room.findViewById(R.id.roomPicker).findViewById(R.id.pickerPlus).performClick();
        room.findViewById(R.id.nextButton).performClick();
        assertEquals("Room", activity.formData.get("rm_type"));
        assertEquals("1", activity.formData.get("rm_total"));

        View rent = step(activity, RentDetailsFragment.class);
        assertEquals("BDT", ((TextView) rent.findViewById(R.id.rentCurrency)).getText().toString());
        type(rent, R.id.rentInput, "9000");
        rent.findViewById(R.id.nextButton).performClick();
        // Rent alone is refused: the pager stays on page 2 until an advance is entered too.
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        type(rent, R.id.advanceInput, "18000");
        rent.findViewById(R.id.nextButton).performClick();
        assertEquals("9000", activity.formData.get("rent_price"));
        assertEquals("18000", activity.formData.get("advance"));

        View place = step(activity, AddFeedFragment.class);
        place.findViewById(R.id.nextButton).performClick();
        // An empty place step stays on page 3 and sets an error on the district field.
        assertEquals(3, activity.binding.viewPager.getCurrentItem());
        assertNotNull(((EditText) place.findViewById(R.id.districtInput)).getError());
        suggest(place, R.id.districtInput, R.id.districtChipGroup, "dha", "Dhaka");
        suggest(place, R.id.areaInput, R.id.areaChipGroup, "mir", "Mirpur");
        type(place, R.id.roadInput, "4");
        type(place, R.id.houseInput, "12");
        type(place, R.id.contactInput, "01733000003");
        type(place, R.id.describeInput, "A room with a balcony");
        place.findViewById(R.id.nextButton).performClick();
        // With every text field filled the step still stays on page 3, because no map point has
        // been taken.
        assertEquals(3, activity.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, place.findViewById(R.id.mapRequired).getVisibility());

        // The map pick: LocationSelect goes to my location and sets the marked point.
        place.findViewById(R.id.pickLocationButton).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LocationSelect.class.getName(), pick.intent.getComponent().getClassName());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.8069);
        here.setLongitude(90.3687);
        // LocationSelect starts from this fake fix at 23.8069, 90.3687.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        LocationSelect select = Robolectric.buildActivity(LocationSelect.class, pick.intent).setup().get();
        // The wait also needs a nonzero latitude, because the marker exists before the fix is
        // applied.
        assertTrue(Server.await(() -> select.marker != null && select.marker.getPosition().latitude != 0));
        select.findViewById(R.id.setLocationButton).performClick();
        assertTrue(select.isFinishing());
        Intent result = shadowOf(select).getResultIntent();
        assertTrue(result.getBooleanExtra("map_prev_passed", false));
        // Passes the picker's result back to the form as if the system had returned it.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(select).getResultCode(), result);
        // A cancelled pick, or one without data, keeps the point already taken.
        for (int code : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            place.findViewById(R.id.pickLocationButton).performClick();
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, code,
                    code == Activity.RESULT_OK ? null : new Intent().putExtra("coordinate_passed", false));
            assertEquals("Map Coordinate Null", ShadowToast.getTextOfLatestToast());
        }

        place.findViewById(R.id.nextButton).performClick();
        Map form = activity.formData;
        // All fields valid, so the pager moves on to page 4.
        assertEquals(4, activity.binding.viewPager.getCurrentItem());
        assertEquals("Dhaka", form.get("district"));
        assertEquals("Mirpur", form.get("area"));
        // The address is built from the house and road inputs in this exact format.
        assertEquals("House: 12 ,Road: 4", form.get("address"));
        assertEquals("01733000003", form.get("contact"));
        assertEquals("A room with a balcony", form.get("describe"));
        // Coordinates are stored as strings, not numbers.
        assertEquals("23.8069", form.get("c_lat"));
        assertEquals("90.3687", form.get("c_lon"));
    }

    @Test
    @Config(shadows = PlaceGeocoder.class)
    public void searchMovesTheMapToThePlaceAndClosingReturnsNoCoordinate() {
        LocationSelect closed = Robolectric.buildActivity(LocationSelect.class).setup().get();
        assertTrue(Server.await(() -> closed.marker != null));
        EditText search = closed.findViewById(R.id.searchInput);
        search.setText("Nowhere");
        // The Enter key runs the same search as the button.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("No Place found!", ShadowToast.getTextOfLatestToast());
        search.setText("Mirpur 10");
        closed.findViewById(R.id.searchButton).performClick();
        assertEquals(23.8069, closed.marker.getPosition().latitude, 1e-9);
        assertEquals(90.3687, closed.marker.getPosition().longitude, 1e-9);
        closed.findViewById(R.id.closeButton).performClick();
        assertTrue(closed.isFinishing());
        // Closing returns coordinate_passed false, so the form keeps its earlier point.
        assertFalse(shadowOf(closed).getResultIntent().getBooleanExtra("coordinate_passed", true));
    }
}
