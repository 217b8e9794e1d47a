package app.callback;

import androidx.media3.common.PlaybackException;

import java.util.HashMap;

import source.MediaLoadInfo;

public class PlayerHolder implements PlayerState {
    public SessionManager sessionManager;
    public final HashMap bytesLoadedBySession = new HashMap();
    public final HashMap loadTimeBySession = new HashMap();
    public int lastLoadType;
    public PlaybackException error;
    public boolean seeking;
    public int discontinuityReason;
    public int totalBytes;
    public int totalChunks;

    public interface SessionManager {
        String getSessionId(int mediaId, MediaLoadInfo mediaInfo);
    }
}
