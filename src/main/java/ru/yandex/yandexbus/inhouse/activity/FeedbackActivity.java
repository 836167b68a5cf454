/*
 * Collects user feedback in a WebView. createIntent packs a stop complaint's identifiers and
 * optional coordinates into intent extras. onCreate turns those extras into query parameters on
 * the feedback address and loads it with JavaScript enabled. A WebViewClient closes the activity
 * when the form navigates to its completion page.
 */
package ru.yandex.yandexbus.inhouse.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yandex.mapkit.geometry.Point;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.extensions.mapkit.PointKt;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.UserLocation;
import ru.yandex.yandexbus.inhouse.stop.StopModel;

public class FeedbackActivity extends BaseActivity {

    public static Intent createIntent(Context context, StopModel stopModel, LocationService locationService) {
        Intent intent = new Intent(context, FeedbackActivity.class)
                .putExtra("extra.type", "stop_complaint")
                .putExtra("extra.source", "gpsbus-stopcard")
                .putExtra("extra.id_field", "stop_id")
                .putExtra("extra.id", stopModel.getStopId());
        // The stop's point and the user's location are each optional; a null value omits its
        // extra, and buildFeedbackUrl then skips the matching parameter.
        Point point = stopModel.getPoint();
        if (point != null) {
            intent.putExtra("extra.pin_location", PointKt.realToString(point));
        }
        UserLocation location = locationService.getLocation();
        if (location != null) {
            intent.putExtra("extra.location", PointKt.realToString(location.getPosition()));
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        WebView webview = (WebView) findViewById(R.id.webview);
        webview.setWebViewClient(new FeedbackWebClient());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(buildFeedbackUrl());
    }

    private String buildFeedbackUrl() {
        // Every parameter is appended with a leading '&', so the feedback_url string resource must
        // already contain the start of a query.
        StringBuilder url = new StringBuilder(getString(R.string.feedback_url));
        Intent intent = getIntent();

        // This value is reported when the package lookup throws NameNotFoundException.
        String appVersion = "1.0";
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        url.append("&app_version=").append(appVersion);
        url.append("&source=").append(intent.getStringExtra("extra.source"));
        url.append("&type=").append(intent.getStringExtra("extra.type"));
        // The current time in milliseconds makes each load's address distinct.
        url.append("&_timestamp=").append(System.currentTimeMillis());

        if (intent.hasExtra("extra.location")) {
            url.append("&geolocation=").append(intent.getStringExtra("extra.location"));
        }

        if (intent.hasExtra("extra.id_field") && intent.hasExtra("extra.id")) {
            // extra.id_field names the parameter and extra.id gives its value, so an intent from
            // createIntent yields stop_id set to the stop's id.
            url.append("&").append(intent.getStringExtra("extra.id_field"));
            url.append("=").append(intent.getStringExtra("extra.id"));
        }

        if (intent.hasExtra("extra.pin_location")) {
            url.append("&_pin_ll=").append(intent.getStringExtra("extra.pin_location"));
        }

        // createIntent sets neither of these extras, so they appear only when the caller's intent
        // carries them.
        if (intent.hasExtra("extra.vehicle_type")) {
            url.append("&_vehicle_type=").append(intent.getStringExtra("extra.vehicle_type"));
        }

        if (intent.hasExtra("extra.route_name")) {
            url.append("&_route_name=").append(intent.getStringExtra("extra.route_name"));
        }

        return url.toString();
    }

    public class FeedbackWebClient extends WebViewClient {

        // Closes the screen once the feedback form reports completion
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Checked when the page starts loading, so the activity finishes before the completion
            // page renders, and super is skipped in that case.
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
