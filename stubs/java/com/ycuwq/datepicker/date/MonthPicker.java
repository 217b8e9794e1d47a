// Stand-in for the date-picker widget's MonthPicker, which no registry serves here: a
// NumberPicker over the months 1 to 12 (set by DatePicker), shown through the given format.
package com.ycuwq.datepicker.date;

import android.content.Context;
import android.widget.NumberPicker;

import java.text.Format;

public class MonthPicker extends NumberPicker {

    public MonthPicker(Context context) {
        super(context);
    }

    public void setDataFormat(Format format) {
        String[] names = new String[12];
        for (int i = 0; i < names.length; i++) {
            names[i] = format.format(i + 1);
        }
        setDisplayedValues(names);
    }
}
