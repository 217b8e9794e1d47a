/*
 * For kind 0, adds a chunk delta's byte and chunk counts to the player holder's running totals;
 * the other kinds only cast the argument to PlayerState and call getClass.
 */
package app.callback;

import chunk.ChunkDelta;

import util.Action;

public final class ProgressCallback implements Action {

    public final int kind;

    public final ChunkDelta delta;

    public ProgressCallback(ChunkState chunkState, ChunkDelta delta, int kind) {
        this.kind = kind;
        this.delta = delta;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlayerHolder holder = (PlayerHolder) ((PlayerState) obj);
                ChunkDelta delta = this.delta;
                int totalBytes = holder.totalBytes;
                // The sum is int arithmetic, so a total of 1000 with a delta of 500 becomes 1500,
                // and a total past Integer.MAX_VALUE wraps to a negative value.
                holder.totalBytes = totalBytes + delta.bytes;
                holder.totalChunks += delta.chunks;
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
