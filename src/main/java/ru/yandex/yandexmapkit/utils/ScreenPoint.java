/*
 * A changeable pair of floats; the no-argument constructor leaves it at (0, 0).
 */
package ru.yandex.yandexmapkit.utils;

/**
 * A point on the map view, in pixels from its top left corner.
 */
public class ScreenPoint {
    /**
     * Float keeps positions between pixels; AccuracyCircleItem cuts them to int for its bounds.
     */
    private float x;
    private float y;

    public ScreenPoint() {
    }

    public ScreenPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
