/*
 * Whatever kind selects, invoke only casts its argument to PlayerState and calls getClass, so it
 * throws on null or a wrong type and otherwise changes nothing.
 */
package app.callback;

import chunk.ChunkSpec;

import media.Format;

import util.Action;

public final class InitCallback implements Action {

    public final int kind;

    public InitCallback(ChunkState chunkState, Format format, ChunkSpec chunkSpec, int kind) {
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
