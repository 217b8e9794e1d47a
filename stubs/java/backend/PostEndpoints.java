// Part of the back-end stand-in for tests and runs (the real server can't be had).
package backend;

/** Posting a listing: feed_new.php, feed_video.php (the streamed video), id_upload.php. */
final class PostEndpoints {
    private PostEndpoints() {
    }

    static void register(Backend b) {
        b.route("/v1/feed/feed_new.php", PostEndpoints::feedNew);
        b.route("/v1/feed/feed_video.php", PostEndpoints::feedVideo);
        b.route("/v1/user/id_upload.php", PostEndpoints::idUpload);
    }

    /**
     * feed_new.php (POST multipart). Params: mobile, hash, the form (type, rm_type, rm_total,
     * bathroom, balcony, flr_level, flr_size, restriction, rent_price, advance, rent_period,
     * district, area, address, contact, describe, c_lat, c_lon ("none" = no point), available,
     * deadline, facilities ("Gas,Lift,")); files image_0 ... image_5 (2 to 6). The charge is the
     * user's post charge now: a fee is taken from the balance, "low_balance" is refused. The user is
     * notified.
     * Reply: error, message, feed_id, id_require. The listing is active at once (feed_list shows it).
     */
    static Reply feedNew(Request req) {
        State st = Backend.state();
        State.User u = st.auth(req.params);
        if (u == null) return Reply.error("Session expired, sign in again");
        if (req.files.size() < 2 || req.files.size() > 6) return Reply.error("Add 2 to 6 photos");
        if (!req.has("available") || !req.has("deadline")) return Reply.error("Availability and deadline are needed");
        String charge = st.postCharge(u)[0];
        long fee = charge.matches("\\d+") ? Long.parseLong(charge) : 0;
        if (charge.equals("low_balance")) return Reply.error("Low balance: deposit to post");
        State.Listing l = new State.Listing();
        l.owner = u.mobile;
        l.type = req.has("type") ? req.get("type") : "Family";
        l.district = req.get("district");
        l.area = req.get("area");
        l.title = (req.has("rm_type") ? req.get("rm_type") : l.type) + " to let in " + l.location();
        l.address = req.get("address");
        l.phone = req.get("contact");
        l.description = req.get("describe");
        l.rentPeriod = req.has("rent_period") ? req.get("rent_period") : l.rentPeriod;
        l.floor = req.get("flr_level");
        l.size = req.get("flr_size");
        l.restriction = req.get("restriction");
        l.bedroom = (int) req.getLong("rm_total", 0);
        l.bathroom = (int) req.getLong("bathroom", 0);
        l.balcony = (int) req.getLong("balcony", 0);
        l.rent = req.getLong("rent_price", 0);
        l.advance = req.getLong("advance", 0);
        l.available = req.get("available");
        l.lat = req.getDouble("c_lat");
        l.lon = req.getDouble("c_lon");
        for (String f : req.get("facilities").split(",")) if (!f.isBlank()) l.facilities.add(f.trim());
        st.addListing(l);
        for (byte[] data : req.files.values()) {
            String name = l.imageName(l.images.size());
            l.images.add(name);
            st.media.put(name, data);
        }
        if (fee > 0) st.debit(u, fee, "fee", "Post fee for listing " + l.id);
        st.notify(u.mobile, "Listing posted", "\"" + l.title + "\" is on the feed" + (fee > 0 ? "; the " + fee + " Tk fee was taken." : "."));
        return Reply.json(Json.obj("error", false, "message", "Your ToLet has been added", "feed_id", String.valueOf(l.id),
                "id_require", st.idRequired(u)));
    }

    /**
     * feed_video.php (POST, the raw video as the body). Params (query): feed_id, mobile, hash.
     * Stores the video of the user's own listing. Reply: error, message, video_path (URL).
     */
    static Reply feedVideo(Request req) {
        State st = Backend.state();
        State.User u = st.auth(req.params);
        State.Listing l = st.listing((int) req.getLong("feed_id", 0));
        if (u == null || l == null || !l.owner.equals(u.mobile)) return Reply.error("No such listing of yours");
        if (req.body.length == 0) return Reply.error("The video is empty");
        l.video = "f" + l.id + "_video.mp4";
        st.media.put(l.video, req.body);
        return Reply.json(Json.obj("error", false, "message", "Video uploaded", "video_path", l.videoUrl()));
    }

    /**
     * id_upload.php (POST multipart). Params: mobile, hash; files id_0 (front) and id_1 (back),
     * both needed. Stores them and clears the user's id_require. Reply: error, message, id_require.
     */
    static Reply idUpload(Request req) {
        State st = Backend.state();
        State.User u = st.auth(req.params);
        if (u == null) return Reply.error("Session expired, sign in again");
        if (!req.files.containsKey("id_0") || !req.files.containsKey("id_1")) return Reply.error("Both sides of the ID are needed");
        st.media.put("id_" + u.mobile + "_0.jpg", req.files.get("id_0"));
        st.media.put("id_" + u.mobile + "_1.jpg", req.files.get("id_1"));
        u.idVerified = true;
        return Reply.json(Json.obj("error", false, "message", "ID received", "id_require", st.idRequired(u)));
    }
}
