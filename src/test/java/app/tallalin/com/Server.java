package app.tallalin.com;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import backend.Backend;

/** Test support: the back-end stand-in in a fresh seeded state, and waits for Volley's replies. */
public final class Server {

    private Server() {
    }

    /** Starts the stand-in once and reloads its seed state. */
    public static void fresh() {
        Backend.start();
        Backend.reset();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static boolean await(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }
}
