// Part of the back-end stand-in for tests and runs (the real server can't be had).
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One parsed request. The query string, a form-urlencoded body and the text fields of a
 * multipart/form-data body all land in {@link #params} (body values win); the data of file parts
 * land in {@link #files} by part name. The raw body stays in {@link #body} (for streamed uploads).
 */
public final class Request {
    public final String method, path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public byte[] body = new byte[0];

    private Request(String method, String path) {
        this.method = method;
        this.path = path;
    }

    /** The parameter, or "" when absent. */
    public String get(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** True when the parameter is present with a usable value (not empty, not "null"/"none"). */
    public boolean has(String name) {
        String v = get(name).trim();
        return !v.isEmpty() && !v.equals("null") && !v.equals("none");
    }

    /** The parameter as a whole number, def when absent or not one. */
    public long getLong(String name, long def) {
        double d = getDouble(name);
        return Double.isNaN(d) ? def : (long) d;
    }

    /** The parameter as a number, NaN when absent or not a number. */
    public double getDouble(String name) {
        try {
            return Double.parseDouble(get(name).trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static Request parse(HttpExchange ex) throws IOException {
        Request r = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath());
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        try (InputStream in = ex.getRequestBody()) {
            r.body = in.readAllBytes();
        }
        String header = ex.getRequestHeaders().getFirst("Content-Type");
        String type = header == null ? "" : header.toLowerCase(Locale.ROOT);
        if (r.body.length == 0) return r;
        if (type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(header);
            if (m.find()) parseMultipart(r, m.group(1).trim());
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(r.body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // a stray '%' is kept as written
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private static void parseMultipart(Request r, String boundary) {
        byte[] b = r.body;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            pos += delim.length;
            if (pos + 1 < b.length && b[pos] == '-' && b[pos + 1] == '-') return; // closing delimiter
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headEnd < 0) return;
            String disposition = "";
            for (String line : new String(b, pos, headEnd - pos, StandardCharsets.UTF_8).trim().split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) disposition = line.substring(20).trim();
            }
            int start = headEnd + 4;
            int end = indexOf(b, next, start);
            if (end < 0) end = b.length;
            Matcher n = NAME.matcher(disposition), f = FILENAME.matcher(disposition);
            if (n.find()) {
                String name = n.group(1);
                byte[] data = java.util.Arrays.copyOfRange(b, start, end);
                if (f.find()) {
                    r.files.put(name, data);
                } else {
                    r.params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = end + 2 < b.length ? end + 2 : -1; // step over the CRLF before the delimiter
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
