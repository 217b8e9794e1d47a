// Part of the back-end stand-in for tests and runs (the real server can't be had).
package backend;

import org.json.JSONObject;

/** Sign-in: /v1/user/go_login.php. */
final class LoginEndpoints {
    private LoginEndpoints() {
    }

    static void register(Backend b) {
        b.route("/v1/user/go_login.php", LoginEndpoints::goLogin);
    }

    /**
     * go_login.php (POST form or query). Params: email, hash (the Google account id), fname,
     * avatar (photo URL or "none"). Finds the user by email or creates one (new mobile id, new
     * session hash, a welcome notification). A Google id differing from the one the email first
     * signed in with is refused.
     * Reply: error (false), message, new_user (boolean), mobile, hash (the session hash to send back
     * as "hash"), support_number, ads_webview ("no" strips ad slots in web pages).
     * Errors: {"error":true,"message":...} for a missing email or a mismatched Google id.
     */
    static Reply goLogin(Request req) {
        State st = Backend.state();
        String email = req.get("email").trim().toLowerCase(java.util.Locale.ROOT);
        if (email.isEmpty() || !email.contains("@")) return Reply.error("A valid email is needed to sign in");
        String gid = req.get("hash").trim(), name = req.get("fname").trim(), avatar = req.get("avatar").trim();
        State.User u = st.users.get(email);
        boolean isNew = u == null;
        if (isNew) {
            u = st.addUser(email, name.isEmpty() ? email.substring(0, email.indexOf('@')) : name,
                    avatar.isEmpty() ? "none" : avatar, gid);
            st.notify(u.mobile, "Welcome", "Hello " + u.name + ", your account is ready. Browse listings or post your own.");
        } else {
            if (!u.gid.isEmpty() && !gid.isEmpty() && !u.gid.equals(gid)) {
                return Reply.error("This email is linked to another Google account");
            }
            if (u.gid.isEmpty()) u.gid = gid;
            if (!name.isEmpty()) u.name = name;
            if (!avatar.isEmpty()) u.avatar = avatar;
        }
        JSONObject o = Json.obj("error", false,
                "message", isNew ? "Account created" : "Welcome back, " + u.name,
                "new_user", isNew,
                "mobile", u.mobile,
                "hash", u.hash,
                "support_number", st.settings.supportNumber,
                "ads_webview", st.settings.adsWebview);
        return Reply.json(o);
    }
}
