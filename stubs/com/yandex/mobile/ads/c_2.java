// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): c_2, the interpolators of the interstitial's animation.
package com.yandex.mobile.ads;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

final class c_2 {

    private c_2() {
    }

    static final class a {
        /** Speeding up, for what goes away. */
        static final Interpolator a = new AccelerateInterpolator();
        /** Slowing down, for what comes. */
        static final Interpolator b = new DecelerateInterpolator();

        private a() {
        }
    }
}
