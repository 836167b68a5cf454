// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): the size of an interstitial ad.
package com.yandex.mobile.ads;

import com.yandex.mobile.ads.impl.ap;

public final class AdSize extends b {
    public AdSize(int width, int height) {
        super(width, height, ap.a.FIXED);
    }
}
