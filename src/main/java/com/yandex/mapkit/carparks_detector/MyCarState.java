/*
 * Holds a required car state and an optional location, and is turned to and from bytes through
 * Archive-based serialization.
 */
package com.yandex.mapkit.carparks_detector;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class MyCarState implements Serializable {

    @Nullable
    public Point getLocation() {
        return location;
    }

    @NonNull
    public MyCarStateType getState() {
        return state;
    }

    @Override
    public void serialize(Archive archive) {
        // One method both writes and reads, and the archive returns the value to keep, so the
        // field order (state, then location) must stay fixed. The flag is false for the required
        // state and true for the nullable location.
        state = archive.add(state, false, MyCarStateType.class);
        location = archive.add(location, true, Point.class);
    }

    public MyCarState() {
        // Default constructor for serialization
    }

    public MyCarState(@NonNull MyCarStateType state, @Nullable Point location) {
        // Enforces the non-null state at runtime, while location may be null.
        if (state == null) {
            throw new IllegalArgumentException("Required field \"state\" cannot be null");
        }
        this.state = state;

        this.location = location;
    }

    @Nullable
    private Point location;

    @NonNull
    private MyCarStateType state;
}
