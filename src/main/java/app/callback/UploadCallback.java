package app.callback;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import util.Action;

public final class UploadCallback implements Action, SynchronizationGuard.CriticalSection {

    public final Object uploader;

    public final Object transportContext;

    public final long timeMillis;

    public UploadCallback(Object uploader, Object transportContext, long timeMillis) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerState) obj).getClass();
    }

    /**
     * Runs Uploader.g with the captured context and time as the guarded critical section. invoke
     * only rejects a null obj.
     */
    @Override
    public final Object execute() {
        return Uploader.g((Uploader) this.uploader, (TransportContext) this.transportContext, this.timeMillis);
    }
}
