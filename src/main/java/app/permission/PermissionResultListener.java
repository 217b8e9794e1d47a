package app.permission;

/** Told the outcome of a denied permission's explanation: true when the user chose to grant. */
public interface PermissionResultListener {
    void onPermissionResult(boolean granted);
}
