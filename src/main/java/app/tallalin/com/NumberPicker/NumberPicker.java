/*
 * Builds a horizontal count picker in code: a minus button, a centred value text that takes the
 * spare width, and a plus button. Every change, whether from the buttons, setValue or setMax, goes
 * through setValue, which clamps to the range 0 to max and then refreshes the text, so the stored
 * value and the shown text always agree.
 */
package app.tallalin.com.NumberPicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tallalin.com.R;

/** The app's count picker: minus, the value, plus; the value stays within 0 and the max. */
public class NumberPicker extends LinearLayout implements View.OnClickListener {
    private final TextView valueView;
    private int value;
    /**
     * Starts at Integer.MAX_VALUE, so there is no practical upper limit until setMax is called.
     */
    private int max = Integer.MAX_VALUE;

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        this.valueView = new TextView(context);
        this.valueView.setId(R.id.pickerValue);
        this.valueView.setGravity(Gravity.CENTER);
        addButton(R.id.pickerMinus, "-");
        // Width 0 with weight 1 lets the value text fill all the space between the two buttons.
        addView(this.valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addButton(R.id.pickerPlus, "+");
        setValue(0);
    }

    private void addButton(int id, String text) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(this);
        addView(button);
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        // Clamps into 0 to max: with max 5, setValue(9) stores 5 and setValue(-2) stores 0.
        this.value = Math.max(0, Math.min(this.max, value));
        this.valueView.setText(String.valueOf(this.value));
    }

    public void setMax(int max) {
        this.max = max;
        // Re-applies the clamp so a lowered max pulls the current value down, e.g. value 8 then
        // setMax(3) leaves 3.
        setValue(this.value);
    }

    @Override
    public void onClick(View v) {
        // Only the plus id adds one; the other child that has this listener, the minus button,
        // subtracts one, and setValue keeps the result in range, so minus at 0 stays 0.
        setValue(this.value + (v.getId() == R.id.pickerPlus ? 1 : -1));
    }
}
