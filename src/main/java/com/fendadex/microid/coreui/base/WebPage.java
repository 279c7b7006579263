package com.fendadex.microid.coreui.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.*;

/** A WebView that keeps its pages; a page under returnPrefix that carries status goes to onReturn. */
public final class WebPage {
    public interface OnReturn {
        void onReturn(int status, Uri url);
    }

    public static WebView create(Context context, String returnPrefix, OnReturn onReturn) {
        WebView page = new WebView(context);
        page.getSettings().setJavaScriptEnabled(true);
        page.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Uri uri = Uri.parse(url);
                if (onReturn != null && url.startsWith(returnPrefix) && uri.isHierarchical()
                        && uri.getQueryParameter("status") != null) {
                    onReturn.onReturn(Integer.parseInt(uri.getQueryParameter("status")), uri);
                }
            }
        });
        return page;
    }

    public static WebView show(Context context, String url) {
        WebView page = create(context, null, null);
        page.loadUrl(url);
        return page;
    }
}
