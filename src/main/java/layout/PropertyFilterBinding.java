package layout;

import android.view.View;
import android.widget.Button;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/** The views of filter_property: the bedroom, bathroom, balcony and facility chip groups and their chips. */
public final class PropertyFilterBinding {
    public View root;
    public Button applyButton, resetButton;
    public ChipGroup balconyGroup, bathroomGroup, bedroomGroup, facilityGroup;
    public Chip chip1, chip2, chip3, chip4, chip5, chip6, chip7, chip8, chip9, chip10, chip11, chip12, chip13, chip14,
            chip15, chip16, chip17, chip18, chip19, chip20, chip21, chip22, chip23, chip24, chip25, chip26, chip27,
            chip28;
}
