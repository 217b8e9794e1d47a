package binding;

import android.view.View;

/** ReferJoin's views: the root, the join and skip buttons, the code input and the header. */
public final class ReferJoinBinding {
    public final View root;
    public final Object joinButton;
    public final Object skipButton;
    public final Object referInput;
    public final Object headerBar;

    public ReferJoinBinding(View root, Object joinButton, Object skipButton, Object referInput, Object headerBar) {
        this.root = root;
        this.joinButton = joinButton;
        this.skipButton = skipButton;
        this.referInput = referInput;
        this.headerBar = headerBar;
    }
}
