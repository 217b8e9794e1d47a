/*
 * Whatever kind is stored, invoke only casts its argument to PlayerState and calls getClass, with
 * no effect beyond throwing on a bad argument.
 */
package app.callback;

import util.Action;

public final class ResetCallback implements Action {

    public final int kind;

    public ResetCallback(ChunkState chunkState, String str, int kind) {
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
