/*
 * Callbacks for a load's start, completion and error. Each takes an index, a MediaLoadInfo and a
 * MediaLoadData; completion adds an int code, and error adds the exception and a canceled flag.
 */
package source;

import java.io.IOException;

public interface MediaEventListener {
    void onLoadStarted(int index, MediaLoadInfo mediaInfo, MediaLoadData mediaLoadData);

    void onLoadCompleted(int index, MediaLoadInfo mediaInfo, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int code);

    void onLoadError(int index, MediaLoadInfo mediaInfo, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException exception, boolean canceled);
}
