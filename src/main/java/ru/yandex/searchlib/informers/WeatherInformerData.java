/*
 * Read-only weather values a renderer needs: temperature, one image URL and condition text.
 */
package ru.yandex.searchlib.informers;

import android.support.annotation.Nullable;

public interface WeatherInformerData {
    int getTemperature();

    @Nullable
    String getImageUrl();

    @Nullable
    String getWeatherCondition();
}
