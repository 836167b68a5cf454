/*
 * Default renderer: sizes the item's drawable to its current screen bounds and draws it, skipping
 * items without a drawable.
 */
package ru.yandex.yandexmapkit.overlay;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class OverlayIRender implements IRender {
    @Override
    public void draw(Canvas canvas, OverlayItem item) {
        Drawable drawable = item.getDrawable();
        if (drawable != null) {
            drawable.setBounds(item.getRectBounds());
            drawable.draw(canvas);
        }
    }
}
