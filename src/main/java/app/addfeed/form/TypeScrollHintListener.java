package app.addfeed.form;

import android.view.ViewTreeObserver;


/**
 * The app's code-switched layout listener, told apart by the code. 2: once the room step's type
 * chips are laid out, scroll them to the end and back (a hint that more types lie to the side).
 */
public final class TypeScrollHintListener implements ViewTreeObserver.OnGlobalLayoutListener, Runnable {
    public final Object host;
    public final int code;

    public TypeScrollHintListener(Object host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public void onGlobalLayout() {
        switch (this.code) {
            case 2:
                RoomDetailsFragment fragment = (RoomDetailsFragment) this.host;
                if (fragment.binding == null || !fragment.scrollHintPending) {
                    return;
                }
                fragment.scrollHintPending = false;
                fragment.binding.typeScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fragment.binding.typeScroll.smoothScrollTo(fragment.binding.typeChips.getWidth(), 0);
                fragment.handler.postDelayed(this, 600L);
                break;
        }
    }

    @Override
    public void run() {
        RoomDetailsFragment fragment = (RoomDetailsFragment) this.host;
        if (fragment.binding != null) {
            fragment.binding.typeScroll.smoothScrollTo(0, 0);
        }
    }
}
