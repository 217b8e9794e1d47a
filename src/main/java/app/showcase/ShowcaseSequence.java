package app.showcase;

import android.app.Activity;

import com.getkeepsafe.taptargetview.TapTargetView;

import java.util.LinkedList;

/** Shows its targets one after another over the activity; the listener hears when all were seen. */
public final class ShowcaseSequence {
    /** Told when the last target was tapped. */
    public interface Listener {
        void onSequenceFinish();
    }

    public final Activity activity;
    public final LinkedList<ShowcaseTarget> targets = new LinkedList<>();
    public Listener listener;
    public boolean started;

    public ShowcaseSequence(Activity activity) {
        this.activity = activity;
    }

    public final void showNext() {
        ShowcaseTarget target = this.targets.poll();
        if (target == null) {
            this.started = false;
            if (this.listener != null) {
                this.listener.onSequenceFinish();
            }
            return;
        }
        TapTargetView.showFor(this.activity, target.toTapTarget(), new TapTargetView.Listener() {
            @Override
            public void onTargetClick(TapTargetView view) {
                super.onTargetClick(view);
                showNext();
            }
        });
    }
}
