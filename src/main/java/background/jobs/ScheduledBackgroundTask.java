package background.jobs;

import kotlin.coroutines.Continuation;

/**
 * A job run after the delay from getScheduleBackgroundRunIn, which is boxed and may be null.
 */
public interface ScheduledBackgroundTask {

    /* How long from now this job should be triggered/executed */
    Long getScheduleBackgroundRunIn();

    /* contains the logic for the job execution */
    Object backgroundRun(Continuation continuation);
}
