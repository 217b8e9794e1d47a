// Part of the back-end stand-in for tests and runs (the real server can't be had).
package backend;

/** Posting a listing. */
final class PostEndpoints {
    private PostEndpoints() {
    }

    static void register(Backend b) {
        // To come: feed_new (/v1/feed/feed_new.php, multipart), the streamed video upload, id_upload (/v1/user/id_upload.php).
    }
}
