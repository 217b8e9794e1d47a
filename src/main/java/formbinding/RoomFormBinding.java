/*
 * Holds the room step's views, passed in and stored as they are; nothing is inflated or looked up
 * here.
 */
package formbinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import app.tallalin.com.NumberPicker.NumberPicker;

import com.google.android.material.chip.ChipGroup;

/** The views of the post form's room step (room_details). */
public final class RoomFormBinding {
    public final ScrollView root;
    public final Button nextButton;
    public final ImageView backButton;
    public final ChipGroup typeChips;
    public final EditText floorSizeInput;
    public final HorizontalScrollView typeScroll;
    /**
     * The three pickers share a type, so callers must pass them in the order balcony, bathroom,
     * room. Swapping two would still compile but bind the wrong picker.
     */
    public final NumberPicker balconyPicker, bathroomPicker, roomPicker;
    /**
     * The same holds for the two spinners: floorSpinner comes before restrictionSpinner in the
     * constructor.
     */
    public final Spinner floorSpinner, restrictionSpinner;
    /**
     * This is a plain TextView, unlike the TextView_Error fields of the media step.
     */
    public final TextView typeError;

    public RoomFormBinding(ScrollView root, Button nextButton, ImageView backButton, ChipGroup typeChips,
            EditText floorSizeInput, HorizontalScrollView typeScroll, NumberPicker balconyPicker,
            NumberPicker bathroomPicker, NumberPicker roomPicker, Spinner floorSpinner, Spinner restrictionSpinner,
            TextView typeError) {
        this.root = root;
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.typeChips = typeChips;
        this.floorSizeInput = floorSizeInput;
        this.typeScroll = typeScroll;
        this.balconyPicker = balconyPicker;
        this.bathroomPicker = bathroomPicker;
        this.roomPicker = roomPicker;
        this.floorSpinner = floorSpinner;
        this.restrictionSpinner = restrictionSpinner;
        this.typeError = typeError;
    }
}
