package callback;

import androidx.activity.OnBackPressedCallback;

import app.tallalin.com.activity.MyWebView;

/**
 * The app's Back handler, told apart by the code. 2: MyWebView goes back in its page history; at
 * the first page Back closes the screen.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final int code;
    public final Object host;

    public BackPressedCallback(int code, Object host, boolean enabled) {
        super(enabled);
        this.code = code;
        this.host = host;
    }

    @Override
    public void handleOnBackPressed() {
        switch (this.code) {
            case 2: {
                MyWebView page = (MyWebView) this.host;
                if (page.webView.canGoBack()) {
                    page.webView.goBack();
                } else {
                    page.finish();
                }
                break;
            }
        }
    }
}
