/*
 * Builds a horizontal header in code: a 48dp back arrow that sends its clicks to this view,
 * followed by a bold single-line title that takes the remaining width. The title is read from
 * android:title in the layout attributes and can be replaced later through setTitle. onClick
 * routes each arrow click to the first listener that is set, checked in the order backListener,
 * actionListener, clickListener; when none is set, the hosting activity is finished.
 */
package app.tallalin.com.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The header that nearly every screen holds: a back arrow and a title (android:title in the
 * layout, or setTitle). A click on the arrow goes to the listener a screen has set (backListener,
 * actionListener or clickListener, whichever it uses); with none set, it closes the screen.
 */
public class HeaderBar extends LinearLayout implements View.OnClickListener {
    /**
     * Checked first on each click; when set, actionListener and clickListener are never called.
     */
    public View.OnClickListener backListener;
    public View.OnClickListener actionListener;
    public View.OnClickListener clickListener;
    public final ImageView backButton;
    public final TextView titleView;

    public HeaderBar(Context context) {
        this(context, null);
    }

    public HeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        // 48dp converted to pixels for the current display, e.g. 144 px at density 3, and used for
        // both sides of the arrow.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        this.backButton = new ImageView(context);
        this.backButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        this.backButton.setScaleType(ImageView.ScaleType.CENTER);
        this.backButton.setContentDescription("Back");
        this.backButton.setOnClickListener(this);
        this.addView(this.backButton, new LayoutParams(size, size));
        this.titleView = new TextView(context);
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        this.titleView.setTypeface(Typeface.DEFAULT_BOLD);
        this.titleView.setSingleLine(true);
        this.addView(this.titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Reads android:title from the layout; when it is absent, getText returns null and the
        // title stays empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        this.setTitle(a.getText(0));
        // The TypedArray goes back to the framework once the title has been read, and is not used
        // after that.
        a.recycle();
    }

    public void setTitle(CharSequence title) {
        this.titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Exactly one listener is chosen: backListener wins over actionListener, which wins over
        // clickListener.
        View.OnClickListener listener = this.backListener != null ? this.backListener
                : this.actionListener != null ? this.actionListener : this.clickListener;
        // With no listener set, the arrow closes the screen only when the view's context is itself
        // an Activity; otherwise the click does nothing.
        if (listener != null) {
            listener.onClick(v);
        } else if (this.getContext() instanceof Activity) {
            ((Activity) this.getContext()).finish();
        }
    }
}
