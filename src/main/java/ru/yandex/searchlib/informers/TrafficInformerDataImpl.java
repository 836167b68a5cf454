/*
 * Adapts a TrafficInformer to TrafficInformerData by copying its color, description and value once
 * in the constructor. The getters return those copies, so the object keeps no reference to the
 * informer.
 */
package ru.yandex.searchlib.informers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

class TrafficInformerDataImpl implements TrafficInformerData {

    @Nullable
    private final String color;
    @Nullable
    private final String description;
    private final int value;

    TrafficInformerDataImpl(@NonNull TrafficInformer trafficInformer) {
        this.color = trafficInformer.getColor();
        this.description = trafficInformer.getDescription();
        this.value = trafficInformer.getValue();
    }

    @Override
    public int getValue() {
        return value;
    }

    @Nullable
    @Override
    public String getColor() {
        return color;
    }

    @Nullable
    @Override
    public String getDescription() {
        return description;
    }
}
