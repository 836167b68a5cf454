/*
 * Swaps the marker drawable between the one it was built with and an optional GPS drawable.
 */
package ru.yandex.yandexmapkit.overlay.location;

import android.graphics.drawable.Drawable;

import ru.yandex.yandexmapkit.utils.GeoPoint;

/**
 * The user's location from the cell and Wi-Fi networks (location based service); shown with the
 * GPS marker when the fix came from GPS.
 */
public class LbsMyLocationItem extends MyLocationItem {
    /**
     * Final, so switching back from GPS mode always restores the first drawable.
     */
    private final Drawable lbsDrawable;
    private Drawable gpsDrawable;

    public LbsMyLocationItem(GeoPoint point, Drawable drawable) {
        super(point, drawable);
        lbsDrawable = drawable;
        setType(LBS);
    }

    public void setGpsDrawable(Drawable gpsDrawable) {
        this.gpsDrawable = gpsDrawable;
    }

    public void setGpsMode(boolean gps) {
        // GPS mode without a GPS drawable keeps the LBS marker.
        setDrawable(gps && gpsDrawable != null ? gpsDrawable : lbsDrawable);
    }
}
