/*
 * Each of invoke's branches, whether kind is 0 to 4 or anything else, only casts the argument to
 * PlayerState and calls getClass. A call therefore has no effect besides throwing
 * NullPointerException on null or ClassCastException on another type.
 */
package app.callback;

import util.Action;

public final class FinishCallback implements Action {

    public final int kind;

    public FinishCallback(ChunkState chunkState, int kind) {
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
            case 3:
                ((PlayerState) obj).getClass();
                return;
            case 4:
                ((PlayerState) obj).getClass();
                return;
            default:
                ((PlayerState) obj).getClass();
                return;
        }
    }
}
