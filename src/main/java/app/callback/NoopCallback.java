/*
 * Neither constructor keeps anything, and invoke only casts its argument to PlayerState and calls
 * getClass, throwing on null or another type.
 */
package app.callback;

import resource.Releasable;

import util.Action;

public final class NoopCallback implements Action, Releasable {
    public NoopCallback(ChunkState chunkState, long time) {
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerState) obj).getClass();
    }

    public NoopCallback() {
    }
}
