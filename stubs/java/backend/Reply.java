// Part of the back-end stand-in for tests and runs (the real server can't be had).
package backend;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** What a handler answers: status, content type and body. */
public final class Reply {
    public int status = 200;
    public final String type;
    public final byte[] body;

    private Reply(String type, byte[] body) {
        this.type = type;
        this.body = body;
    }

    public static Reply json(JSONObject o) {
        return new Reply("application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** {"error":true,"message":message} */
    public static Reply error(String message) {
        return json(Json.obj("error", true, "message", message));
    }

    public static Reply html(String page) {
        return new Reply("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String type, byte[] data) {
        return new Reply(type, data);
    }

    public Reply status(int code) {
        status = code;
        return this;
    }
}
