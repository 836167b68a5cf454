/*
 * Contract for a source of informer data: fetch is the loading step, and each getter returns one
 * kind of informer data or null.
 */
package ru.yandex.searchlib.notification;

import android.support.annotation.Nullable;

public interface InformerDataProvider {

    void fetch();

    @Nullable
    WeatherInformerData getWeatherInformerData();

    @Nullable
    TrendResponse getTrendResponse();

    @Nullable
    RatesInformerData getRatesInformerData();

    @Nullable
    TrafficInformerData getTrafficInformerData();
}
