/*
 * Holds a media id with its load info, matching getSessionId's parameters.
 */
package app.callback;

import source.MediaLoadInfo;

public class ChunkState {
    public int mediaId;
    public MediaLoadInfo mediaInfo;
}
