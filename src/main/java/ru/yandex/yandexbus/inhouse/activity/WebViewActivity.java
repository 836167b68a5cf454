/*
 * Opens one web page from a string resource in a plain activity. Both factories return the same
 * explicit intent, so callers differ only in the name they call.
 */
package ru.yandex.yandexbus.inhouse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import ru.yandex.yandexbus.R;

/**
 * The bridge raising schedule's page, opened from the passenger info and the route setup's hint.
 */
public class WebViewActivity extends Activity {

    public static Intent createIntent(Context context) {
        return new Intent(context, WebViewActivity.class);
    }

    /**
     * Same intent as createIntent; the page shown never depends on which factory was used.
     */
    public static Intent createBridgesHintIntent(Context context) {
        return createIntent(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold a WebView with id web_view.
        setContentView(R.layout.web_browser);
        ((WebView) findViewById(R.id.web_view)).loadUrl(getString(R.string.url_bridges));
    }
}
