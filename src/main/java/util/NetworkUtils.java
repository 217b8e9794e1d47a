/*
 * Starts the in-app web page screen with a page name, address and Back flag packed as intent
 * extras, and reports whether the app holds location permission. openPage only forwards its
 * arguments to openWebPage, and the permission check needs no earlier call.
 */
package util;

import app.tallalin.com.activity.MyWebView;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Opening the app's web pages, and the location permission check. */
public final class NetworkUtils {

    /** Opens MyWebView on the page; goBack asks it to handle Back itself. */
    public static void openWebPage(Context context, String name, String url, boolean goBack) {
        Intent intent = new Intent(context, MyWebView.class);
        intent.putExtra("PAGE_NAME", name);
        intent.putExtra("PAGE_URL", url);
        intent.putExtra("Go_back", goBack);
        // The extras are read back by key; the feed tests read PAGE_URL from the started intent
        // this way.
        context.startActivity(intent);
    }

    public static void openPage(Context context, String name, String url, boolean goBack) {
        openWebPage(context, name, url, goBack);
    }

    public static boolean hasLocationPermission(Context context) {
        // Either grant is enough, so coarse location alone returns true; a fine grant
        // short-circuits the coarse check.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
