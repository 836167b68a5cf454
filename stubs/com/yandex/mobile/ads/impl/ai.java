// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): ai, what a native ad request asks for.
package com.yandex.mobile.ads.impl;

public enum ai {
    AD, AD_UNIT
}
