/*
 * Builds informer request URLs and forwards each enabled check to InformersConfig. The constructor
 * fixes device and app query parameters once in baseUri. buildUrl adds the per-call parameters:
 * client id, locale, the requested card list, manufacturer and uuid when non-empty, and location
 * parameters.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.Collection;
import java.util.Locale;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.R;
import ru.yandex.searchlib.lamesearch.LocationUtils;
import ru.yandex.searchlib.startup.StartupHelper;

class YandexInformersSource implements InformersSource {

    @NonNull
    private final StartupHelper startupHelper;
    @NonNull
    private final ClidManager clidManager;
    @NonNull
    private final LocationUtils locationUtils;
    @NonNull
    private final InformersConfig informersConfig;
    /**
     * Screen size and build values are read once here, so later changes do not appear in URLs
     * built from this instance.
     */
    @NonNull
    private final Uri baseUri;

    YandexInformersSource(@NonNull final Context context,
                          @NonNull final StartupHelper startupHelper,
                          @NonNull final ClidManager clidManager,
                          @NonNull final LocationUtils locationUtils,
                          @NonNull final InformersConfig informersConfig) {
        this.startupHelper = startupHelper;
        this.clidManager = clidManager;
        this.locationUtils = locationUtils;
        this.informersConfig = informersConfig;
        baseUri =
                Uri.parse(context.getString(R.string.searchlib_informers_url)).buildUpon()
                        .appendQueryParameter("model", Build.MODEL)
                        .appendQueryParameter("os_version", Build.VERSION.RELEASE)
                        .appendQueryParameter("screen_w", String.valueOf(startupHelper.getScreenWidth()))
                        .appendQueryParameter("screen_h", String.valueOf(startupHelper.getScreenHeight()))
                        .appendQueryParameter("app_version", "450")
                        .appendQueryParameter("app_platform", "android")
                        .appendQueryParameter("app_id", context.getPackageName())
                        .appendQueryParameter("apiv", String.valueOf(2))
                        .build();
    }

    @NonNull
    @Override
    public Uri buildUrl(@NonNull final Collection<String> informers) throws InterruptedException {
        // buildUpon starts a new builder, so baseUri stays unchanged between calls. Example: cards
        // ["weather", "traffic"] become cards=weather,traffic in the collection's iteration order,
        // and an empty collection sends cards with an empty value.
        final Uri.Builder urlBuilder = baseUri.buildUpon()
                .appendQueryParameter("clid", clidManager.getClid())
                .appendQueryParameter("lang", Locale.getDefault().toString())
                .appendQueryParameter("cards", TextUtils.join(",", informers));

        final String manufacturer = startupHelper.getDeviceManufacturer();
        // Manufacturer and uuid are omitted entirely when null or empty, not sent as blank
        // parameters.
        if (!TextUtils.isEmpty(manufacturer)) {
            urlBuilder.appendQueryParameter("manufacturer", manufacturer);
        }

        final String uuid = startupHelper.getUuid();
        if (!TextUtils.isEmpty(uuid)) {
            urlBuilder.appendQueryParameter("uuid", uuid);
        }
        // Location parameters are added to the same builder last, just before the Uri is built.
        locationUtils.addLocationParameters(urlBuilder);
        return urlBuilder.build();
    }

    @Override
    public boolean isInformersEnabled() {
        // The enabled checks delegate directly to the config, so their values are not cached in
        // this object.
        return informersConfig.isInformersEnabled();
    }

    @Override
    public boolean isInformerEnabled(final String type) {
        return informersConfig.isInformerEnabled(type);
    }

    @Override
    public boolean isWeatherInformerEnabled() {
        return informersConfig.isWeatherInformerEnabled();
    }

    @Override
    public boolean isTrafficInformerEnabled() {
        return informersConfig.isTrafficInformerEnabled();
    }

    @Override
    public boolean isRatesInformerEnabled() {
        return informersConfig.isRatesInformerEnabled();
    }

    @Override
    public boolean showDescriptions() {
        return informersConfig.showDescriptions();
    }
}
