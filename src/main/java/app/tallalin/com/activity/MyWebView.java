/*
 * Opens a page in a WebView using the title, URL and back-handling flag passed as extras. It
 * configures JavaScript, file access, caching and zoom, and exposes WebJsInterface to page scripts
 * under the name "Android". It loads the URL with the app's query parameters, the stored device
 * country and a fixed ads header. MyWebViewClient receives the stored ads setting, and a
 * BackPressedCallback is registered only when "Go_back" is true.
 */
package app.tallalin.com.activity;

import feed.MyWebViewClient;
import feed.WebJsInterface;

import app.thumbnail.AppPreferences;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import callback.BackPressedCallback;

import app.tallalin.com.R;
import app.tallalin.com.app.ui.HeaderBar;

import com.wang.avi.AVLoadingIndicatorView;

import base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class MyWebView extends BaseActivity {

    /**
     * Sent as the value of the "CDou-Ads" request header on the initial load.
     */
    public final String adsHeader = "no";
    public WebView webView;
    public AVLoadingIndicatorView loadingIndicator;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_view_page);

        String title = getIntent().getStringExtra("PAGE_NAME");
        String url = getIntent().getStringExtra("PAGE_URL");
        boolean goBack = getIntent().getBooleanExtra("Go_back", false);

        String geoLocation = AppPreferences.getInstance(MyWebView.this).getString("device_country");
        // Used only to construct MyWebViewClient below.
        String adsLoc = AppPreferences.getInstance(MyWebView.this).getString("ads_webview");

        HeaderBar toolbar = findViewById(R.id.header_bar);
        toolbar.setTitle(title);


        loadingIndicator = findViewById(R.id.loadingIndicator);

        webView = findViewById(R.id.webview);

        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Registered before loadUrl, so page scripts can reach it as window.Android from the first
        // load.
        webView.addJavascriptInterface(new WebJsInterface(this, MyWebView.this), "Android");
        settings.setSavePassword(true);

        settings.setEnableSmoothTransition(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);


        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("CDou-Ads", adsHeader);

        // The extra header applies to this load only; later navigations inside the WebView don't
        // send it.
        webView.loadUrl(url + AppPreferences.getInstance(MyWebView.this).getQueryParams() + "&c=" + geoLocation, extraHeaders);

        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new MyWebViewClient(MyWebView.this, adsLoc));


        // Custom back handling when the caller asks for it
        if(goBack){
            // Bound to this activity's lifecycle, so it is removed when the activity is destroyed.
            getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(2, this, true));

        }

    }

}
