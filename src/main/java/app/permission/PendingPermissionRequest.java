package app.permission;

import android.app.Activity;

/** A permission request waiting for its result: what PermissionRequester.request was given. */
public class PendingPermissionRequest {
    public Activity activity;
    public Runnable onGranted;
    public boolean explain;
    public String title, message, positive, negative;
    public PermissionResultListener listener;
}
