/*
 * Holds one shared instance exposing a fixed ceiling of 49 notifications.
 */
package notification.limit;

public final class NotificationLimits {
    private static final int maxNumberOfNotifications = 49;
    public static final NotificationLimits INSTANCE = new NotificationLimits();

    private NotificationLimits() {
    }

    public final int getMaxNumberOfNotifications() {
        return maxNumberOfNotifications;
    }
}
