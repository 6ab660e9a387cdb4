/*
 * Reads the title and the address from the intent extras in initViews and loads the address in the
 * layout's WebView with JavaScript on.
 */
package com.torrilin.blackpinksongs.ui.page.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.ACBase;

/**
 * Web page: shows PARAM_WEBVIEW_URL under the toolbar title PARAM_WEBVIEW_TITLE.
 */
public class ACWeb extends ACBase {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_web);
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getIntent().getStringExtra("PARAM_WEBVIEW_TITLE"));

        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links tapped inside the page load in this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("PARAM_WEBVIEW_URL"));
    }

    @Override
    protected void releaseResources() {
    }
}
