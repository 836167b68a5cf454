/*
 * Read-only view of the weather values that a notification renderer needs.
 */
package ru.yandex.searchlib.notification;

import android.support.annotation.Nullable;

public interface WeatherInformerData {
    int getTemperature();

    @Nullable String getIcon();

    @Nullable String getDescription();
}
