/*
 * Plain mutable holder of four doubles, so that one instance can be refilled instead of allocated
 * again.
 */
package ru.yandex.yandexbus.inhouse.utils.util.geometry;

/**
 * A half-line on the plane: its origin and direction, reused by setting new values.
 */
public class Ray {

    public double originX;
    public double originY;
    public double directionX;
    public double directionY;

    /**
     * Stores the direction as given, without scaling it to unit length.
     */
    public void set(double originX, double originY, double directionX, double directionY) {
        this.originX = originX;
        this.originY = originY;
        this.directionX = directionX;
        this.directionY = directionY;
    }
}
