/*
 * For either kind, invoke only casts its argument to PlayerState and calls getClass, so it throws
 * on null or a wrong type and has no other effect.
 */
package app.callback;

import release.ReleaseTarget;

import util.Action;

public final class ReleaseCallback implements Action {

    public final int kind;

    public ReleaseCallback(ChunkState chunkState, ReleaseTarget releaseTarget, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerState) obj).getClass();
                return;
            default:
                ((PlayerState) obj).getClass();
                return;
        }
    }
}
