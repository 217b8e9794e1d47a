package app.callback;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.search.SearchView;

import util.Action;

/**
 * Holds the margins and params that SearchView.b receives on each insets dispatch. invoke only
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
        // layoutParams must be a ViewGroup.MarginLayoutParams or the cast fails.
        return SearchView.b((ViewGroup.MarginLayoutParams) this.layoutParams, this.leftMargin, this.rightMargin, view, insets);
    }
}
