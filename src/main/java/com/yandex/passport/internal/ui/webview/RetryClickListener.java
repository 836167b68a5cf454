/*
 * Forwards a click to WebViewActivity.retry for the activity it was made with, and it keeps that
 * activity for as long as the view holds the listener.
 */
package com.yandex.passport.internal.ui.webview;

import android.view.View;

/**
 * The error panel's retry: reloads the page.
 */
final class RetryClickListener implements View.OnClickListener {
    private final WebViewActivity activity;

    private RetryClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(WebViewActivity activity) {
        return new RetryClickListener(activity);
    }

    @Override
    public final void onClick(View view) {
        WebViewActivity.retry(activity);
    }
}
