package com.yandex.maps.bookmarks;

import com.yandex.mapkit.GeoObject;

/**
 * Used for receiving notifications from the resolver.
 */
public interface ResolveListener {
    /**
     * Called when resolve operation has received an error.
     */
    void onResolveError(com.yandex.runtime.Error error);

    /**
     * Called when resolve operation successfully finished.
     */
    void onResolved(GeoObject geoObject);
}
