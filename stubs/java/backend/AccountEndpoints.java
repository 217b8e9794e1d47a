// Part of the back-end stand-in for tests and runs (the real server can't be had).
package backend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** The account tab's lists: my_feed, feed_delete, purchase, trans (the web pages are in PageEndpoints). */
final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(Backend b) {
        b.route("/v1/user/my_feed.php", AccountEndpoints::myFeed);
        b.route("/v1/user/feed_delete.php", AccountEndpoints::feedDelete);
        b.route("/v1/user/purchase.php", AccountEndpoints::purchase);
        b.route("/v1/user/trans.php", AccountEndpoints::trans);
    }

    /**
     * my_feed.php (GET). Params: mobile, hash. The account and the user's own listings, newest
     * first. Reply: error (true when there is none), message, name, balance, refer_code,
     * feed: [{id, title, location, thumbnail, status (1 active, 2 advanced, 3 in review, 0 delete
     * review), badge (how many unlocked its contact, or "none"), image, image_path, video_path (as
     * feed_list gives them)}].
     */
    static Reply myFeed(Request req) {
        State st = Backend.state();
        State.User u = st.auth(req.params);
        if (u == null) return Reply.error("Please sign in again");
        List<State.Listing> mine = st.listingsOf(u.mobile);
        mine.sort((a, b) -> Long.compare(b.created, a.created));
        List<JSONObject> feed = new ArrayList<>();
        for (State.Listing l : mine) {
            int unlocks = 0;
            for (State.Purchase p : st.purchases) if (p.listing == l.id && p.kind.equals("Unlocked")) unlocks++;
            int status = List.of("delete_review", State.ACTIVE, State.ADVANCED, State.REVIEW).indexOf(l.status);
            feed.add(Json.obj("id", l.id, "title", l.title, "location", l.location(), "thumbnail", l.thumbnail(),
                    "status", status, "badge", unlocks > 0 ? String.valueOf(unlocks) : "none",
                    "image", l.images.size(), "image_path", l.imagePath(), "video_path", l.videoUrl()));
        }
        return Reply.json(Json.obj("error", feed.isEmpty(), "message", feed.isEmpty() ? "You have not posted a listing yet" : "Found " + feed.size(),
                "name", u.name, "balance", u.balance, "refer_code", u.referCode, "feed", feed));
    }

    /**
     * feed_delete.php (GET). Params: mobile, hash, fid. The owner's listing leaves the feed and
     * waits for review of its removal (status delete_review). Reply: error, message.
     */
    static Reply feedDelete(Request req) {
        State st = Backend.state();
        State.User u = st.auth(req.params);
        State.Listing l = st.listing((int) req.getLong("fid", 0));
        if (u == null || l == null || !l.owner.equals(u.mobile)) return Reply.error("This listing is not yours");
        l.status = "delete_review";
        st.notify(u.mobile, "Delete requested", "\"" + l.title + "\" is hidden and will be removed after review.");
        return Reply.json(Json.obj("error", false, "message", "Your listing will be removed after review"));
    }

    /**
     * purchase.php (GET). Params: mobile, hash. What the user paid for (contacts unlocked,
     * advances), newest first. Reply: error (true when none), message, purchases: [{id (the
     * listing), title, location, thumbnail, kind ("Unlocked" | "Advanced"), image, image_path,
     * video_path}].
     */
    static Reply purchase(Request req) {
        State st = Backend.state();
        State.User u = st.auth(req.params);
        if (u == null) return Reply.error("Please sign in again");
        List<JSONObject> list = new ArrayList<>();
        for (int i = st.purchases.size() - 1; i >= 0; i--) {
            State.Purchase p = st.purchases.get(i);
            State.Listing l = st.listing(p.listing);
            if (!p.user.equals(u.mobile) || l == null) continue;
            list.add(Json.obj("id", l.id, "title", l.title, "location", l.location(), "thumbnail", l.thumbnail(),
                    "kind", p.kind, "image", l.images.size(), "image_path", l.imagePath(), "video_path", l.videoUrl()));
        }
        return Reply.json(Json.obj("error", list.isEmpty(), "message", list.isEmpty() ? "No purchase yet" : "Found " + list.size(),
                "purchases", list));
    }

    /**
     * trans.php (GET). Params: mobile, hash, type (ignoring case): "deposit" = money in (deposits,
     * referral credits, advances back), "withdraw" = money out (withdrawals, fees, unlocks,
     * advances). Newest first. Reply: error (true when none), message,
     * transactions: [{title, time, amount ("+100 Tk" | "-20 Tk"), status (1 approved)}].
     */
    static Reply trans(Request req) {
        State st = Backend.state();
        State.User u = st.auth(req.params);
        if (u == null) return Reply.error("Please sign in again");
        String type = req.get("type").trim();
        List<JSONObject> list = new ArrayList<>();
        for (int i = st.transactions.size() - 1; i >= 0; i--) {
            State.Txn t = st.transactions.get(i);
            boolean match = type.equalsIgnoreCase("deposit") ? t.amount > 0 : type.equalsIgnoreCase("withdraw") && t.amount < 0;
            if (!t.user.equals(u.mobile) || !match) continue;
            list.add(Json.obj("title", t.text, "time", State.time(t.time),
                    "amount", (t.amount > 0 ? "+" : "") + t.amount + " Tk", "status", 1));
        }
        list.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
        return Reply.json(Json.obj("error", list.isEmpty(), "message", list.isEmpty() ? "No " + type.toLowerCase() + " yet" : "Found " + list.size(),
                "transactions", list));
    }
}
