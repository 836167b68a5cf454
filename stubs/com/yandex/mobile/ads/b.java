// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): the size of an ad view, in dp, where -1 and -2 stand for the full width and the full height.
package com.yandex.mobile.ads;

import android.content.Context;
import android.util.DisplayMetrics;

import com.yandex.mobile.ads.impl.ap;

import java.io.Serializable;

public class b implements Serializable {

    private final int width;
    private final int height;
    private final ap.a kind;

    public b(int width, int height, ap.a kind) {
        this.width = width;
        this.height = height;
        this.kind = kind;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The width in dp, the screen's for the full width. */
    public int getWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return width == -1 ? Math.round(metrics.widthPixels / metrics.density) : width;
    }

    /** The height in dp, the screen's for the full height. */
    public int getHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return height == -2 ? Math.round(metrics.heightPixels / metrics.density) : height;
    }

    public int getWidthInPixels(Context context) {
        return Math.round(getWidth(context) * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(getHeight(context) * context.getResources().getDisplayMetrics().density);
    }
}
