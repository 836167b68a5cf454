/*
 * Abstract value type for a stop shown as a list Item. The abstract getters define its properties,
 * and builder() is the only way shown to create one; it returns the concrete Builder whose build()
 * checks the required properties. Only estimated is marked nullable, and every other property must
 * be set before build() succeeds.
 */
package ru.yandex.yandexbus.inhouse.transport.open.items;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.mapkit.geometry.Point;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public abstract class Stop implements Item {

    public static Builder builder() {
        return new AutoValue_Stop.Builder();
    }

    /**
     * Where the stop sits: START, FINISH or OTHER. It is a required property, so build() fails if
     * it is left unset.
     */
    public enum StopType {
        START, FINISH, OTHER
    }

    @NonNull
    public abstract String getId();

    @NonNull
    public abstract String getName();

    /**
     * The only nullable property. The builder does not require it, and it stays null when never
     * set.
     */
    @Nullable
    public abstract String getEstimated();

    @NonNull
    public abstract Type getType();

    @NonNull
    public abstract StopType getStopType();

    public abstract boolean isLocation();

    public abstract boolean isDirection();

    @NonNull
    public abstract Point getPoint();

    @NonNull
    public abstract Hotspot getHotspot();

    public abstract boolean isEstimatedRoute();

    /**
     * Each setter returns the builder so calls can chain. build() throws IllegalStateException
     * listing every property left unset, with estimated as the one exception.
     */
    public abstract static class Builder {

        public abstract Builder setId(@NonNull String id);

        public abstract Builder setName(@NonNull String name);

        public abstract Builder setEstimated(@Nullable String estimated);

        public abstract Builder setType(@NonNull Type type);

        public abstract Builder setStopType(@NonNull StopType stopType);

        /**
         * The three boolean flags must be set explicitly, even to false, or build() reports them
         * missing.
         */
        public abstract Builder setLocation(boolean locationStop);

        public abstract Builder setDirection(boolean directionStop);

        public abstract Builder setPoint(@NonNull Point point);

        public abstract Builder setHotspot(@NonNull Hotspot hotspot);

        public abstract Builder setEstimatedRoute(boolean estimatedRoute);

        public abstract Stop build();
    }

}
