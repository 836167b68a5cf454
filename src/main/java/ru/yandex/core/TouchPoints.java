/*
 * The two arrays are stored as passed, not copied, so the caller shares them and must give one
 * entry per pointer in each.
 */
package ru.yandex.core;

/**
 * The pointers of one touch event: xs[i], ys[i] for pointer i.
 */
class TouchPoints {
    final float[] xs;
    final float[] ys;

    TouchPoints(float[] xs, float[] ys) {
        this.xs = xs;
        this.ys = ys;
    }
}
