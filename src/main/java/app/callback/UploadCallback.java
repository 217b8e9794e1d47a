/*
 * Holds an uploader, a transport context and a time in milliseconds as public fields for other
 * code to read; invoke does nothing with them.
 */
package app.callback;

import util.Action;

public final class UploadCallback implements Action {

    public final Object uploader;

    public final Object transportContext;

    public final long timeMillis;

    public UploadCallback(Object uploader, Object transportContext, long timeMillis) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.timeMillis = timeMillis;
    }

    /** Only rejects a null obj. */
    @Override
    public final void invoke(Object obj) {
        ((PlayerState) obj).getClass();
    }
}
