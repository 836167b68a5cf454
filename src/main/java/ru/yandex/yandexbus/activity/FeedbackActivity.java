/*
 * Opens a feedback form in a WebView and closes itself once the page signals completion. The
 * form's address is a base string resource plus query parameters taken from the launching intent.
 * JavaScript is enabled for the form. Analytics sessions start and end along with the activity's
 * lifecycle callbacks.
 */
package ru.yandex.yandexbus.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.flurry.android.FlurryAgent;
import com.yandex.metrica.YandexMetrica;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

public class FeedbackActivity extends Activity {
    public static final String LOCATION = "extra.location";
    public static final String TYPE = "extra.type";
    public static final String SOURCE = "extra.source";
    public static final String ID_FIELD = "extra.id_field";
    public static final String ID = "extra.id";
    public static final String PIN_LOCATION = "extra.pin_location";
    public static final String VEHICLE_TYPE = "extra.vehicle_type";
    public static final String ROUTE_NAME = "extra.route_name";

    public static final String TYPE_VEHICLE = "route_complaint";
    public static final String TYPE_STOP = "stop_complaint";
    public static final String TYPE_ADD = "stop_add";

    public static final String ID_FIELD_VEHICLE = "transport_id";
    public static final String ID_FIELD_STOP = "stop_id";

    public static final String SOURCE_VEHICLE = "gpsbus-route";
    public static final String SOURCE_STOP = "gpsbus-stopcard";
    public static final String SOURCE_ADD = "gpsbus-add";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        WebView webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new FeedbackWebClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // The address is built once per creation, from the intent as it is at that moment.
        webView.loadUrl(getUrl());
    }

    private String getUrl() {
        StringBuilder stringBuilder = new StringBuilder(getString(R.string.feedback_url));
        Intent intent = getIntent();

        // Falls back to "1.0" when the package lookup throws NameNotFoundException, so the version
        // parameter is always present.
        String appVersion = "1.0";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // Each parameter is appended with a leading "&", and its value is written as given. Source
        // and type are always written. If either extra is missing, getStringExtra returns null and
        // the builder appends the text "null".
        stringBuilder.append("&app_version=")
                .append(appVersion)
                .append("&source=")
                .append(intent.getStringExtra(SOURCE))
                .append("&type=")
                .append(intent.getStringExtra(TYPE))
                .append("&_timestamp=")
                .append(System.currentTimeMillis());

        if (intent.hasExtra(LOCATION)) {
            stringBuilder.append("&geolocation=")
                    .append(intent.getStringExtra(LOCATION));
        }

        // The id is written under the parameter name held in ID_FIELD, so both extras are needed.
        // For example, ID_FIELD "stop_id" with ID "42" appends "&stop_id=42".
        if (intent.hasExtra(ID_FIELD) && intent.hasExtra(ID)) {
            stringBuilder.append("&")
                    .append(intent.getStringExtra(ID_FIELD))
                    .append("=")
                    .append(intent.getStringExtra(ID));
        }

        if (intent.hasExtra(PIN_LOCATION)) {
            stringBuilder.append("&_pin_ll=")
                    .append(intent.getStringExtra(PIN_LOCATION));
        }

        if (intent.hasExtra(VEHICLE_TYPE)) {
            stringBuilder.append("&_vehicle_type=")
                    .append(intent.getStringExtra(VEHICLE_TYPE));
        }

        if (intent.hasExtra(ROUTE_NAME)) {
            stringBuilder.append("&_route_name=")
                    .append(intent.getStringExtra(ROUTE_NAME));
        }

        return stringBuilder.toString();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The agent is built with the key from resources on every start, before its session opens.
        // onStop ends that session.
        new FlurryAgent.Builder().build(this, getString(R.string.flurry_key));
        FlurryAgent.onStartSession(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        YandexMetrica.onResumeActivity(this);
        LoggingMetricaWrapper.onStartSession(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        YandexMetrica.onPauseActivity(this);
        LoggingMetricaWrapper.onEndSession(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    /**
     * Watches navigation inside the form. When a page that starts loading has exactly the
     * completion address, the activity finishes instead of showing it.
     */
    public class FeedbackWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // This is exact string equality, so the completion address with any extra query
            // parameter or a different scheme leaves the activity open.
            if (url.equals("http://feedback.example/mobile-feedback?type=completed")) {
                finish();
            } else {
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }

}
