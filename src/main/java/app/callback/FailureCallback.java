/*
 * Every branch of invoke only casts its argument to PlayerState and calls getClass, so a call has
 * no effect beyond throwing on a null or non-PlayerState argument.
 */
package app.callback;

import util.Action;

public final class FailureCallback implements Action {

    public final int kind;

    public FailureCallback(ChunkState chunkState, Exception exc, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerState) obj).getClass();
                return;
            case 1:
                ((PlayerState) obj).getClass();
                return;
            case 2:
                ((PlayerState) obj).getClass();
                return;
            default:
                ((PlayerState) obj).getClass();
                return;
        }
    }
}
