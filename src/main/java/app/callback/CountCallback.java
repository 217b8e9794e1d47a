/*
 * Adds one load's byte count and load time to running totals per playback session, kept in the
 * player holder's two maps. The session id comes from the session manager, using the chunk's media
 * id and load info. Only kind 0 does this; any other kind only casts the argument.
 */
package app.callback;

import java.util.HashMap;

import source.MediaLoadInfo;

import util.Action;

public final class CountCallback implements Action {

    public final int kind;

    public final int loadTimeMs;

    public final ChunkState chunkState;

    public final long bytesLoaded;

    public CountCallback(ChunkState chunkState, int loadTimeMs, long bytesLoaded, long bitrate, int kind) {
        this.kind = kind;
        this.chunkState = chunkState;
        this.loadTimeMs = loadTimeMs;
        this.bytesLoaded = bytesLoaded;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlayerHolder holder = (PlayerHolder) ((PlayerState) obj);
                holder.getClass();
                MediaLoadInfo mediaInfo = this.chunkState.mediaInfo;
                // Without load info there is no session to charge, so the event is dropped and
                // neither map changes.
                if (mediaInfo != null) {
                    String sessionId = holder.sessionManager.getSessionId(this.chunkState.mediaId, mediaInfo);
                    HashMap bytesMap = holder.bytesLoadedBySession;
                    Long bytes = (Long) bytesMap.get(sessionId);
                    HashMap timeMap = holder.loadTimeBySession;
                    Long time = (Long) timeMap.get(sessionId);
                    // A session missing from a map counts as zero: a first load of 5000 bytes in
                    // 120 ms stores 5000 and 120, and a second of 3000 bytes in 80 ms makes them
                    // 8000 and 200.
                    bytesMap.put(sessionId, (bytes == null ? 0L : bytes.longValue()) + this.bytesLoaded);
                    timeMap.put(sessionId, (time != null ? time.longValue() : 0L) + this.loadTimeMs);
                    return;
                }
                return;
            default:
                ((PlayerState) obj).getClass();
                return;
        }
    }
}
