package ru.yandex.yandexbus.utils.util;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class ColorUtil {
    public static int getColor(int sourceColor) {
        // The hex string is left-justified and padded to 6 chars, then the padding becomes F. For
        // example 0xFF00 gives "ff00" and then "#ff00FF". Values whose hex is not 6 or 8 digits
        // fail to parse and give white.
        String hexColor = String.format("#%-6s", Integer.toHexString(sourceColor)).replace(' ', 'F');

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
}
