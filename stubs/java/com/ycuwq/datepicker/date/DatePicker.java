// Stand-in for the date-picker widget's DatePicker, which no registry serves here: year, month
// and day NumberPickers in a row, starting at today; the day range follows the chosen month.
// getYear/getMonth/getDay give the chosen date, the month counted from 1.
package com.ycuwq.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Lays out year (1900 to 2100), month and day NumberPickers starting at today; a year or month
 * change resets the day maximum from Calendar, so year 2024, month 2 gives 29, and NumberPicker
 * lowers a larger day to it.
 */
public class DatePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

    private final NumberPicker yearPicker;
    private final MonthPicker monthPicker;
    private final NumberPicker dayPicker;

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        Calendar today = Calendar.getInstance();
        this.yearPicker = add(new NumberPicker(context), 1900, 2100, today.get(Calendar.YEAR));
        this.monthPicker = add(new MonthPicker(context), 1, 12, today.get(Calendar.MONTH) + 1);
        this.dayPicker = add(new NumberPicker(context), 1, today.getActualMaximum(Calendar.DAY_OF_MONTH),
                today.get(Calendar.DAY_OF_MONTH));
    }

    private <T extends NumberPicker> T add(T picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setOnValueChangedListener(this);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        if (picker != this.dayPicker) {
            Calendar month = Calendar.getInstance();
            month.clear();
            month.set(getYear(), getMonth() - 1, 1);
            this.dayPicker.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    public MonthPicker getMonthPicker() {
        return this.monthPicker;
    }

    public int getYear() {
        return this.yearPicker.getValue();
    }

    public int getMonth() {
        return this.monthPicker.getValue();
    }

    public int getDay() {
        return this.dayPicker.getValue();
    }
}
