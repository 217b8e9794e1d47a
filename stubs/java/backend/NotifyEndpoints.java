// Part of the back-end stand-in for tests and runs (the real server can't be had).
package backend;

/** The notification list. */
final class NotifyEndpoints {
    private NotifyEndpoints() {
    }

    static void register(Backend b) {
        // To come: notify (/v1/user/notify.php).
    }
}
