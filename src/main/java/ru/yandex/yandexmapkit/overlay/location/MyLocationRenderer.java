/*
 * Overrides drawing only for AccuracyCircleItem; every other item goes to OverlayIRender's default
 * drawing.
 */
package ru.yandex.yandexmapkit.overlay.location;

import android.graphics.Canvas;
import android.graphics.Paint;

import ru.yandex.yandexmapkit.overlay.OverlayIRender;
import ru.yandex.yandexmapkit.overlay.OverlayItem;

/**
 * Draws the accuracy circle as a translucent blue disc with a rim, and the location markers as
 * their drawables.
 */
public class MyLocationRenderer extends OverlayIRender {
    /**
     * Both paints are made once and reused on every draw; anti-aliasing smooths the circle edges.
     */
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rim = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyLocationRenderer() {
        // ARGB colours: the fill's alpha of 0x30 is fainter than the rim's 0x80, with the same
        // colour.
        fill.setColor(0x302080FF);
        fill.setStyle(Paint.Style.FILL);
        rim.setColor(0x802080FF);
        rim.setStyle(Paint.Style.STROKE);
        rim.setStrokeWidth(2f);
    }

    @Override
    public void draw(Canvas canvas, OverlayItem item) {
        if (item instanceof AccuracyCircleItem) {
            AccuracyCircleItem circle = (AccuracyCircleItem) item;
            // Skipped before the item has a screen point or while the radius is 0.
            if (circle.getScreenPoint() != null && circle.getPixelRadius() > 0) {
                float x = circle.getScreenPoint().getX();
                float y = circle.getScreenPoint().getY();
                canvas.drawCircle(x, y, circle.getPixelRadius(), fill);
                // The rim is drawn after the fill, so the fill does not cover it.
                canvas.drawCircle(x, y, circle.getPixelRadius(), rim);
            }
        } else {
            super.draw(canvas, item);
        }
    }
}
