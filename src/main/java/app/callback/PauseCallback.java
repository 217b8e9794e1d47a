/*
 * For any kind, invoke only casts its argument to PlayerState and calls getClass, so apart from
 * throwing on null or a wrong type it has no effect.
 */
package app.callback;

import util.Action;

public final class PauseCallback implements Action {

    public final int kind;

    public PauseCallback(ChunkState chunkState, String str, long first, long second, int kind) {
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
