/*
 * Methods callable from page JavaScript once an instance is added to a WebView; only methods
 * annotated with JavascriptInterface are reachable, and they run on the WebView's bridge thread,
 * not the UI thread.
 */
package feed;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import app.tallalin.com.activity.MyWebView;
import app.tallalin.com.activity.Transactions;

public final class WebJsInterface {

    public final MyWebView webView;
    public final Context context;

    public WebJsInterface(MyWebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    @JavascriptInterface
    public boolean loadSamePage() {
        return true;
    }

    @JavascriptInterface
    public void openTrans(String type) {
        // The intent is built from context but started from the hosting activity, carrying the
        // page's type string as transType.
        Intent intent = new Intent(context, Transactions.class).putExtra("transType", type);
        webView.startActivity(intent);
    }

    @JavascriptInterface
    public void JFinish() {
        webView.finish();
    }

}
