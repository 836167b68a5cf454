/*
 * Copies a WeatherInformer's condition, temperature value and first image URL into fixed fields,
 * for renderers that read WeatherInformerData.
 */
package ru.yandex.searchlib.informers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

class WeatherInformerDataImpl implements WeatherInformerData {
    private final int temperature;
    @Nullable
    private final String imageUrl;
    @Nullable
    private final String weatherCondition;

    WeatherInformerDataImpl(@NonNull final WeatherInformer weatherInformer) {
        weatherCondition = weatherInformer.getWeatherCondition();
        temperature = weatherInformer.getTemperature().getValue();
        // An empty URL list yields a null image URL, which the weather renderer treats as having
        // no image.
        imageUrl = !weatherInformer.getImageUrls().isEmpty() ? weatherInformer.getImageUrls().get(0) : null;
    }

    @Override
    public int getTemperature() {
        return temperature;
    }

    @Nullable
    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    @Override
    public String getWeatherCondition() {
        return weatherCondition;
    }
}
