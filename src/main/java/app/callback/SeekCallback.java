/*
 * Keeps none of its constructor values; invoke only casts its argument to PlayerState and calls
 * getClass.
 */
package app.callback;

import util.Action;

public final class SeekCallback implements Action {

    public SeekCallback(int first, int second, ChunkState chunkState, boolean flag) {
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerState) obj).getClass();
    }
}
