/*
 * Drives the in-app browser's loading indicator and error screen from WebView page events, keeps
 * every link inside the same WebView, and runs an ad-removal script after each page finishes when
 * adsMode is "no".
 */
package feed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.tallalin.com.R;
import app.tallalin.com.activity.MyWebView;

public final class MyWebViewClient extends WebViewClient {

    /**
     * The hosting activity, not a WebView; its own webView field is the browser being shown.
     */
    public final MyWebView webView;
    public final String adsMode;

    public MyWebViewClient( MyWebView host, String adsMode) {
        this.webView = host;
        this.adsMode = adsMode;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
        super.onPageStarted(view, url, bitmap);
        webView.loadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        webView.loadingIndicator.setVisibility(View.GONE);

        // The script runs on every finished page, including pages reached through links, and its
        // result is discarded because the callback is null.
        if (adsMode.equals("no")) {
            //remove ad slots from the page
            view.evaluateJavascript("document.querySelectorAll('ins.adsbygoogle').forEach(function(el) { el.remove(); });",
                    null);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true after loadUrl means no link is handed to another app; each navigation
        // loads in this same WebView.
        view.loadUrl(request.getUrl().toString());
        return true;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        webView.loadingIndicator.setVisibility(View.GONE);
        // Each cleanup call is wrapped separately, so a failure in one still lets the other run
        // and the error view be shown.
        try {
            view.stopLoading();
        } catch (Exception ignored) { }

        try {
            view.clearView();
        } catch (Exception ignored) { }

        View errorView = webView.findViewById(R.id.error_internet);
        // The browser is hidden and the error layout shown in its place; onPageStarted and
        // onPageFinished only toggle the indicator.
        webView.webView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);

        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
