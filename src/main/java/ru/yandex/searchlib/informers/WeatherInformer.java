/*
 * Immutable weather informer holding a temperature with an optional unit, a list of image URLs and
 * optional condition text. isValid builds on the base check and also requires a non-empty unit and
 * a non-null first image URL.
 */
package ru.yandex.searchlib.informers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.util.List;

public class WeatherInformer extends Informer {
    @NonNull
    private final Temperature temperature;
    @NonNull
    private final List<String> imageUrls;
    @Nullable
    private final String weatherCondition;

    @VisibleForTesting
    public WeatherInformer(@Nullable final String id,
                           @NonNull final Temperature temperature,
                           @NonNull final List<String> imageUrls,
                           @Nullable final String weatherCondition) {
        super(id);
        this.temperature = temperature;
        this.imageUrls = imageUrls;
        this.weatherCondition = weatherCondition;
    }

    @NonNull
    public Temperature getTemperature() {
        return temperature;
    }

    @Nullable
    public String getWeatherCondition() {
        return weatherCondition;
    }

    @NonNull
    public List<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * Integer temperature value whose null unit is reported as an empty string by getUnit.
     */
    public static class Temperature {
        private final int value;
        @Nullable
        private final String unit;

        @VisibleForTesting
        public Temperature(final int value,
                           @Nullable final String unit) {
            this.value = value;
            this.unit = unit;
        }

        public int getValue() {
            return value;
        }

        @NonNull
        public String getUnit() {
            return unit != null ? unit : "";
        }
    }

    @Override
    public boolean isValid() {
        // Example: a null unit becomes "" and fails the check. An empty URL list returns false
        // before get(0) is reached, so no IndexOutOfBoundsException is thrown.
        return super.isValid() && !"".equals(temperature.getUnit()) && !imageUrls.isEmpty() && imageUrls.get(0) != null;
    }
}
