package ru.yandex.yandexbus.inhouse.utils.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.graphics.drawable.DrawableCompat;

public class ColorUtil {
    public static int getColor(int sourceColor) {
        // The hex string is right-justified and padded to 6 chars, then the padding becomes 0. For
        // example 0xFF00 gives "ff00" and then "#00ff00". Values whose hex is not 6 or 8 digits
        // fail to parse and give white.
        String hexColor = String.format("#%6s", Integer.toHexString(sourceColor)).replace(' ', '0');

        int colorInt = Color.WHITE;
        try {
            colorInt = Color.parseColor(hexColor);
        } catch (Exception e) {
            colorInt = Color.WHITE;
        }
        return colorInt;
    }

    public static void applyColorFilter(Drawable drawable, int color) {
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * A line's color as the backend gives it (RGB, no alpha) as a color to draw with.
     */
    public static int colorOf(int rawColor) {
        return getColor(rawColor);
    }

    public static int convertColor(int rawColor) {
        return getColor(rawColor);
    }

    public static int fromRaw(int rawColor) {
        return getColor(rawColor);
    }

    public static int parseColor(int rawColor) {
        return getColor(rawColor);
    }

    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolveColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * The color a fraction of the way from one color to the other.
     */
    public static int blend(int from, int to, float fraction) {
        return ColorUtils.blendARGB(from, to, fraction);
    }

    /**
     * The drawable prepared for tinting: its own mutable copy, so other users of the resource keep
     * their color.
     */
    public static Drawable wrapForTint(Drawable drawable) {
        return DrawableCompat.wrap(drawable).mutate();
    }

    /**
     * Tints the drawable itself (its mutable state) and returns it, for chaining.
     */
    public static Drawable tint(@Nullable Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable mutable = drawable.mutate();
        DrawableCompat.setTint(mutable, color);
        return mutable;
    }

    public static Drawable tintDrawable(@Nullable Drawable drawable, int color) {
        return tint(drawable, color);
    }

    public static Drawable setTint(@Nullable Drawable drawable, int color) {
        return tint(drawable, color);
    }

    public static Drawable applyColor(@Nullable Drawable drawable, int color) {
        return tint(drawable, color);
    }

    public static void clearTint(@Nullable Drawable drawable) {
        if (drawable != null) {
            DrawableCompat.setTintList(drawable.mutate(), null);
            drawable.clearColorFilter();
        }
    }
}
