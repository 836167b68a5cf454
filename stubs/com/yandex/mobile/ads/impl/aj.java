// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): aj, the kind of native ad asked for.
package com.yandex.mobile.ads.impl;

public enum aj {
    AD, PROMO
}
