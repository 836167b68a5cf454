/*
 * Offers the browser app on its own screen: install opens the store page for the package and
 * closes the offer, cancel just closes it.
 */
package ru.yandex.yandexbus.inhouse.ads;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.utils.util.IntentUtils;

/**
 * Offers the browser app: install opens its store page, cancel closes the offer.
 */
public class YandexBrowserAdActivity extends Activity {

    /**
     * The package opened in the store.
     */
    private static final String BROWSER_PACKAGE = "com.yandex.browser";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yandex_browser_ad);
        ButterKnife.bind(this);
    }

    void onInstallClicked() {
        IntentUtils.openStore(this, BROWSER_PACKAGE);
        // Closes the offer once the store is opened, so back does not return to it.
        finish();
    }

    void onCancelClicked() {
        finish();
    }
}
