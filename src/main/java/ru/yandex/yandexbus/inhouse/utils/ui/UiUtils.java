/*
 * Static forwarders: tint and its three other names all call ColorUtil.tint, interpolateColor
 * calls ColorUtil.blend, and setTopMargin calls the View extension; each returns whatever its
 * delegate returns.
 */
package ru.yandex.yandexbus.inhouse.utils.ui;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil;

/**
 * Small view helpers: tints of drawables, colors between two, margins.
 */
public final class UiUtils {

    private UiUtils() {
    }

    /**
     * Tints the drawable itself and returns it.
     */
    public static Drawable tint(@Nullable Drawable drawable, int color) {
        return ColorUtil.tint(drawable, color);
    }

    /**
     * The same call as tint under another name, as are setTint and setDrawableColor.
     */
    public static Drawable tintDrawable(@Nullable Drawable drawable, int color) {
        return ColorUtil.tint(drawable, color);
    }

    public static Drawable setTint(@Nullable Drawable drawable, int color) {
        return ColorUtil.tint(drawable, color);
    }

    public static Drawable setDrawableColor(@Nullable Drawable drawable, int color) {
        return ColorUtil.tint(drawable, color);
    }

    /**
     * The color a fraction (0..1) of the way from the first color to the second.
     */
    public static int interpolateColor(int from, int to, float fraction) {
        return ColorUtil.blend(from, to, fraction);
    }

    public static void setTopMargin(View view, int margin) {
        ViewKtKt.setTopMargin(view, margin);
    }
}
