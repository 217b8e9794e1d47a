// Part of the back-end stand-in for tests and runs (the real server can't be had).
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

/** The listing grid and the place suggestions: feed_list.php, filter_location.php. */
final class FeedEndpoints {
    private FeedEndpoints() {
    }

    static void register(Backend b) {
        b.route("/v1/feed/feed_list.php", FeedEndpoints::feedList);
        b.route("/v1/extra/filter_location.php", FeedEndpoints::filterLocation);
    }

    /**
     * feed_list.php (GET). Params: mobile, hash (session; without one the feed still answers, with
     * notifyCount 0 and the charge of an empty balance), sort (new | old | low_high | high_low),
     * country, type, district, area (each "" or "null" = any; compared ignoring case), room,
     * bath, balcony ("3" = exactly 3, "5+" = 5 or more, "" = any), fac (comma list, "Gas,Lift," =
     * has all of them), lat_b and lon_b (both needed: the distance of each listing, by haversine).
     * Only active listings are listed.
     * Reply: error (true when nothing matches), message, view_ads_delay, notifyCount (unread
     * notifications), tolet_charge ("free" | "ads" | the fee as a number string | "low_balance"),
     * tolet_charge_amount (e.g. "100 Tk"), feed: [{id, type, location ("Mirpur, Dhaka"),
     * thumbnail (URL or "none"), distance ("2.4 km", "850 m" or "none"), image
     * (image count), image_path (image i is image_path + i + ".jpg"), video_path (URL or "none")}].
     */
    static Reply feedList(Request req) {
        State st = Backend.state();
        State.User u = st.auth(req.params);
        double lat = req.getDouble("lat_b"), lon = req.getDouble("lon_b");
        boolean near = !Double.isNaN(lat) && !Double.isNaN(lon);
        List<State.Listing> found = new ArrayList<>();
        for (State.Listing l : st.listings.values()) {
            if (l.status.equals(State.ACTIVE) && same(req.get("country"), l.country) && same(req.get("type"), l.type)
                    && same(req.get("district"), l.district) && same(req.get("area"), l.area)
                    && count(req.get("room"), l.bedroom) && count(req.get("bath"), l.bathroom)
                    && count(req.get("balcony"), l.balcony) && hasAll(req.get("fac"), l.facilities)) {
                found.add(l);
            }
        }
        Comparator<State.Listing> order;
        switch (req.get("sort")) {
            case "old": order = Comparator.comparingLong(l -> l.created); break;
            case "low_high": order = Comparator.comparingLong(l -> l.rent); break;
            case "high_low": order = Comparator.comparingLong((State.Listing l) -> l.rent).reversed(); break;
            default: order = Comparator.comparingLong((State.Listing l) -> l.created).reversed();
        }
        found.sort(order.thenComparingInt(l -> l.id));
        JSONArray feed = new JSONArray();
        for (State.Listing l : found) {
            String distance = near && l.hasPoint() ? distance(State.km(lat, lon, l.lat, l.lon)) : "none";
            feed.put(Json.obj("id", l.id, "type", l.type, "location", l.location(), "thumbnail", l.thumbnail(), "distance", distance, "image", l.images.size(),
                    "image_path", l.imagePath(), "video_path", l.videoUrl()));
        }
        String[] charge = st.postCharge(u);
        return Reply.json(Json.obj("error", found.isEmpty(),
                "message", found.isEmpty() ? "No listing matches these filters" : "Found " + found.size(),
                "view_ads_delay", st.settings.viewAdsDelay,
                "notifyCount", u == null ? 0 : st.unread(u.mobile),
                "tolet_charge", charge[0],
                "tolet_charge_amount", charge[1],
                "feed", feed));
    }

    /**
     * filter_location.php (GET). Params: mobile, country, src ("add_new" from the post form).
     * Places come from the stored listings of the country ("" or "null" = every country): the
     * active ones (what a filter can find), or with src=add_new every listing whatever its status.
     * Reply: {"error": false, "districts": ["Chattogram", "Dhaka"] (sorted, unique),
     *   "locations": [{"district": "Dhaka", "area": "Mirpur"}, ...]}
     *   (one per district and area pair, sorted by district then area).
     * error true, with a message and the arrays empty, when the country has none.
     * With src=add_new also (the post form): "district": [{"slug": "Dhaka"}, ...] and "area":
     * [{"slug": "Mirpur"}, ...] (every area, sorted), "id_require" (the user must send ID photos:
     * the setting, unless the user is verified) and "currency" of the country (BDT, Rs, else USD).
     */
    static Reply filterLocation(Request req) {
        State st = Backend.state();
        boolean all = req.get("src").equals("add_new");
        TreeMap<String, TreeSet<String>> places = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        TreeSet<String> areas = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (State.Listing l : st.listings.values()) {
            if ((all || l.status.equals(State.ACTIVE)) && same(req.get("country"), l.country) && !l.district.isEmpty()) {
                places.computeIfAbsent(l.district, k -> new TreeSet<>(String.CASE_INSENSITIVE_ORDER)).add(l.area);
                if (!l.area.isEmpty()) areas.add(l.area);
            }
        }
        JSONArray locations = new JSONArray();
        places.forEach((district, inDistrict) -> inDistrict.forEach(area -> {
            if (!area.isEmpty()) locations.put(Json.obj("district", district, "area", area));
        }));
        JSONObject reply = Json.obj("error", places.isEmpty(),
                "message", places.isEmpty() ? "No places listed for this country yet" : "Found " + places.size(),
                "districts", new ArrayList<>(places.keySet()),
                "locations", locations);
        if (all) {
            JSONArray district = new JSONArray(), area = new JSONArray();
            for (String d : places.keySet()) district.put(Json.obj("slug", d));
            for (String a : areas) area.put(Json.obj("slug", a));
            String country = req.get("country").trim();
            Json.put(reply, "district", district);
            Json.put(reply, "area", area);
            Json.put(reply, "id_require", st.idRequired(st.byMobile(req.get("mobile"))));
            Json.put(reply, "currency", country.equalsIgnoreCase("Bangladesh") ? "BDT" : country.equalsIgnoreCase("India") ? "Rs" : "USD");
        }
        return Reply.json(reply);
    }

    /** An empty filter ("" or "null") matches anything; else equal ignoring case and outer spaces. */
    static boolean same(String filter, String value) {
        String f = filter.trim();
        return f.isEmpty() || f.equals("null") || f.equalsIgnoreCase(value.trim());
    }

    /** "" or no digits = any; "3" = exactly 3; "5+" = at least 5 (sent unencoded, the plus arrives as "5 "). */
    static boolean count(String filter, int value) {
        String digits = filter.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) return true;
        int n = Integer.parseInt(digits);
        return filter.contains("+") || filter.endsWith(" ") ? value >= n : value == n;
    }

    /** Every name in the comma list is among the listing's facilities (ignoring case). */
    static boolean hasAll(String filter, List<String> facilities) {
        for (String want : filter.split(",")) {
            String w = want.trim();
            if (w.isEmpty()) continue;
            boolean found = false;
            for (String f : facilities) found |= f.equalsIgnoreCase(w);
            if (!found) return false;
        }
        return true;
    }

    /** "850 m" under a kilometre, else "2.4 km" (one decimal). */
    static String distance(double km) {
        return km < 1 ? Math.round(km * 1000) + " m" : String.format(Locale.ROOT, "%.1f km", km);
    }
}
