// Part of the back-end stand-in for tests and runs (the real server can't be had).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

/**
 * HTTPS server on 127.0.0.1:443 standing in for the app's back end. Routes go by URL path only (all
 * the app's hosts are one), each area registering its paths in its own class. Handlers run one at a
 * time under the State lock. Properties: backend.keystore (PKCS12, password changeit, default
 * target/backend.p12), backend.seed (default stubs/seed.json), backend.log=true (one line per
 * request on stderr).
 */
public final class Backend {
    /** One endpoint: gets the parsed request and returns the reply. */
    public interface Handler {
        Reply handle(Request req) throws Exception;
    }

    private static final State STATE = new State();
    private static boolean seeded;
    private static Backend running;

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixes = new HashMap<>();

    private Backend() {
        LoginEndpoints.register(this);
        FeedEndpoints.register(this);
        DetailEndpoints.register(this);
        PostEndpoints.register(this);
        NotifyEndpoints.register(this);
        AccountEndpoints.register(this);
        ReferEndpoints.register(this);
        PageEndpoints.register(this);
    }

    /** Starts the server once per JVM; later calls do nothing. All its threads are daemons. */
    public static synchronized void start() {
        if (running != null) return;
        state();
        Backend b = new Backend();
        try {
            String ksPath = System.getProperty("backend.keystore", "target/backend.p12");
            char[] pass = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ksPath)) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.setExecutor(Executors.newCachedThreadPool(r -> daemon(r, "backend-worker")));
            server.createContext("/", b::dispatch);
            // The server's dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = daemon(server::start, "backend-start");
            starter.start();
            starter.join();
        } catch (Exception e) {
            throw new IllegalStateException("back-end stand-in failed to start: " + e, e);
        }
        running = b;
    }

    /** Throws away all state and loads the seed file again. */
    public static void reset() {
        synchronized (STATE) {
            STATE.load(seed());
            seeded = true;
        }
    }

    /** The store; loaded from the seed on first use. */
    public static State state() {
        synchronized (STATE) {
            if (!seeded) reset();
        }
        return STATE;
    }

    /** Serves one exact path, e.g. "/v1/user/go_login.php". */
    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** Serves every path under a prefix, e.g. "/web/media/". */
    public void routePrefix(String prefix, Handler h) {
        prefixes.put(prefix, h);
    }

    private void dispatch(HttpExchange ex) {
        Reply reply;
        String path = ex.getRequestURI().getPath();
        try {
            Request req = Request.parse(ex);
            Handler h = routes.get(path);
            for (Map.Entry<String, Handler> p : prefixes.entrySet()) {
                if (h == null && path.startsWith(p.getKey())) h = p.getValue();
            }
            if (h == null) {
                reply = Reply.error("No such endpoint: " + path).status(404);
            } else {
                synchronized (STATE) {
                    reply = h.handle(req);
                }
            }
        } catch (Exception e) {
            reply = Reply.error("Server error: " + e).status(500);
        }
        if (Boolean.getBoolean("backend.log")) {
            System.err.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        }
        try (OutputStream out = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) out.write(reply.body);
        } catch (Exception ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    private static JSONObject seed() {
        try {
            File f = new File(System.getProperty("backend.seed", "stubs/seed.json"));
            if (f.isFile()) return new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            System.err.println("[backend] no seed file found (" + f + "); starting empty");
            return new JSONObject();
        } catch (Exception e) {
            throw new IllegalStateException("bad seed file: " + e, e);
        }
    }
}
