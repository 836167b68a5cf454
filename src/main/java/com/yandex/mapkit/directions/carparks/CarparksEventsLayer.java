package com.yandex.mapkit.directions.carparks;

import android.support.annotation.NonNull;

/**
 * Layer with events around carparks on map.
 */
public interface CarparksEventsLayer {

    /** Specifies if layer is visible.
      *
      * @param visible Specifies if layer is visible.
      */
    public void setVisible(boolean visible);

    /** Returns true if layer is visible, and returns false otherwise.
      *
      * @return true if layer is visible, and returns false otherwise.
      */
    public boolean isVisible();

    /** Checks whether the layer is accessible.
      *
      * @return Whether the layer is accessible.
      */
    public boolean isValid();

    /** Adds new expiry listener.
      *
      * @param listener Listener that will be added.
      */
    public void addListener(@NonNull CarparksEventsExpiryListener listener);

    /** Removes listener.
      *
      * @param listener Listener that will be removed.
      */
    public void removeListener(@NonNull CarparksEventsExpiryListener listener);
}
