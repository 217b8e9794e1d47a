/*
 * Keeps a view's base horizontal margins and widens them by the system bar and display cutout
 * insets on every window insets dispatch.
 */
package app.callback;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import util.Action;

/**
 * Holds the margins and params that each insets dispatch sets, adding the bars' sides. invoke only
 * rejects a null obj.
 */
public final class InsetsCallback implements Action, OnApplyWindowInsetsListener {

    public final Object layoutParams;

    public final int leftMargin;

    public final int rightMargin;

    public InsetsCallback(int leftMargin, int rightMargin, Object layoutParams) {
        this.layoutParams = layoutParams;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerState) obj).getClass();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Both type masks are combined into one Insets value, so its sides cover the bars and the
        // cutout together.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        ((ViewGroup.MarginLayoutParams) this.layoutParams).leftMargin = this.leftMargin + bars.left;
        ((ViewGroup.MarginLayoutParams) this.layoutParams).rightMargin = this.rightMargin + bars.right;
        // The insets are returned unchanged rather than consumed.
        return insets;
    }
}
