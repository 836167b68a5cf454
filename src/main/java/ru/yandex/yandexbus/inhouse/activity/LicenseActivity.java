/*
 * Shows the licence agreement page in a WebView, loading a URL kept in a string resource.
 */
package ru.yandex.yandexbus.inhouse.activity;

import android.os.Bundle;
import android.webkit.WebView;

import ru.yandex.yandexbus.R;

/**
 * The licence agreement, opened from the about screen: its page, under the app's own bar.
 */
public class LicenseActivity extends BaseActionBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so the bar and the web view exist before the page loads.
        setContentView(R.layout.activity_license);
        ((WebView) findViewById(R.id.license_view)).loadUrl(getString(R.string.intro_step_eula_url_license_agreement));
    }
}
