/*
 * Holds one walkthrough step's view, texts and drawing options, and converts them into a TapTarget
 * for ShowcaseSequence, which polls its queued targets and shows each in turn. The styling fields
 * are public and set by callers after construction; any left unset are passed on as 0 or false.
 */
package app.showcase;

import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;

/** One step of a walkthrough: the view to point at, its texts and how it is drawn (colours are resource ids). */
public final class ShowcaseTarget {
    public final View view;
    public final String title, description;
    public int outerCircleColor, targetCircleColor, titleTextColor, titleTextSize, descriptionTextColor, descriptionTextSize, dimColor;
    public boolean cancelable, tintTarget, drawShadow;

    public ShowcaseTarget(View view, String title, String description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }

    /**
     * Package-private, so it is called from ShowcaseSequence.showNext when this step comes up;
     * every field goes into TapTarget's builder in one chain.
     */
    final TapTarget toTapTarget() {
        return TapTarget.forView(this.view, this.title, this.description).outerCircleColor(this.outerCircleColor)
                .targetCircleColor(this.targetCircleColor).titleTextColor(this.titleTextColor).titleTextSize(this.titleTextSize)
                .descriptionTextColor(this.descriptionTextColor).descriptionTextSize(this.descriptionTextSize)
                .cancelable(this.cancelable).tintTarget(this.tintTarget).dimColor(this.dimColor).drawShadow(this.drawShadow);
    }
}
