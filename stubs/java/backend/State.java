// Part of the back-end stand-in for tests and runs (the real server can't be had).
package backend;

import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in's in-memory store. Users are keyed by email and referred to elsewhere by their
 * mobile id. Money is whole taka. Every method is synchronized, and Backend runs each handler
 * while holding this object's lock, so a handler may read and change fields directly.
 */
public final class State {
    public static final ZoneId ZONE = ZoneId.of("Asia/Dhaka");
    /** Where listing media are served (PageEndpoints serves /web/media/NAME). */
    public static final String MEDIA = "https://portal.example/web/media/";
    public static final String ACTIVE = "active", ADVANCED = "advanced", REVIEW = "review";
    public static final String HELD = "held", TAKEN_BACK = "taken_back", RELEASED = "released";

    public static final class User {
        public String mobile, email, hash, gid = "", name = "", avatar = "none", referCode = "", referredBy = "";
        public long balance;
        public boolean idVerified;
    }

    public static final class Listing {
        public int id;
        public String owner, type = "Family", title = "", country = "Bangladesh", district = "", area = "";
        public String address = "", phone = "", description = "", rentPeriod = "Monthly", floor = "", size = "", restriction = "";
        public int bedroom, bathroom, balcony;
        public long rent, advance, created;
        public List<String> facilities = new ArrayList<>();
        /** Media names, always "f{id}_{i}.jpg" in order, since the app builds image URLs from a prefix. */
        public List<String> images = new ArrayList<>();
        /** Media name of the video, "" when none. */
        public String video = "";
        public String status = ACTIVE, available = "";
        public double lat = Double.NaN, lon = Double.NaN;

        public String location() {
            return area.isEmpty() ? district : area + ", " + district;
        }

        public String imageName(int i) {
            return "f" + id + "_" + i + ".jpg";
        }

        /** The app loads image i from imagePath() + i + ".jpg". */
        public String imagePath() {
            return MEDIA + "f" + id + "_";
        }

        public String thumbnail() {
            return images.isEmpty() ? "none" : MEDIA + images.get(0);
        }

        public String videoUrl() {
            return video.isEmpty() ? "none" : MEDIA + video;
        }

        public boolean hasPoint() {
            return !Double.isNaN(lat) && !Double.isNaN(lon);
        }
    }

    /** What a user paid for a listing: kind "Unlocked" (its contact) or "Advanced". */
    public static final class Purchase {
        public int listing; public String user, kind;
    }

    /** Advance rent paid by a user and held by the service: state held, taken_back or released. */
    public static final class Advance {
        public int listing; public String user, state = HELD; public long amount, time;
    }

    /** Money movement; amount is signed (negative when money leaves the balance). */
    public static final class Txn {
        public String user, type, text; public long amount, time;
    }

    public static final class Notice {
        public String user, title, message; public boolean read; public long time;
    }

    public static final class Referral {
        public String referrer, joined; public long bonus, time;
    }

    public static final class Settings {
        public long postFee = 100, unlockFee = 20, referBonus = 50;
        /** Posts a user may make free of charge. */
        public int freePosts = 1, viewAdsDelay = 2;
        /** When the balance is short, offer "watch an ad" instead of "low_balance". */
        public boolean adsPost;
        /** Whether ID photos are asked of users who have not sent them yet. */
        public boolean idRequire = true;
        public String supportNumber = "8801700000000", supportMail = "support@rentals.example", adsWebview = "no";
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<Integer, Listing> listings = new LinkedHashMap<>();
    public final List<Purchase> purchases = new ArrayList<>();
    public final List<Advance> advances = new ArrayList<>();
    public final List<Txn> transactions = new ArrayList<>();
    /** Newest first. */
    public final List<Notice> notifications = new ArrayList<>();
    public final List<Referral> referrals = new ArrayList<>();
    /** Uploaded files by name (images, videos, ID photos). */
    public final Map<String, byte[]> media = new HashMap<>();
    public Settings settings = new Settings();
    private int lastId;
    private static final SecureRandom RANDOM = new SecureRandom();

