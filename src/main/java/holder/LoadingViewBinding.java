package holder;

import android.view.View;

/** Binding of the included loading view: its root and the spinner (the same view). */
public final class LoadingViewBinding {
    public final View root;
    public final View indicatorView;

    public LoadingViewBinding(View root, View indicatorView) {
        this.root = root;
        this.indicatorView = indicatorView;
    }
}
