package com.torrilin.blackpinksongs.ui.page.tweeter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.torrilin.blackpinksongs.R;

/**
 * Main page 5: the Tweeter web page (address in the string url_tweeter), browsed inside the page.
 */
public class FGTweeter extends Fragment {

    protected WebView webView;

    public static FGTweeter newInstance() {
        return new FGTweeter();
    }

    protected int getUrlResId() {
        return R.string.url_tweeter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getString(getUrlResId()));
        return webView;
    }

    /**
     * Walks one step back in the page's history; false when there is none.
     */
    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
