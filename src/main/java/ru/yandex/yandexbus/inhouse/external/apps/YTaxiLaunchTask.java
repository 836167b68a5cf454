/*
 * Opens the taxi promo link in whatever app handles a view intent, optionally carrying route
 * endpoints as query parameters. withRoute must be called before launch for the route to take
 * effect; otherwise launch uses the bare base link.
 */
package ru.yandex.yandexbus.inhouse.external.apps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.mapkit.geometry.Point;

import ru.yandex.yandexbus.inhouse.account.promo.PromoApp;

import java.util.Locale;

public class YTaxiLaunchTask extends LaunchTask {

    protected static final Uri baseUri = Uri.parse("https://redirect.appmetrica.yandex.com/serve/YOUR_TRACKING_ID");
    protected Uri launchUri = baseUri;

    public YTaxiLaunchTask(@NonNull Context context) {
        super(context, PromoApp.Y_TAXI);
    }

    @Override
    public void launch() {
        Intent intent = new Intent(Intent.ACTION_VIEW, launchUri);
        context.startActivity(intent);
    }

    public YTaxiLaunchTask withRoute(@Nullable Point start, @Nullable Point end) {
        // Builds from the base link each time, so a second call replaces earlier route parameters
        // rather than adding to them. A null point leaves its pair out.
        Uri.Builder builder = baseUri.buildUpon();
        if (start != null) {
            builder
                    .appendQueryParameter("start-lat", String.format(Locale.ENGLISH, "%f", start.getLatitude()))
                    .appendQueryParameter("start-lon", String.format(Locale.ENGLISH, "%f", start.getLongitude()));
        }
        if (end != null) {
            builder
                    .appendQueryParameter("end-lat", String.format(Locale.ENGLISH, "%f", end.getLatitude()))
                    .appendQueryParameter("end-lon", String.format(Locale.ENGLISH, "%f", end.getLongitude()));
        }

        launchUri = builder.build();

        return this;
    }
}
