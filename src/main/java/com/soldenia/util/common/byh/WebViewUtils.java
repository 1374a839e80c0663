/*
 * Applies shared settings to a WebView: JavaScript and DOM storage are on, and wide viewport with
 * overview mode makes pages open zoomed out to fit the width. The built-in zoom controls are
 * turned off.
 */
package com.soldenia.util.common.byh;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 通用设置
 */
public class WebViewUtils {

    public static void setSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
    }
}