    // ---- users and sessions

    /** The user whose session is in the params ("mobile" and "hash"), or null. */
    public synchronized User auth(Map<String, String> params) {
        User u = byMobile(params.get("mobile"));
        String hash = params.get("hash");
        return u != null && u.hash != null && u.hash.equals(hash) ? u : null;
    }

    public synchronized User byMobile(String mobile) {
        if (mobile == null || mobile.isEmpty()) return null;
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    /** Creates a user with the next free mobile id ("017" and eight digits) and a new session hash. */
    public synchronized User addUser(String email, String name, String avatar, String gid) {
        long max = 1700000000L;
        for (User u : users.values()) {
            if (u.mobile.matches("\\d{1,18}")) max = Math.max(max, Long.parseLong(u.mobile));
        }
        User u = new User();
        u.mobile = "0" + (max + 1);
        u.email = email;
        u.name = name;
        u.avatar = avatar;
        u.gid = gid;
        u.hash = randomHex(16);
        users.put(email, u);
        return u;
    }

    // ---- money, notifications

    /** Adds amount (negative: takes it) to the balance and records the transaction. */
    public synchronized void credit(User u, long amount, String type, String text) {
        u.balance += amount;
        Txn t = new Txn();
        t.user = u.mobile;
        t.type = type;
        t.amount = amount;
        t.text = text;
        t.time = now();
        transactions.add(t);
    }

    /** Takes amount from the balance; false (and nothing changed) when the balance is short. */
    public synchronized boolean debit(User u, long amount, String type, String text) {
        if (u.balance < amount) return false;
        credit(u, -amount, type, text);
        return true;
    }

    public synchronized void notify(String user, String title, String message) {
        Notice n = new Notice();
        n.user = user;
        n.title = title;
        n.message = message;
        n.time = now();
        notifications.add(0, n);
    }

    public synchronized int unread(String user) {
        int c = 0;
        for (Notice n : notifications) if (n.user.equals(user) && !n.read) c++;
        return c;
    }

    // ---- listings

    public synchronized Listing listing(int id) {
        return listings.get(id);
    }

    public synchronized List<Listing> listingsOf(String owner) {
        List<Listing> out = new ArrayList<>();
        for (Listing l : listings.values()) if (l.owner.equals(owner)) out.add(l);
        return out;
    }

    /** Stores a new listing: gives it the next id and the creation time. */
    public synchronized void addListing(Listing l) {
        l.id = ++lastId;
        l.created = now();
        listings.put(l.id, l);
    }

    /** True when the user may see the listing's locked details: owner, unlocked or advance paid. */
    public synchronized boolean unlocked(User u, Listing l) {
        if (u == null) return false;
        if (u.mobile.equals(l.owner)) return true;
        for (Purchase p : purchases) if (p.user.equals(u.mobile) && p.listing == l.id && p.kind.equals("Unlocked")) return true;
        for (Advance a : advances) if (a.user.equals(u.mobile) && a.listing == l.id && !a.state.equals(TAKEN_BACK)) return true;
        return false;
    }

    /**
     * What posting a listing costs this user now: {tolet_charge, tolet_charge_amount}. The charge
     * is "free" (fee 0 or free posts left), the fee itself as a number when the balance covers it,
     * else "ads" when watching an ad may stand in for it, else "low_balance".
     */
    public synchronized String[] postCharge(User u) {
        long fee = settings.postFee;
        if (fee <= 0 || (u != null && listingsOf(u.mobile).size() < settings.freePosts)) return new String[]{"free", "0 Tk"};
        String amount = fee + " Tk";
        if (u != null && u.balance >= fee) return new String[]{String.valueOf(fee), amount};
        return new String[]{settings.adsPost ? "ads" : "low_balance", amount};
    }

    /** Whether the user must still send ID photos with a post. */
    public synchronized boolean idRequired(User u) {
        return settings.idRequire && (u == null || !u.idVerified);
    }

    // ---- helpers

    /** Wall-clock time (Instant, not System.currentTimeMillis, which Robolectric fakes in its classes). */
    public static long now() {
        return Instant.now().toEpochMilli();
    }

    /** "yyyy-MM-dd HH:mm" in Dhaka time. */
    public static String time(long millis) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(Instant.ofEpochMilli(millis).atZone(ZONE));
    }

