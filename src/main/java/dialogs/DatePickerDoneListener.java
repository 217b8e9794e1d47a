/*
 * Turns a tap on the date sheet's done button into an update of the host fragment, with the
 * behaviour chosen by code; only code 1 does anything. The kind value decides which date is set:
 * FeedStatus.AVAILABLE sets the availability, and any other value sets the deadline.
 */
package dialogs;

import android.view.View;

import app.addfeed.form.FeedMediaFragment;
import app.addfeed.form.FeedStatus;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ycuwq.datepicker.date.DatePicker;

import java.util.Locale;

/**
 * The date sheet's done button, told apart by the code. 1: the media step's availability or
 * deadline takes the picked date (yyyy-MM-dd) and the sheet closes.
 */
public final class DatePickerDoneListener implements View.OnClickListener {
    public final Object host;
    public final DatePicker picker;
    public final Object kind;
    public final BottomSheetDialog dialog;
    public final int code;

    public DatePickerDoneListener(Object host, DatePicker picker, Object kind, BottomSheetDialog dialog, int code) {
        this.host = host;
        this.picker = picker;
        this.kind = kind;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        switch (this.code) {
            case 1:
                FeedMediaFragment fragment = (FeedMediaFragment) this.host;
                // Locale.ROOT keeps ASCII digits whatever the device locale. The padding widths of
                // four, two and two digits give the yyyy-MM-dd form, and the month is used exactly
                // as the picker returns it.
                fragment.selectedDate = String.format(Locale.ROOT, "%04d-%02d-%02d",
                        this.picker.getYear(), this.picker.getMonth(), this.picker.getDay());
                // The comparison is by reference, so kind must be the FeedStatus.AVAILABLE
                // constant itself. A null or any other value goes to the deadline branch.
                if (this.kind == FeedStatus.AVAILABLE) {
                    fragment.availability = fragment.selectedDate;
                    fragment.binding.availabilityText.setText(fragment.selectedDate);
                    // Clears any earlier validation message now that a date is set.
                    fragment.binding.availabilityError.setText("");
                } else {
                    fragment.deadline = fragment.selectedDate;
                    fragment.binding.deadlineText.setText(fragment.selectedDate);
                    fragment.binding.deadlineError.setText("");
                }
                // The sheet closes only after the fragment and its views hold the new date.
                this.dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
