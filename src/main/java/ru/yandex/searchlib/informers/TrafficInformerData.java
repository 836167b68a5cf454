/*
 * Traffic value, color and description, as read by TrafficInformerViewRenderer.
 */
package ru.yandex.searchlib.informers;

import android.support.annotation.Nullable;

public interface TrafficInformerData {

    int getValue();

    @Nullable
    String getColor();

    @Nullable
    String getDescription();

}