    /** Reads "yyyy-MM-dd HH:mm[:ss]" (Dhaka time); "" gives now. */
    public static long parseTime(String s) {
        if (s == null || s.isEmpty()) return now();
        return LocalDateTime.parse(s.replace(' ', 'T')).atZone(ZONE).toInstant().toEpochMilli();
    }

    /** Great-circle distance in km (haversine). */
    public static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- seed

    /** Replaces everything with what the seed holds (an empty object gives an empty store). */
    synchronized void load(JSONObject seed) {
        for (List<?> list : List.of(purchases, advances, transactions, notifications, referrals)) list.clear();
        users.clear();
        listings.clear();
        media.clear();
        lastId = 0;
        settings = fill(new Settings(), seed.optJSONObject("settings"));
        for (JSONObject o : items(seed, "users")) {
            User u = fill(new User(), o);
            if (u.hash == null || u.hash.isEmpty()) u.hash = randomHex(16);
            users.put(u.email, u);
        }
        for (JSONObject o : items(seed, "listings")) {
            Listing l = fill(new Listing(), o);
            if (l.id == 0) l.id = lastId + 1;
            l.images = new ArrayList<>();
            for (int i = 0; i < o.optInt("images"); i++) l.images.add(l.imageName(i));
            lastId = Math.max(lastId, l.id);
            listings.put(l.id, l);
        }
        for (JSONObject o : items(seed, "purchases")) purchases.add(fill(new Purchase(), o));
        for (JSONObject o : items(seed, "advances")) advances.add(fill(new Advance(), o));
        for (JSONObject o : items(seed, "transactions")) transactions.add(fill(new Txn(), o));
        for (JSONObject o : items(seed, "notifications")) notifications.add(fill(new Notice(), o));
        for (JSONObject o : items(seed, "referrals")) referrals.add(fill(new Referral(), o));
        notifications.sort(Comparator.comparingLong((Notice n) -> n.time).reversed());
    }

    private static List<JSONObject> items(JSONObject seed, String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = seed.optJSONArray(key);
        for (int i = 0; a != null && i < a.length(); i++) {
            if (a.optJSONObject(i) != null) out.add(a.optJSONObject(i));
        }
        return out;
    }

    /**
     * Sets each public field from the seed key of the same name in snake case (referCode from
     * "refer_code"). Times (time, created) are read with parseTime, absent ones giving now; other
     * absent keys keep the field's default.
     */
    private static <T> T fill(T target, JSONObject o) {
        if (o == null) return target;
        for (Field f : target.getClass().getFields()) {
            String key = f.getName().replaceAll("([A-Z])", "_$1").toLowerCase(Locale.ROOT);
            boolean isTime = f.getType() == long.class && (key.equals("time") || key.equals("created"));
            if (!o.has(key) && !isTime) continue;
            try {
                Class<?> t = f.getType();
                if (isTime) f.setLong(target, parseTime(o.optString(key)));
                else if (t == String.class) f.set(target, o.optString(key));
                else if (t == int.class) f.setInt(target, o.optInt(key));
                else if (t == long.class) f.setLong(target, o.optLong(key));
                else if (t == double.class) f.setDouble(target, o.optDouble(key, Double.NaN));
                else if (t == boolean.class) f.setBoolean(target, o.optBoolean(key));
                else if (t == List.class && o.optJSONArray(key) != null) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < o.optJSONArray(key).length(); i++) list.add(o.optJSONArray(key).optString(i));
                    f.set(target, list);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return target;
    }
}
