/*
 * Holds views of the post form that the caller has already found. The constructor only stores them
 * and looks nothing up.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.tallalin.com.app.ui.HeaderBar;

import com.daasuu.ahp.AnimateHorizontalProgressBar;

/** The views of the post form (add_new_feed): the step pager, the four step labels, the banner frame. */
public final class AddNewFeedBinding {
    public final LinearLayout root;
    public final AnimateHorizontalProgressBar uploadProgress;
    public final FrameLayout contentFrame;
    public final HeaderBar headerBar;
    public final ViewPager2 viewPager;
    public final TextView[] stepLabels;

    public AddNewFeedBinding(LinearLayout root, AnimateHorizontalProgressBar uploadProgress, FrameLayout contentFrame,
            HeaderBar headerBar, ViewPager2 viewPager, TextView firstText, TextView secondText, TextView thirdText,
            TextView fourthText) {
        this.root = root;
        this.uploadProgress = uploadProgress;
        this.contentFrame = contentFrame;
        this.headerBar = headerBar;
        this.viewPager = viewPager;
        // The four labels go into the array in argument order, so stepLabels[0] is firstText and
        // stepLabels[3] is fourthText. A caller can therefore reach a step's label by its index.
        this.stepLabels = new TextView[]{firstText, secondText, thirdText, fourthText};
    }
}
