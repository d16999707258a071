/*
 * Wraps the WebView calls a host screen needs on resume, pause and destroy. onDestroy casts
 * getParent() to ViewGroup and removes the view from it, so the view must still be attached when
 * onDestroy is called.
 */
package com.lantenix.base;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * 作用：管理WebView的生命周期
 * 把WebView的一些事件包装成通用方法并加入到工具类列表中
 */

public final class WebViewLifecycleUtils {
    public static void onResume(WebView webView) {
        webView.onResume();
        webView.resumeTimers();
    }
    public static void onPause(WebView webView) {
        webView.onPause();
        webView.pauseTimers();
    }
    public static void onDestroy(WebView webView) {
        ViewGroup parent =  (ViewGroup) webView.getParent();
        parent.removeView(webView);
        webView.clearHistory();
        webView.stopLoading();
        webView.loadUrl("about:blank");
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.removeAllViews();
        webView.destroy();
    }
}
