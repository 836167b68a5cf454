/*
 * A map item with no drawable whose geo point and pixel radius the overlay updates. Its bounds
 * come from the screen point and the radius.
 */
package ru.yandex.yandexmapkit.overlay.location;

import android.graphics.Rect;

import ru.yandex.yandexmapkit.utils.GeoPoint;

/**
 * The circle of a fix's accuracy around the user's location (type 3), drawn by
 * MyLocationRenderer with the radius in pixels that the overlay works out for the zoom.
 */
public class AccuracyCircleItem extends MyLocationItem {
    public static final int ACCURACY = 3;

    private int pixelRadius;

    public AccuracyCircleItem() {
        // Starts at (0, 0) with no drawable, because the renderer draws it as a circle.
        super(new GeoPoint(0, 0), null);
        setType(ACCURACY);
    }

    public int getPixelRadius() {
        return pixelRadius;
    }

    public void setPixelRadius(int pixelRadius) {
        this.pixelRadius = pixelRadius;
    }

    /** The circle's square, or the empty (-1,-1,-1,-1) before the item has a screen point. */
    @Override
    public Rect getRectBounds() {
        if (getScreenPoint() == null) {
            return new Rect(-1, -1, -1, -1);
        }
        int x = (int) getScreenPoint().getX();
        int y = (int) getScreenPoint().getY();
        // Coordinates are cut to int: centre (100.7, 200) with radius 30 gives (70, 170, 130,
        // 230). The inherited rectBounds object is reused, so each call overwrites the result of
        // the last one.
        rectBounds.set(x - pixelRadius, y - pixelRadius, x + pixelRadius, y + pixelRadius);
        return rectBounds;
    }
}
