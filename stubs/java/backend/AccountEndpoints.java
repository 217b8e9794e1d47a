// Part of the back-end stand-in for tests and runs (the real server can't be had).
package backend;

/** The account tab's lists. */
final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(Backend b) {
        // To come: purchase, trans, my_feed (/v1/user/*.php); the web pages are in PageEndpoints.
    }
}
