// Part of the back-end stand-in for tests and runs (the real server can't be had).
package backend;

/** Referrals. */
final class ReferEndpoints {
    private ReferEndpoints() {
    }

    static void register(Backend b) {
        // To come: refer_stats, refer_create, refer_join (/v1/user/*.php).
    }
}
