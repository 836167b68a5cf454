// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): k, sizes on the screen.
package com.yandex.mobile.ads.e;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public final class k {

    private k() {
    }

    public static int a(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The screen's width in pixels. */
    public static int a(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The screen's height in pixels. */
    public static int b(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Where the view is in its parent. */
    public static Rect b(View view) {
        return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }
}
