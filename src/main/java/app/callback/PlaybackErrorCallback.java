/*
 * Stores a playback exception on the player holder when invoked with any kind other than 0; kind 0
 * only casts the argument to PlayerState and calls getClass.
 */
package app.callback;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlaybackException;

import util.Action;

public final class PlaybackErrorCallback implements Action {

    public final int kind;

    public final PlaybackException exception;

    public PlaybackErrorCallback(ChunkState chunkState, ExoPlaybackException exoPlaybackException, int kind) {
        this.kind = kind;
        this.exception = exoPlaybackException;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerState) obj).getClass();
                return;
            default:
                ((PlayerHolder) ((PlayerState) obj)).error = this.exception;
                return;
        }
    }
}
