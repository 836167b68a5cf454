/*
 * Static helpers that work on colours packed as ARGB ints.
 */
package com.yandex.common.util;

import android.graphics.Color;

/**
 * Colour arithmetic of the feed animations.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static int withAlpha(int color, int alpha) {
        // Replaces the top byte: withAlpha(0xFF112233, 128) gives 0x80112233, and values above 255
        // are clipped to 255.
        return (Math.min(alpha, 255) << 24) | (color & 0x00FFFFFF);
    }

    /**
     * The grey of the given lightness, 0 black to 1 white.
     */
    public static int getGrayColor(float lightness) {
        // Clamps to 0..1, then scales: 0.5 gives 128, since 127.5 rounds up.
        int value = Math.round(255 * Math.max(0f, Math.min(1f, lightness)));
        return Color.rgb(value, value, value);
    }
}
