/*
 * Carries either a discontinuity reason for the player holder or a completed load for media event
 * listeners. invoke with kind 0 stores the code as the holder's discontinuity reason. accept
 * reports the event info, load data and code with the target entry's index and load info. Other
 * kinds of invoke only cast the argument.
 */
package app.callback;

import media.LoadInfo;

import source.LoadEventInfo;
import source.MediaEventListener;
import source.MediaLoadData;
import source.MediaLoadInfo;

import tuple.TrackEntry;

import util.Action;
import util.Receiver;

public final class PrepareCallback implements Action, Receiver {

    public final int kind;

    public final int code;

    public final Object target;

    public final Object first;

    public final Object second;

    public PrepareCallback(Object target, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int code, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = loadEventInfo;
        this.second = mediaLoadData;
        this.code = code;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlayerState playerState = (PlayerState) obj;
                playerState.getClass();
                PlayerHolder holder = (PlayerHolder) playerState;
                int code = this.code;
                // Code 1 also sets the seeking flag. This method never clears it, so a later code
                // such as 0 changes the reason but leaves seeking true.
                if (code == 1) {
                    holder.seeking = true;
                }
                holder.discontinuityReason = code;
                return;
            default:
                ((PlayerState) obj).getClass();
                return;
        }
    }

    /**
     * Always builds kind 0, with the chunk state as target and the code and two LoadInfo values in
     * code, first and second.
     */
    public PrepareCallback(int code, LoadInfo loadInfo, LoadInfo loadInfo2, ChunkState chunkState) {
        this.kind = 0;
        this.target = chunkState;
        this.code = code;
        this.first = loadInfo;
        this.second = loadInfo2;
    }

    @Override
    public final void accept(Object obj) {
        // The target must be a TrackEntry whose value is a MediaLoadInfo.
        TrackEntry entry = (TrackEntry) this.target;
        ((MediaEventListener) obj).onLoadCompleted(entry.index, (MediaLoadInfo) entry.value, (LoadEventInfo) this.first, (MediaLoadData) this.second, this.code);
    }
}
