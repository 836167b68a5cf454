/*
 * Builds the fixed sample informers that the splash screen's bar preview shows, all read from
 * resources rather than fetched. getInformersData reads the context's resources on each call and
 * returns a new map with three entries keyed "weather", "traffic" and "currency". Each entry is
 * one of the nested Sample classes, which only pass resource values to their base informer data
 * types and report the largest possible time-to-live.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.Collection;
import java.util.Map;

import ru.yandex.searchlib.common.R;
import ru.yandex.searchlib.informers.main.BaseRatesInformerData;
import ru.yandex.searchlib.informers.main.BaseTrafficInformerData;
import ru.yandex.searchlib.informers.main.BaseWeatherInformerData;
import ru.yandex.searchlib.util.ResUrlHelper;

/**
 * The sample informers that the splash screen's preview of the bar shows, from the resources.
 */
public class SplashInformersData {
    /**
     * The context whose resources, integers and strings every call of getInformersData reads.
     */
    @NonNull
    private final Context context;

    /**
     * @param informersProviders the application's side informers, which have no sample data
     */
    public SplashInformersData(@NonNull final Context context,
                               @NonNull final Collection<InformersProvider> informersProviders) {
        this.context = context;
    }

    @NonNull
    public Map<String, InformerData> getInformersData() {
        final Resources resources = context.getResources();
        // Sized for the three entries put below.
        final Map<String, InformerData> data = new ArrayMap<>(3);
        // The temperature is an integer resource and the icon is turned into a drawable resource
        // URI string before it is passed on.
        data.put("weather", new SampleWeather(
                resources.getInteger(R.integer.searchlib_splashscreen_bar_preview_weather_temperature),
                ResUrlHelper.getDrawableUri(R.drawable.searchlib_splashscreen_bar_preview_weather_icon).toString(),
                context.getString(R.string.searchlib_splashscreen_bar_preview_weather_description)));
        data.put("traffic", new SampleTraffic(
                resources.getInteger(R.integer.searchlib_splashscreen_bar_preview_traffic_value),
                context.getString(R.string.searchlib_splashscreen_bar_preview_traffic_color),
                context.getString(R.string.searchlib_splashscreen_bar_preview_traffic_description)));
        // The rate values are stored as string resources and parsed with Float.valueOf, which
        // throws NumberFormatException if a resource does not hold a valid float. Each currency
        // passes its code, value, trend and format in that order.
        data.put("currency", new SampleRates(
                context.getString(R.string.searchlib_splashscreen_bar_preview_rates_first_currency),
                Float.valueOf(context.getString(R.string.searchlib_splashscreen_bar_preview_rates_first_value)),
                context.getString(R.string.searchlib_splashscreen_bar_preview_rates_first_trend),
                context.getString(R.string.searchlib_splashscreen_bar_preview_rates_first_format),
                context.getString(R.string.searchlib_splashscreen_bar_preview_rates_second_currency),
                Float.valueOf(context.getString(R.string.searchlib_splashscreen_bar_preview_rates_second_value)),
                context.getString(R.string.searchlib_splashscreen_bar_preview_rates_second_trend),
                context.getString(R.string.searchlib_splashscreen_bar_preview_rates_second_format)));
        return data;
    }

    private static final class SampleWeather extends BaseWeatherInformerData {
        SampleWeather(final int temperature, final String iconUri, final String description) {
            // The base constructor's third argument is passed null; only temperature, icon and
            // description come from resources.
            super(temperature, iconUri, null, description);
        }

        @Override
        public long getTtl() {
            // Long.MAX_VALUE is the largest long, so this time-to-live cannot be exceeded.
            return Long.MAX_VALUE;
        }
    }

    private static final class SampleTraffic extends BaseTrafficInformerData {
        SampleTraffic(final int level, final String status, final String description) {
            // The last base argument is left null after level, status and description.
            super(level, status, description, null);
        }

        @Override
        public long getTtl() {
            return Long.MAX_VALUE;
        }
    }

    private static final class SampleRates extends BaseRatesInformerData {
        SampleRates(final String firstCode, final Float firstValue, final String firstTrend, final String firstPrecision,
                    final String secondCode, final Float secondValue, final String secondTrend,
                    final String secondPrecision) {
            // The format goes in the change position, which the rates renderer reads as the
            // precision, as the home API's rates pass theirs.
            super(firstCode, firstValue, firstTrend, firstPrecision, null,
                    secondCode, secondValue, secondTrend, secondPrecision, null);
        }

        @Override
        public long getTtl() {
            return Long.MAX_VALUE;
        }
    }
}
