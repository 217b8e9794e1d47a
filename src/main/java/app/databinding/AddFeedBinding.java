/*
 * Groups the views of the post form's location step into one holder of final fields. The
 * constructor only stores each argument in its field, with no lookups or null checks. Area and
 * district each come with both a chip group and a text input, beside the contact, house, road,
 * sector and description inputs and the map preview views.
 */
package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;

/**
 * The views of the post form's location step (add_feed_details): button is next, imageView back,
 * textView the map pick.
 */
public final class AddFeedBinding {
    public final ScrollView root;
    public final Button button;
    public final ImageView imageView, mapPreview;
    public final TextView textView, mapRequired;
    public final ChipGroup areaChipGroup, districtChipGroup;
    public final EditText areaInput, contactInput, districtInput, houseInput, roadInput, sectorInput, describeInput;

    /**
     * The parameters don't follow the field order: mapPreview and mapRequired come last, after
     * describeInput. Positional callers must match this exact order.
     */
    public AddFeedBinding(ScrollView root, Button button, ImageView imageView, TextView textView,
            ChipGroup areaChipGroup, ChipGroup districtChipGroup, EditText areaInput, EditText contactInput,
            EditText districtInput, EditText houseInput, EditText roadInput, EditText sectorInput,
            EditText describeInput, ImageView mapPreview, TextView mapRequired) {
        this.root = root;
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
        this.areaChipGroup = areaChipGroup;
        this.districtChipGroup = districtChipGroup;
        this.areaInput = areaInput;
        this.contactInput = contactInput;
        this.districtInput = districtInput;
        this.houseInput = houseInput;
        this.roadInput = roadInput;
        this.sectorInput = sectorInput;
        this.describeInput = describeInput;
        this.mapPreview = mapPreview;
        this.mapRequired = mapRequired;
    }
}
