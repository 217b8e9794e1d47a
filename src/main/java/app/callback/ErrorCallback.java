/*
 * Carries one load failure with its event info, load data, exception and canceled flag. invoke
 * records the failed load's type on the player holder. accept passes everything to a media event
 * listener, along with the index and load info held in the target entry.
 */
package app.callback;

import java.io.IOException;

import source.LoadEventInfo;
import source.MediaEventListener;
import source.MediaLoadData;
import source.MediaLoadInfo;

import tuple.TrackEntry;

import util.Action;
import util.Receiver;

public final class ErrorCallback implements Action, Receiver {

    public final Object target;

    public final LoadEventInfo loadEventInfo;

    public final MediaLoadData mediaLoadData;

    public final IOException exception;

    public final boolean canceled;

    public ErrorCallback(Object target, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException exception, boolean canceled) {
        this.target = target;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.exception = exception;
        this.canceled = canceled;
    }

    @Override
    public final void invoke(Object obj) {
        PlayerHolder holder = (PlayerHolder) ((PlayerState) obj);
        holder.getClass();
        holder.lastLoadType = this.mediaLoadData.loadType;
    }

    @Override
    public final void accept(Object obj) {
        // The target must be a TrackEntry whose value is a MediaLoadInfo, or these casts throw
        // ClassCastException.
        TrackEntry entry = (TrackEntry) this.target;
        ((MediaEventListener) obj).onLoadError(entry.index, (MediaLoadInfo) entry.value, this.loadEventInfo, this.mediaLoadData, this.exception, this.canceled);
    }
}
