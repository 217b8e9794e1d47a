package app.permission;

import androidx.appcompat.app.AlertDialog;

import java.util.Map;

/**
 * Receives a permission result: all granted runs the request's action; otherwise the explanation
 * dialog (when asked for) lets the user choose, and the listener is told the choice.
 */
public final class PermissionCallback extends PendingPermissionRequest {
    public final int code;

    public PermissionCallback(int code) {
        this.code = code;
    }

    public final void onResult(Map status, boolean allGranted) {
        if (allGranted) {
            this.onGranted.run();
        } else if (this.explain) {
            new AlertDialog.Builder(this.activity).setTitle(this.title).setMessage(this.message)
                    .setPositiveButton(this.positive, (d, w) -> this.listener.onPermissionResult(true))
                    .setNegativeButton(this.negative, (d, w) -> this.listener.onPermissionResult(false)).show();
        } else {
            this.listener.onPermissionResult(false);
        }
    }
}
