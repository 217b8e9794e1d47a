package notification.limit;

import kotlin.coroutines.Continuation;

/**
 * leaveCount is how many to keep; older ones beyond it are removed.
 */
public interface NotificationPruner {

    /* Removes old notifications above a set limit */
    Object clearOldestOverLimit(int leaveCount, Continuation continuation);
}
