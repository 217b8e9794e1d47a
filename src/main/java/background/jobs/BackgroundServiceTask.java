package background.jobs;

import kotlin.coroutines.Continuation;

/**
 * Contract for a background job that runs its work and reports whether it must be scheduled again.
 */
public interface BackgroundServiceTask {

    /* reports if the job needs to be rescheduled */
    boolean getNeedsJobReschedule();

    /* sets whether the job needs to be rescheduled */
    void setNeedsJobReschedule(boolean needsJobReschedule);

    /* contains the logic the job needs to execute as a background task */
    Object runBackgroundServices(Continuation continuation);

    /* if the runBackgroundServices job should be cancelled */
    boolean cancelRunBackgroundServices();
}
