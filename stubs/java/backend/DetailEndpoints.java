// Part of the back-end stand-in for tests and runs (the real server can't be had).
package backend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** A listing's details and what a user pays on it. */
final class DetailEndpoints {
    static final String LOCKED = "::LOCKED";

    private DetailEndpoints() {
    }

    static void register(Backend b) {
        b.route("/v1/feed/feed_details.php", DetailEndpoints::details);
        b.route("/v1/feed/unlock.php", DetailEndpoints::unlock);
        b.route("/v1/feed/advance.php", DetailEndpoints::advance);
        b.route("/v1/feed/advance_view.php", DetailEndpoints::advanceView);
        b.route("/v1/feed/takeback.php", r -> settle(r, State.TAKEN_BACK));
        b.route("/v1/feed/release.php", r -> settle(r, State.RELEASED));
    }

    /**
     * feed_details.php. Params: mobile, hash, fid. Reply: error, message, title, lat, lon (0 when
     * unset), page (0 the user may pay the advance, 1 the user's advance exists: milestones, 2
     * neither: owner or not signed in), credits (the advance offer), phone (or "::LOCKED"),
     * details: [{title, items: {key: value}}] (address and phone "::LOCKED" until unlocked).
     */
    static Reply details(Request req) {
        State st = Backend.state();
        State.User u = st.auth(req.params);
        State.Listing l = st.listing((int) req.getLong("fid", 0));
        if (l == null) return Reply.error("This listing is no longer available");
        boolean open = st.unlocked(u, l);
        State.Advance a = latestAdvance(st, u, l);
        int page = a != null && !a.state.equals(State.TAKEN_BACK) ? 1 : u == null || u.mobile.equals(l.owner) ? 2 : 0;
        JSONObject overview = Json.obj("Type", l.type, "Rent", l.rent + " Tk (" + l.rentPeriod + ")", "Advance", l.advance + " Tk",
                "Bedrooms", l.bedroom, "Bathrooms", l.bathroom, "Balconies", l.balcony, "Floor", l.floor, "Size", l.size + " sq ft",
                "Available", l.available, "Restriction", l.restriction.isEmpty() ? "None" : l.restriction,
                "Facilities", String.join(", ", l.facilities));
        JSONObject contact = Json.obj("Location", l.location(), "Address", open ? l.address : LOCKED, "Phone", open ? l.phone : LOCKED);
        List<JSONObject> sections = new ArrayList<>();
        sections.add(Json.obj("title", "Overview", "items", overview));
        sections.add(Json.obj("title", "Description", "items", Json.obj("About", l.description)));
        sections.add(Json.obj("title", "Contact", "items", contact));
        return Reply.json(Json.obj("error", false, "message", "", "title", l.title,
                "lat", l.hasPoint() ? l.lat : 0, "lon", l.hasPoint() ? l.lon : 0, "page", page,
                "credits", "Pay the " + l.advance + " Tk advance from your balance" + (u == null ? "" : " (" + u.balance + " Tk)")
                        + ". It is held until you release it to the owner, or take it back.",
                "phone", open ? l.phone : LOCKED, "details", sections));
    }

    /** unlock.php. Params: mobile, hash, fid. Charges the unlock fee (refused when short). Reply: error, message. */
    static Reply unlock(Request req) {
        State st = Backend.state();
        State.User u = st.auth(req.params);
        State.Listing l = st.listing((int) req.getLong("fid", 0));
        if (u == null) return Reply.error("Please sign in again");
        if (l == null) return Reply.error("This listing is no longer available");
        if (st.unlocked(u, l)) return Reply.json(Json.obj("error", false, "message", "Already unlocked"));
        long fee = st.settings.unlockFee;
        if (!st.debit(u, fee, "unlock", "Unlocked listing " + l.id)) {
            return Reply.error("Your balance (" + u.balance + " Tk) is too low: unlocking costs " + fee + " Tk. Please deposit first.");
        }
        purchase(st, u, l, "Unlocked");
        st.notify(u.mobile, "Contact unlocked", "You unlocked \"" + l.title + "\" for " + fee + " Tk.");
        return Reply.json(Json.obj("error", false, "message", "Contact unlocked: " + l.phone));
    }

