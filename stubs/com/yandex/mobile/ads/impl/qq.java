// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): qq, the loader of a VAST video ad view.
package com.yandex.mobile.ads.impl;

import android.content.Context;

import com.yandex.mobile.ads.AdType;

public class qq extends qp {
    public qq(Context context, AdType adType) {
        super(context, adType);
    }
}
