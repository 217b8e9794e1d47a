// Part of the back-end stand-in for tests and runs (the real server can't be had).
package backend;

/** A listing's details and what a user pays on it. */
final class DetailEndpoints {
    private DetailEndpoints() {
    }

    static void register(Backend b) {
        // To come: feed_details, unlock, advance, advance_view, takeback, release (/v1/feed/*.php).
    }
}
