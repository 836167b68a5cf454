/*
 * An Overlay holding one OverlayItem for the logo. Its IRender ignores the item's geo point and
 * draws the logo at fixed screen offsets. prepareDraw offers the item only while the overlay is
 * visible.
 */
package ru.yandex.yandexmapkit;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.List;

import ru.yandex.yandexmapkit.overlay.IRender;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;

/**
 * The map data's logo, in the view's bottom left corner (48 x 16 dp, 8 dp in), over everything
 * and taking no touches. Apps not marked as the maker's own show it.
 */
class LogoOverlay extends Overlay {
    private static final int WIDTH_DP = 48;
    private static final int HEIGHT_DP = 16;
    private static final int MARGIN_DP = 8;

    private final OverlayItem logo;

    LogoOverlay(MapController mapController) {
        super(mapController);
        setPriority(Byte.MIN_VALUE);
        Drawable drawable = mapController.getContext().getResources().getDrawable(R.drawable.ymk_logo);
        logo = new OverlayItem(new GeoPoint(0, 0), drawable);
        logo.setPriority(Byte.MAX_VALUE);
        addOverlayItem(logo);
        setIRender(new IRender() {
            @Override
            public void draw(Canvas canvas, OverlayItem item) {
                float density = LogoOverlay.this.mapController.getContext().getResources().getDisplayMetrics().density;
                int left = (int) (MARGIN_DP * density);
                // Bounds are recomputed on each draw from the canvas height and display density.
                // At density 2 the logo spans 16..112 px across, is 32 px tall and ends 16 px
                // above the bottom.
                int bottom = canvas.getHeight() - (int) (MARGIN_DP * density);
                item.getDrawable().setBounds(left, bottom - (int) (HEIGHT_DP * density), left + (int) (WIDTH_DP * density), bottom);
                item.getDrawable().draw(canvas);
            }
        });
    }

    @Override
    public List prepareDraw() {
        // The shared list is cleared first so items from an earlier frame don't pile up.
        prepareDrawList.clear();
        if (isVisible()) {
            prepareDrawList.add(logo);
        }
        return getPrepareDrawList();
    }
}
