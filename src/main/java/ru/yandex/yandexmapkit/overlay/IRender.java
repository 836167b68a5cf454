/*
 * Contract for drawing a single OverlayItem onto an Android Canvas.
 */
package ru.yandex.yandexmapkit.overlay;

import android.graphics.Canvas;

public interface IRender {
    void draw(Canvas canvas, OverlayItem item);
}
