package app.permission;

import android.content.pm.PackageManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

/** Asks for runtime permissions; each request waits in pendingRequests under its request code. */
public final class PermissionRequester {
    public static final PermissionRequester instance = new PermissionRequester();
    public static final PermissionRequester INSTANCE = instance;
    public final SparseArray<PendingPermissionRequest> pendingRequests = new SparseArray<>();
    private int nextCode = 100;

    /** Runs onGranted at once when every permission is held, else asks and waits for the result. */
    public final void request(Activity activity, String[] permissions, Runnable onGranted, boolean explain, String title,
                              String message, String positive, String negative, PermissionCallback callback,
                              PermissionResultListener listener) {
        boolean held = true;
        for (String permission : permissions) {
            held &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (held) {
            onGranted.run();
            return;
        }
        callback.activity = activity;
        callback.onGranted = onGranted;
        callback.explain = explain;
        callback.title = title;
        callback.message = message;
        callback.positive = positive;
        callback.negative = negative;
        callback.listener = listener;
        int code;
        synchronized (this.pendingRequests) {
            code = this.nextCode++;
            this.pendingRequests.put(code, callback);
        }
        ActivityCompat.requestPermissions(activity, permissions, code);
    }

    /** Hands an activity's permission result to its pending request; false when none waits. */
    public final boolean deliver(int requestCode, String[] permissions, int[] grantResults) {
        PendingPermissionRequest pending;
        synchronized (this.pendingRequests) {
            pending = this.pendingRequests.get(requestCode);
            this.pendingRequests.remove(requestCode);
        }
        if (pending == null) {
            return false;
        }
        // An interrupted request answers with no permissions at all: that is no grant.
        boolean allGranted = permissions.length > 0;
        HashMap<String, Boolean> status = new HashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            status.put(permissions[i], granted);
            allGranted &= granted;
        }
        ((PermissionCallback) pending).onResult(status, allGranted);
        return true;
    }

    /** Opens the app's settings page, where the location permission the map needs can be granted. */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
