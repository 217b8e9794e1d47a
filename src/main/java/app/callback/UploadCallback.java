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
     * Runs the uploader's own critical section (recording the next call time for the context) with
     * the captured context and time. invoke only rejects a null obj.
     */
    @Override
    public final Object execute() {
        try {
            java.lang.reflect.Method section = Uploader.class.getDeclaredMethod("lambda$logAndUpdateState$8", TransportContext.class, long.class);
            section.setAccessible(true);
            return section.invoke(this.uploader, this.transportContext, this.timeMillis);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
