// Part of the back-end stand-in for tests and runs (the real server can't be had).
package backend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** The notification list. */
final class NotifyEndpoints {
    private NotifyEndpoints() {
    }

    static void register(Backend b) {
        b.route("/v1/user/notify.php", NotifyEndpoints::notify);
    }

    /**
     * notify.php (GET). Params: mobile, hash. The user's notifications, newest first, each with
     * the read flag it had; all of them are marked read afterwards (the feed's notifyCount drops
     * to 0). Reply: error (true when there is none), message, notifications: [{title, message,
     * read}].
     */
    static Reply notify(Request req) {
        State st = Backend.state();
        State.User u = st.auth(req.params);
        if (u == null) return Reply.error("Please sign in again");
        List<JSONObject> list = new ArrayList<>();
        for (State.Notice n : st.notifications) {
            if (!n.user.equals(u.mobile)) continue;
            list.add(Json.obj("title", n.title, "message", n.message, "read", n.read));
            n.read = true;
        }
        return Reply.json(Json.obj("error", list.isEmpty(), "message", list.isEmpty() ? "No notification yet" : "Found " + list.size(),
                "notifications", list));
    }
}
