/*
 * Source of the latest traffic, weather, rates and trend data, where each getter may return null,
 * plus refresh to update them.
 */
package ru.yandex.searchlib.informers;

import android.support.annotation.Nullable;

public interface InformerDataProvider {
    @Nullable
    TrafficInformerData getTrafficInformerData();

    @Nullable
    WeatherInformerData getWeatherInformerData();

    @Nullable
    RatesInformerData getRatesInformerData();

    @Nullable
    TrendResponse getTrendResponse();

    void refresh();
}
