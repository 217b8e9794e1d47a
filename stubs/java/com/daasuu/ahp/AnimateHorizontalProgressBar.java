// Stand-in for the AnimateHorizontalProgressBar widget, which no registry serves here: Android's
// horizontal ProgressBar whose setProgressWithAnim moves to the new value over the set duration.
package com.daasuu.ahp;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AnimateHorizontalProgressBar extends ProgressBar {

    private long animDuration = 1200;

    public AnimateHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
    }

    public void setProgressWithAnim(int progress) {
        ObjectAnimator.ofInt(this, "progress", getProgress(), progress).setDuration(this.animDuration).start();
    }
}
