/*
 * Holds one weather reading for the informer: a temperature with its unit, a list of image strings
 * and an optional description, on top of the base Informer id. isValid adds its own checks to the
 * base ones, so an informer with no unit or no usable first image is rejected.
 */
package ru.yandex.searchlib.notification;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;
import android.support.annotation.VisibleForTesting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class WeatherInformer extends Informer {

    @NonNull
    private final Temperature mTemperature;
    @NonNull
    private final List<String> mImages;
    @Nullable
    private final String mDescription;

    @VisibleForTesting
    public WeatherInformer(@Nullable final String id,
                    @NonNull final Temperature temperature,
                    @NonNull final List<String> images,
                    @Nullable final String description) {
        super(id);
        mTemperature = temperature;
        mImages = images;
        mDescription = description;
    }

    @NonNull
    public Temperature getTemperature() {
        return mTemperature;
    }

    @Nullable
    public String getDescription() {
        return mDescription;
    }

    @NonNull
    public List<String> getImages() {
        return mImages;
    }

    @Override
    public boolean isValid() {
        // Valid only when the base check passes, the unit is not UNIT_NONE (a null unit counts as
        // UNIT_NONE through getUnit), and the list has a non-null first image; later images are
        // not checked.
        return super.isValid()
                && !Temperature.UNIT_NONE.equals(mTemperature.getUnit())
                && !mImages.isEmpty() && mImages.get(0) != null;
    }

    public static class Temperature {

        public static final String UNIT_NONE = "";
        public static final String UNIT_CELSIUS = "CELSIUS";

        /**
         * Source-retained annotation that lets lint limit unit strings to UNIT_NONE or
         * UNIT_CELSIUS.
         */
        @Retention(RetentionPolicy.SOURCE)
        @StringDef({UNIT_NONE, UNIT_CELSIUS})
        public @interface TemperatureUnit {

        }

        private final int mTemperature;
        @Nullable
        private final String mUnit;

        @VisibleForTesting
        public Temperature(final int temperature,
                           @Nullable @TemperatureUnit final String unit) {
            mTemperature = temperature;
            mUnit = unit;
        }

        public int getTemperature() {
            return mTemperature;
        }

        @TemperatureUnit
        @NonNull
        public String getUnit() {
            // A null unit is returned as UNIT_NONE, so callers never receive null.
            return mUnit != null ? mUnit : UNIT_NONE;
        }
    }
}
