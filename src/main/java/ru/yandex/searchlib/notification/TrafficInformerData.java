/*
 * Read-only view of traffic data used for rendering.
 */
package ru.yandex.searchlib.notification;

import android.support.annotation.Nullable;

public interface TrafficInformerData {

    int getValue();

    @Nullable
    String getColor();

    @Nullable
    String getDescription();
}
