/*
 * Copies the temperature, first image and description out of a WeatherInformer once, at
 * construction, so later reads do not go back to the informer.
 */
package ru.yandex.searchlib.notification;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class WeatherInformerDataImpl implements WeatherInformerData {
    private final int mTemperature;

    @Nullable
    private final String mIcon;

    @Nullable
    private final String mDescription;

    public WeatherInformerDataImpl(@NonNull final WeatherInformer weatherInformer) {
        mDescription = weatherInformer.getDescription();
        mTemperature = weatherInformer.getTemperature().getTemperature();
        // Only the first image is kept; an empty list gives a null icon, which
        // WeatherInformerViewRenderer treats as having no image.
        mIcon = !weatherInformer.getImages().isEmpty() ? weatherInformer.getImages().get(0) : null;
    }

    @Override
    public int getTemperature() {
        return mTemperature;
    }

    @Nullable
    @Override
    public String getIcon() {
        return mIcon;
    }

    @Nullable
    @Override
    public String getDescription() {
        return mDescription;
    }
}
