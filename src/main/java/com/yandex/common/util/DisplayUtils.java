/*
 * Helpers for reading display size and metrics from a Display, or for getting the default Display
 * from a Context through the WindowManager.
 */
package com.yandex.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DisplayUtils {

    /**
     * Returns the real display size in pixels.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Point getRealSize(Display display) {
        // API 17 and above report the real size directly. API 15–16 look up getRawWidth and
        // getRawHeight by reflection. Older levels, or any reflection failure, fall through to
        // getMetrics. The size getMetrics reports may leave out areas such as system bars.
        if (Build.VERSION.SDK_INT > 16) {
            DisplayMetrics dm = new DisplayMetrics();
            display.getRealMetrics(dm);
            return new Point(dm.widthPixels, dm.heightPixels);
        } else if (Build.VERSION.SDK_INT > 14) {
            try {
                DisplayMetrics dm = new DisplayMetrics();
                display.getMetrics(dm);
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                int realWidth = (Integer) mGetRawW.invoke(display);
                int realHeight = (Integer) mGetRawH.invoke(display);
                return new Point(realWidth, realHeight);
            } catch (NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException ignored) {
                // Return standard metrics
            }
        }
        // Also reached when the reflection branch throws, so the caller always gets a size.
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        return dm;
    }

    public static Display getDefaultDisplay(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay();
    }
}