    /** advance.php. Params: mobile, hash, fid. Holds the listing's advance from the balance (refused when short). Reply: error, message. */
    static Reply advance(Request req) {
        State st = Backend.state();
        State.User u = st.auth(req.params);
        State.Listing l = st.listing((int) req.getLong("fid", 0));
        if (u == null) return Reply.error("Please sign in again");
        if (l == null || !l.status.equals(State.ACTIVE) || u.mobile.equals(l.owner)) return Reply.error("This listing takes no advance now");
        if (!st.debit(u, l.advance, "advance", "Advance for listing " + l.id + ", held")) {
            return Reply.error("Your balance (" + u.balance + " Tk) is too low: the advance is " + l.advance + " Tk. Please deposit first.");
        }
        State.Advance a = new State.Advance();
        a.user = u.mobile;
        a.listing = l.id;
        a.amount = l.advance;
        a.time = State.now();
        st.advances.add(a);
        purchase(st, u, l, "Advanced");
        l.status = State.ADVANCED;
        st.notify(u.mobile, "Advance held", "Your " + a.amount + " Tk advance for \"" + l.title + "\" is held until you release it.");
        st.notify(l.owner, "Advance received", "A " + a.amount + " Tk advance was paid for \"" + l.title + "\". It is held until the tenant releases it.");
        return Reply.json(Json.obj("error", false, "message", "Your " + a.amount + " Tk advance is held"));
    }

    /**
     * advance_view.php. Params: mobile, hash, fid. The user's latest advance on the listing.
     * Reply: error, message, title, amount, state (Held | Released | Taken back), held, rows: [{label, value}].
     */
    static Reply advanceView(Request req) {
        State st = Backend.state();
        State.User u = st.auth(req.params);
        State.Listing l = st.listing((int) req.getLong("fid", 0));
        State.Advance a = l == null ? null : latestAdvance(st, u, l);
        if (a == null) return Reply.error("No advance paid for this listing");
        boolean held = a.state.equals(State.HELD);
        String state = held ? "Held" : a.state.equals(State.RELEASED) ? "Released" : "Taken back";
        State.User owner = st.byMobile(l.owner);
        List<JSONObject> rows = new ArrayList<>();
        rows.add(Json.obj("label", "Paid", "value", State.time(a.time)));
        rows.add(Json.obj("label", "Amount", "value", a.amount + " Tk"));
        rows.add(Json.obj("label", "Owner", "value", owner == null ? l.owner : owner.name));
        rows.add(Json.obj("label", "State", "value", state));
        return Reply.json(Json.obj("error", false, "title", l.title, "amount", a.amount + " Tk", "state", state, "held", held,
                "message", held ? "Release the advance to the owner once you move in, or take it back." : "This advance is settled.",
                "rows", rows));
    }

    /** takeback.php and release.php. Params: mobile, hash, fid. Settles the held advance: back to the user, or to the owner. Reply: error, message. */
    static Reply settle(Request req, String to) {
        State st = Backend.state();
        State.User u = st.auth(req.params);
        State.Listing l = st.listing((int) req.getLong("fid", 0));
        State.Advance a = l == null ? null : latestAdvance(st, u, l);
        if (a == null || !a.state.equals(State.HELD)) return Reply.error("No held advance for this listing");
        a.state = to;
        boolean back = to.equals(State.TAKEN_BACK);
        State.User payee = back ? u : st.byMobile(l.owner);
        if (payee != null) {
            st.credit(payee, a.amount, back ? "takeback" : "release", "Advance for listing " + l.id + (back ? " taken back" : " released"));
            st.notify(payee.mobile, back ? "Advance returned" : "Advance released", a.amount + " Tk for \"" + l.title + "\" was added to your balance.");
        }
        if (back && l.status.equals(State.ADVANCED)) l.status = State.ACTIVE;
        return Reply.json(Json.obj("error", false, "message", back ? a.amount + " Tk is back in your balance" : "The advance was released to the owner"));
    }

    static State.Advance latestAdvance(State st, State.User u, State.Listing l) {
        State.Advance found = null;
        for (State.Advance a : st.advances) {
            if (u != null && a.user.equals(u.mobile) && a.listing == l.id) found = a;
        }
        return found;
    }

    static void purchase(State st, State.User u, State.Listing l, String kind) {
        State.Purchase p = new State.Purchase();
        p.user = u.mobile;
        p.listing = l.id;
        p.kind = kind;
        st.purchases.add(p);
    }
}
