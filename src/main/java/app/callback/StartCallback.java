/*
 * All three branches of invoke, for kind 0, kind 1 or any other value, only cast the argument to
 * PlayerState and call getClass, so nothing changes except a throw on null or a wrong type.
 */
package app.callback;

import util.Action;

public final class StartCallback implements Action {

    public final int kind;

    public StartCallback(int value, int kind, ChunkState chunkState, boolean flag) {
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
            default:
                ((PlayerState) obj).getClass();
                return;
        }
    }
}
