/*
 * Adapts an Android WebView to the news feed view contract. It binds the WebView from the layout,
 * enables JavaScript and installs the presenter's callbacks, loads URLs, saves and restores
 * history, and steps back through it.
 */
package ru.yandex.yandexbus.inhouse.view.webview;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class NewsFeedView implements NewsFeedContract.View {

    @BindView(R.id.web_view)
    WebView webView;

    public NewsFeedView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public final void setWebClient(WebClient webClient) {
        webView.getSettings().setJavaScriptEnabled(true);
        // setMixedContentMode exists only from Lollipop on, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Both callbacks forward to the given WebClient; when shouldOverrideUrl returns true the
        // WebView skips loading that URL.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return webClient.shouldOverrideUrl(url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return webClient.onJsConfirm(url, result);
            }
        });
    }

    @Override
    public final void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public final Bundle saveState() {
        // A new bundle on each call, so the caller owns the returned state.
        Bundle bundle = new Bundle();
        webView.saveState(bundle);
        return bundle;
    }

    @Override
    public final void restoreState(Bundle viewState) {
        webView.restoreState(viewState);
    }

    @Override
    public final boolean goBack() {
        // Read before goBack, since going back changes the history; goBack with no history does
        // nothing.
        boolean canGoBack = webView.canGoBack();
        webView.goBack();
        return canGoBack;
    }
}
