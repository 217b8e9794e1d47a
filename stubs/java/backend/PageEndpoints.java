// Part of the back-end stand-in for tests and runs (the real server can't be had).
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Plain pages opened in the app's web view (policy, terms, deposit, withdraw, support) and the
 * media files of listings. The web view adds the session to the query (mobile, hash, c=country),
 * which forms post back in hidden fields. Pages hold an ad slot (ins.adsbygoogle, which the app
 * strips when ads_webview is "no"); money pages call the app's JS bridge (openTrans, JFinish).
 */
final class PageEndpoints {
    private PageEndpoints() {
    }

    static void register(Backend b) {
        b.route("/page/policy.html", PageEndpoints::policy);
        b.route("/page/terms.html", PageEndpoints::terms);
        b.route("/web/deposit", req -> money(req, true));
        b.route("/web/withdraw", req -> money(req, false));
        b.route("/web/support", PageEndpoints::support);
        b.routePrefix("/web/media/", PageEndpoints::media);
    }

    /** GET: the privacy policy. */
    static Reply policy(Request req) {
        State.Settings s = Backend.state().settings;
        return Reply.html(page("Privacy Policy", "<p>We keep your Google email, name and photo to sign you in, the listings"
                + " you post and the record of your balance, unlocks and advances. A listing's contact number is shown only"
                + " to its owner and to users who unlocked it. ID photos only serve to check who posts.</p><p>Questions: "
                + "<a href=\"mailto:" + esc(s.supportMail) + "\">" + esc(s.supportMail) + "</a></p>"));
    }

    /** GET: the terms, with the fees in force. */
    static Reply terms(Request req) {
        State.Settings s = Backend.state().settings;
        return Reply.html(page("Terms and Conditions", "<ol><li>Your first " + s.freePosts + " post(s) are free; each"
                + " further post costs " + s.postFee + " Tk.</li>"
                + "<li>Unlocking the contact details of a listing costs " + s.unlockFee + " Tk.</li>"
                + "<li>Advance rent paid through the app is held until you release it to the owner or take it back.</li>"
                + "<li>A friend who joins with your code earns you " + s.referBonus + " Tk.</li></ol>"));
    }

    /**
     * /web/deposit and /web/withdraw. GET shows the signed-in user's balance and a form; POST with
     * amount (and account, for a withdrawal) changes the balance, records a deposit or withdraw
     * transaction and a notification, then shows the page again with the result.
     */
    static Reply money(Request req, boolean deposit) {
        State st = Backend.state();
        String title = deposit ? "Deposit" : "Withdraw";
        State.User u = st.auth(req.params);
        if (u == null) return Reply.html(page(title, "<p class=\"err\">Please sign in to the app first.</p>"));
        String note = "";
        if (req.method.equals("POST")) {
            long amount = req.getLong("amount", 0);
            if (amount <= 0) {
                note = "<p class=\"err\">Enter an amount above 0.</p>";
            } else if (deposit) {
                st.credit(u, amount, "deposit", "Deposit of " + amount + " Tk");
                st.notify(u.mobile, "Deposit received", amount + " Tk was added to your balance.");
                note = "<p class=\"ok\">" + amount + " Tk added.</p>";
            } else if (!req.has("account")) {
                note = "<p class=\"err\">Enter the account number to send the money to.</p>";
            } else if (st.debit(u, amount, "withdraw", "Withdrawal to " + req.get("account"))) {
                st.notify(u.mobile, "Withdrawal sent", amount + " Tk was sent to " + req.get("account") + ".");
                note = "<p class=\"ok\">" + amount + " Tk sent to " + esc(req.get("account")) + ".</p>";
            } else {
                note = "<p class=\"err\">Your balance is " + u.balance + " Tk; you cannot withdraw " + amount + " Tk.</p>";
            }
        }
        String path = deposit ? "/web/deposit" : "/web/withdraw";
        return Reply.html(page(title, note
                + "<p>Hello " + esc(u.name) + ", your balance is <b id=\"balance\">" + u.balance + " Tk</b>.</p>"
                + "<form method=\"post\" action=\"" + path + "\">" + session(req)
                + "<label>Amount (Tk) <input name=\"amount\" type=\"number\" min=\"1\" required></label>"
                + (deposit ? "" : "<label>bKash / bank account <input name=\"account\" required></label>")
                + "<button type=\"submit\">" + (deposit ? "Add balance" : "Withdraw") + "</button></form>"
                + "<p><button onclick=\"window.Android &amp;&amp; Android.openTrans('" + (deposit ? "deposit" : "withdraw")
                + "')\">History</button> <button onclick=\"window.Android &amp;&amp; Android.JFinish()\">Done</button></p>"));
    }

    /** GET: the support contacts (WhatsApp and mail). */
    static Reply support(Request req) {
        State.Settings s = Backend.state().settings;
        State.User u = Backend.state().auth(req.params);
        return Reply.html(page("Live Support", (u == null ? "" : "<p>Hello " + esc(u.name) + ", how can we help?</p>")
                + "<p>Call or WhatsApp: <a href=\"https://wa.me/" + esc(s.supportNumber) + "\">+" + esc(s.supportNumber) + "</a></p>"
                + "<p>Mail: <a href=\"mailto:" + esc(s.supportMail) + "\">" + esc(s.supportMail) + "</a></p>"));
    }

    private static final Pattern LISTING_IMAGE = Pattern.compile("f(\\d+)_(\\d+)\\.jpg");

    /**
     * GET /web/media/NAME: an uploaded file, or, for an image of a listing that has no stored bytes
     * (seed listings), a plain placeholder picture. 404 otherwise.
     */
    static Reply media(Request req) throws IOException {
        State st = Backend.state();
        String name = req.path.substring("/web/media/".length());
        byte[] data = st.media.get(name);
        if (data != null) {
            String type = URLConnection.guessContentTypeFromName(name);
            return Reply.bytes(type != null ? type : "application/octet-stream", data);
        }
        Matcher m = LISTING_IMAGE.matcher(name);
        State.Listing l = m.matches() ? st.listing(Integer.parseInt(m.group(1))) : null;
        if (l == null || !l.images.contains(name)) return Reply.error("No such file: " + name).status(404);
        return Reply.bytes("image/jpeg", picture(l.id * 7 + Integer.parseInt(m.group(2))));
    }

    /** A 320x240 JPEG placeholder: one solid colour, told apart by seed. */
    static byte[] picture(int seed) throws IOException {
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(seed * 0.13f % 1f, 0.45f, 0.85f));
        g.fillRect(0, 0, 320, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    /** Hidden fields carrying the session (and country) of the query into a form. */
    private static String session(Request req) {
        StringBuilder sb = new StringBuilder();
        for (String k : List.of("mobile", "hash", "c")) {
            sb.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(esc(req.get(k))).append("\">");
        }
        return sb.toString();
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px}h1,.ok{color:#0a7d4f}.err{color:#c62828}"
                + "label{display:block;margin:10px 0}</style></head><body><h1>" + esc(title) + "</h1>" + body
                + "<ins class=\"adsbygoogle\" style=\"display:block\"></ins></body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }
}
