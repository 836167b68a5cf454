/*
 * Holds the traffic color, description and value copied out of a TrafficInformer, giving the
 * renderer a TrafficInformerData. All three values are read once in the constructor, so later
 * reads do not touch the source informer.
 */
package ru.yandex.searchlib.notification;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class TrafficInformerDataImpl implements TrafficInformerData {

    @Nullable
    private final String mColor;
    @Nullable
    private final String mDescription;
    private final int mValue;

    public TrafficInformerDataImpl(@NonNull final TrafficInformer trafficInformer) {
        this.mColor = trafficInformer.getColor();
        this.mDescription = trafficInformer.getDescription();
        this.mValue = trafficInformer.getValue();
    }

    @Override
    public int getValue() {
        return mValue;
    }

    @Override
    @Nullable
    public String getColor() {
        return mColor;
    }

    @Override
    @Nullable
    public String getDescription() {
        return mDescription;
    }
}
