/*
 * Reads the screen size from the context's display metrics and returns {width, height} in pixels.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class UiUtil {

    public static int[] getDisplaySize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }
}
