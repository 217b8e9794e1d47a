/*
 * Holds playback tracking state: per-session byte and load-time maps, the last load type, error,
 * seeking and discontinuity details, totals, and the current video, audio and text formats.
 * prepare stores the source info and source. SessionManager supplies a session id for a media id
 * and its load info.
 */
package app.callback;

import androidx.media3.common.PlaybackException;

import java.util.HashMap;

import media.SourceInfo;

import source.MediaLoadInfo;

import support.FilterPreferenceEditor;

import tuple.TrackEntry;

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
    public TrackEntry videoFormat, audioFormat, textFormat;
    public SourceInfo sourceInfo;
    public FilterPreferenceEditor source;

    public void prepare(SourceInfo sourceInfo, FilterPreferenceEditor source) {
        this.sourceInfo = sourceInfo;
        this.source = source;
    }

    public interface SessionManager {
        String getSessionId(int mediaId, MediaLoadInfo mediaInfo);
    }
}
