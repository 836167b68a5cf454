/*
 * Builds informer data from this library's resources instead of any network or cache. Each getter
 * returns a new anonymous implementation whose methods read their resource on every call, so
 * nothing is stored and refresh has nothing to reload. Trends are not previewed, and
 * getTrendResponse returns null.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Locale;

import ru.yandex.searchlib.common.R;

/**
 * Provides preview informers data for the splash screen.
 */
public class SplashInformerDataProvider implements InformerDataProvider {
    /**
     * Kept for the anonymous data objects, which resolve their resources through it each time one
     * of their getters runs.
     */
    @NonNull
    private Context context;

    public SplashInformerDataProvider(@NonNull Context context) {
        this.context = context;
    }

    @Override
    @Nullable
    public TrafficInformerData getTrafficInformerData() {
        // A new object on every call. Its values come from integer and string resources, so the
        // preview changes only when those resources change.
        return new TrafficInformerData() {
            @Override
            public int getValue() {
                return context.getResources().getInteger(R.integer.searchlib_splashscreen_bar_preview_traffic_value);
            }

            @Nullable
            @Override
            public String getColor() {
                return context.getString(R.string.searchlib_splashscreen_bar_preview_traffic_color);
            }

            @Nullable
            @Override
            public String getDescription() {
                return context.getString(R.string.searchlib_splashscreen_bar_preview_traffic_description);
            }

        };
    }

    @Override
    @Nullable
    public WeatherInformerData getWeatherInformerData() {
        return new WeatherInformerData() {
            @Override
            public int getTemperature() {
                return context.getResources().getInteger
                        (R.integer.searchlib_splashscreen_bar_preview_weather_temperature);
            }

            @Override
            @Nullable
            public String getImageUrl() {
                return String.format(Locale.US, "drawable://%d", R.drawable.searchlib_splashscreen_bar_preview_weather_icon);
            }

            @Nullable
            @Override
            public String getWeatherCondition() {
                return context.getString(R.string.searchlib_splashscreen_bar_preview_weather_description);
            }
        };
    }

    @Override
    @Nullable
    public RatesInformerData getRatesInformerData() {
        // Both rate slots are filled, so a renderer given this data shows two rates as long as
        // both currency strings are non-empty.
        return new RatesInformerData() {
            @Nullable
            @Override
            public String getCurrency() {
                return context.getString(R.string.searchlib_splashscreen_bar_preview_rates_first_currency);
            }

            @Nullable
            @Override
            public String getTrend() {
                return context.getString(R.string.searchlib_splashscreen_bar_preview_rates_first_trend);
            }

            @Override
            public float getValue() {
                // The value is stored as a string resource and parsed on each call. A string that
                // is not a number makes Float.parseFloat throw NumberFormatException here.
                final String valueStr = context.getString(R.string.searchlib_splashscreen_bar_preview_rates_first_value);
                return Float.parseFloat(valueStr);
            }

            @Nullable
            @Override
            public String getFormat() {
                // RatesInformerViewRenderer.formatValue reads this as a separator character plus a
                // digit count. Any other shape falls back to its resource mask.
                return context.getString(R.string.searchlib_splashscreen_bar_preview_rates_first_format);
            }

            @Nullable
            @Override
            public String getSecondTrend() {
                return context.getString(R.string.searchlib_splashscreen_bar_preview_rates_second_trend);
            }

            @Nullable
            @Override
            public String getSecondCurrency() {
                return context.getString(R.string.searchlib_splashscreen_bar_preview_rates_second_currency);
            }

            @Override
            public float getSecondValue() {
                // Parsed the same way as the first value, so the same NumberFormatException
                // applies.
                final String valueStr = context.getString(R.string.searchlib_splashscreen_bar_preview_rates_second_value);
                return Float.parseFloat(valueStr);
            }

            @Nullable
            @Override
            public String getSecondFormat() {
                return context.getString(R.string.searchlib_splashscreen_bar_preview_rates_second_format);
            }
        };
    }

    @Nullable
    @Override
    public TrendResponse getTrendResponse() {
        // No trend preview is offered, so callers always receive null.
        return null;
    }

    /**
     * Resource-backed data never goes stale, so there is nothing to reload.
     */
    @Override
    public void refresh() {
        // Do nothing
    }
}
