// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): the in-app browser of ad links, which tells its activity how the page loads.
package com.yandex.mobile.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class d_2 extends WebView {

    /** What the browser tells its activity. */
    public interface c {
        /** The page's progress, 0 to 100. */
        void a(WebView view, int progress);

        /** A page starts loading. */
        void c();

        /** A page is loaded. */
        void d();
    }

    public d_2(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        if (context instanceof c) {
            c listener = (c) context;
            setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    listener.a(view, progress);
                }
            });
            setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    listener.c();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    listener.d();
                }
            });
        }
    }

    /** Back. */
    public void a_() {
        if (canGoBack()) {
            goBack();
        }
    }

    /** Forward. */
    public void b() {
        if (canGoForward()) {
            goForward();
        }
    }

    public void c() {
        onPause();
    }

    public void d() {
        onResume();
    }

    public void e() {
        destroy();
    }
}
