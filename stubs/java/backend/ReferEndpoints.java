// Part of the back-end stand-in for tests and runs (the real server can't be had).
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/** Referrals: /v1/user/refer_stats.php, refer_create.php, refer_join.php. */
final class ReferEndpoints {
    private ReferEndpoints() {
    }

    static void register(Backend b) {
        b.route("/v1/user/refer_stats.php", ReferEndpoints::stats);
        b.route("/v1/user/refer_create.php", ReferEndpoints::create);
        b.route("/v1/user/refer_join.php", ReferEndpoints::join);
    }

    static final String NO_SESSION = "Please sign in again";

    /**
     * refer_stats.php (GET). Params: mobile, hash. Reply: error, total_join (count as text),
     * refer_code ("" until made), invite_text, joined (the user joined with someone's code),
     * refer_inited (has a code), referPromoCard {badge, hero, sub}, found, data [{username, earn, joined}].
     */
    static Reply stats(Request req) {
        State st = Backend.state();
        State.User u = st.auth(req.params);
        if (u == null) return Reply.error(NO_SESSION);
        List<JSONObject> rows = new ArrayList<>();
        for (State.Referral r : st.referrals) {
            State.User j = st.byMobile(r.joined);
            if (r.referrer.equals(u.mobile) && j != null) {
                rows.add(Json.obj("username", j.name, "earn", r.bonus + " Tk", "joined", State.time(r.time)));
            }
        }
        long bonus = st.settings.referBonus;
        return Reply.json(Json.obj("error", false,
                "total_join", String.valueOf(rows.size()),
                "refer_code", u.referCode,
                "invite_text", "Find your next home to let. Join with my code " + u.referCode + ": https://rentals.example/",
                "joined", !u.referredBy.isEmpty(),
                "refer_inited", !u.referCode.isEmpty(),
                "referPromoCard", Json.obj("badge", "Invite friends", "hero", "Earn " + bonus + " Tk",
                        "sub", "for each friend who joins with your code"),
                "found", !rows.isEmpty(),
                "data", rows));
    }

    /**
     * refer_create.php (POST). Params: mobile, hash, code (3-16 letters or digits). Stores it,
     * upper-cased, as the user's code. Reply: error, message. Refused when the user has a code
     * already or the code is taken.
     */
    static Reply create(Request req) {
        State st = Backend.state();
        State.User u = st.auth(req.params);
        if (u == null) return Reply.error(NO_SESSION);
        String code = req.get("code").trim().toUpperCase(Locale.ROOT);
        if (!u.referCode.isEmpty()) return Reply.error("You already have the refer code " + u.referCode);
        if (!code.matches("[A-Z0-9]{3,16}")) return Reply.error("Use 3 to 16 letters or digits");
        if (owner(st, code) != null) return Reply.error("This refer code is taken, try another");
        u.referCode = code;
        return Reply.json(Json.obj("error", false, "message", "Your refer code " + code + " is ready"));
    }

    /**
     * refer_join.php (POST). Params: mobile, hash, refer (a code). Links the user to the code's
     * owner once, credits the owner the refer bonus (a "refer" transaction) and notifies them.
     * Reply: error, message. Refused for an unknown code, the user's own code, or a second join.
     */
    static Reply join(Request req) {
        State st = Backend.state();
        State.User u = st.auth(req.params);
        if (u == null) return Reply.error(NO_SESSION);
        State.User owner = owner(st, req.get("refer").trim().toUpperCase(Locale.ROOT));
        if (!u.referredBy.isEmpty()) return Reply.error("You have already joined with a refer code");
        if (owner == null) return Reply.error("No such refer code");
        if (owner == u) return Reply.error("You can't join with your own code");
        u.referredBy = owner.mobile;
        State.Referral r = new State.Referral();
        r.referrer = owner.mobile;
        r.joined = u.mobile;
        r.bonus = st.settings.referBonus;
        r.time = State.now();
        st.referrals.add(r);
        st.credit(owner, r.bonus, "refer", u.name + " joined with your code");
        st.notify(owner.mobile, "New referral", u.name + " joined with your code. " + r.bonus + " Tk was added to your balance.");
        return Reply.json(Json.obj("error", false, "message", "You joined with " + owner.name + "'s code"));
    }

    private static State.User owner(State st, String code) {
        for (State.User x : st.users.values()) if (!code.isEmpty() && x.referCode.equalsIgnoreCase(code)) return x;
        return null;
    }
}
