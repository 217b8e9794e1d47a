package app.tallalin.com.app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A form field's error line: a text view showing its text in red. */
public class TextView_Error extends AppCompatTextView {

    public TextView_Error(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTextColor(Color.parseColor("#D32F2F"));
    }
}
