// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): ai, the web view that shows an ad's page and tells its listener what happens in it.
package com.yandex.mobile.ads;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collections;

public class ai extends WebView {

    private p listener;

    public ai(Context context) {
        super(context);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (listener != null) {
                    listener.a();
                    listener.a(request.getUrl().toString(), getContext());
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.a(view, Collections.emptyMap());
                }
            }
        });
    }

    public void a(p listener) {
        this.listener = listener;
    }

    /** Shows the page of the ad. */
    public void b(String html) {
        if (html != null) {
            loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    public void e() {
        listener = null;
        destroy();
    }
}
