/*
 * Fills a LaunchStrategy with ordered fallback steps for the traffic, stocks and weather
 * informers: native app deep links first where they apply, then the browser found by
 * YBroLaunchStep, then any app that handles the web link. Each method only appends steps, and the
 * caller runs the strategy later. LaunchStrategy.launch stops at the first step that reports a
 * launch, so the order of the addStep calls is the priority order. Stocks and weather put a
 * searchapp step from SearchappLaunchStrategyHelper ahead of all the others.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.searchlib.common.R;
import ru.yandex.searchlib.informers.InformerUrlUtil;

public class DefaultMainInformersLaunchStrategyBuilder implements MainInformersLaunchStrategyBuilder {

    @Override
    public final void addTrafficStrategy(@NonNull Context context, @NonNull LaunchStrategy strategy,
                                         @Nullable final String customization) {
        // Coordinates stay null unless the customization URL has a usable "ll" parameter; when
        // they are null, TrafficLaunchStep adds no map position.
        String latitude = null;
        String longitude = null;
        if (!TextUtils.isEmpty(customization)) {
            // "ll" holds "longitude,latitude"
            String ll = Uri.parse(customization).getQueryParameter("ll");
            if(!TextUtils.isEmpty(ll)) {
                String[] split = ll.split(",");
                // For "ll=37.62,55.75", split gives ["37.62","55.75"], so longitude becomes
                // "37.62" and latitude "55.75"; a lone value leaves both null, and any parts after
                // the second are ignored.
                if(split.length > 1){
                    latitude = split[1];
                    longitude = split[0];
                }
            }
        }
        // The maps and navigator deep links are grouped so that one resolving to this app's own
        // package wins; otherwise each one that resolves is tried in turn.
        strategy.addStep(new LaunchStrategies.PreferMyPackageLaunchStep(
            new LaunchStrategies.TrafficLaunchStep(Uri.parse("yandexmaps://maps.yandex.ru/"), latitude, longitude),
            new LaunchStrategies.NaviTrafficLaunchStep(Uri.parse("yandexnavi://show_point_on_map"))
        ));

        // This is the custom URL or the string-resource default, as chosen by getUriOrDefault; a
        // null result drops both web fallbacks and leaves only the deep links.
        final Uri trafficLink = InformerUrlUtil.getUriOrDefault(customization,
                context.getString(R.string.searchlib_informer_traffic_default_url));
        if (trafficLink != null) {
            strategy.addStep(new LaunchStrategies.YBroLaunchStep(trafficLink, UtmUrlDecorator.INSTANCE))
                    .addStep(new LaunchStrategies.UriHandlerStep(trafficLink, UtmUrlDecorator.INSTANCE));
        }
    }

    @Override
    public final void addStocksStrategy(@NonNull Context context, @NonNull LaunchStrategy strategy,
                                        @Nullable String currency, @Nullable String stocksUrl,
                                        @NonNull AppEntryPoint appEntryPoint,
                                        @Nullable String overrideClid) {
        SearchappLaunchStrategyHelper.addOpenSearchappStep(
                strategy, InformerUrlUtil.getSearchappUri("stocks"), appEntryPoint, overrideClid);

        // Only the exact currency "rates_usd" picks the USD default page; null or any other value
        // falls back to the EUR one.
        final Uri stocksLink = InformerUrlUtil.getUriOrDefault(stocksUrl, context.getString("rates_usd".equals(currency)?
                R.string.searchlib_informer_rates_usd_default_url :
                R.string.searchlib_informer_rates_eur_default_url));
        if (stocksLink != null) {
            strategy.addStep(new LaunchStrategies.YBroLaunchStep(stocksLink))
                    .addStep(new LaunchStrategies.UriHandlerStep(stocksLink));
        }
    }

    @Override
    public final void addWeatherStrategy(@NonNull Context context, @NonNull LaunchStrategy strategy,
                                         @NonNull String weatherUrl, @Nullable String weatherPluginRegionId,
                                         @NonNull AppEntryPoint appEntryPoint,
                                         @Nullable String overrideClid) {
        SearchappLaunchStrategyHelper.addOpenSearchappStep(
                strategy, InformerUrlUtil.getSearchappUri("weather/weather"), appEntryPoint, overrideClid);

        final Uri weatherLink = InformerUrlUtil.getUriOrDefault(weatherUrl,
                context.getString(R.string.searchlib_informer_weather_default_url));
        if (weatherLink != null) {
            strategy.addStep(new LaunchStrategies.YBroLaunchStep(weatherLink));
        }
        String regionId = weatherPluginRegionId;
        if(TextUtils.isEmpty(regionId) && !TextUtils.isEmpty(weatherUrl)) {
            regionId = Uri.parse(weatherUrl).getQueryParameter("regionId");
        }
        if(!TextUtils.isEmpty(regionId)) {
            final Uri uri = Uri.parse("yandexweather://" + regionId);
            strategy.addStep(new LaunchStrategies.UriHandlerStep(uri));
        }
        else {
            // Without a region id, the weather plugin package is opened through its launcher
            // intent, but only when the package manager finds it installed.
            Intent launchIntentForPackage = context.getPackageManager()
                .getLaunchIntentForPackage("ru.yandex.weatherplugin");
            if (launchIntentForPackage != null) {
                strategy.addStep(new LaunchStrategies.IntentHandlerStep(launchIntentForPackage));
            }
        }
        // The generic web handler comes last, so the browser and weather-app steps get the first
        // chance.
        if (weatherLink != null) {
            strategy.addStep(new LaunchStrategies.UriHandlerStep(weatherLink));
        }
    }
}
