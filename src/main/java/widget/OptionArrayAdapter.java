/*
 * Backs a spinner with FilterOption items; ArrayAdapter renders each item through its toString().
 */
package widget;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import model.FilterOption;

/** A spinner's choices, each shown by its label. */
public final class OptionArrayAdapter extends ArrayAdapter<FilterOption> {

    public OptionArrayAdapter(Context context, List<FilterOption> options) {
        super(context, android.R.layout.simple_spinner_item, options);
        // The open dropdown rows use the platform's stock dropdown layout, and the closed spinner
        // uses the simpler item layout.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
