// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): dp to pixels.
package com.yandex.mobile.ads.impl;

import android.content.Context;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
