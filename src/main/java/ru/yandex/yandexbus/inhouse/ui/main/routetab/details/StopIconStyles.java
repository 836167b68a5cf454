/*
 * Builds three map icon styles once at class load and hands out the same shared instances through
 * static getters; they differ only in anchor point and z-index.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details;

import android.graphics.PointF;

import com.yandex.mapkit.map.IconStyle;

public final class StopIconStyles {
    public static final StopIconStyles INSTANCE = new StopIconStyles();
    private static final IconStyle defaultStyle;
    private static final IconStyle selectedStyle;
    private static final IconStyle pinStyle;

    static {
        // Centre-anchored; z-index 0.5 draws it beneath the selected style at 1.
        defaultStyle = new IconStyle()
                .setAnchor(new PointF(0.5f, 0.5f))
                .setZIndex(0.5f);
        selectedStyle = new IconStyle()
                .setAnchor(new PointF(0.5f, 0.5f))
                .setZIndex(1f);
        // Anchored at the bottom middle so the icon sits above its point; z-index 2 draws it over
        // both other styles.
        pinStyle = new IconStyle()
                .setAnchor(new PointF(0.5f, 1f))
                .setZIndex(2f);
    }

    private StopIconStyles() {
    }

    public static IconStyle getDefaultStyle() {
        return defaultStyle;
    }

    public static IconStyle getSelectedStyle() {
        return selectedStyle;
    }

    public static IconStyle getPinStyle() {
        return pinStyle;
    }
}
