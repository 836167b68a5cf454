// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): l, the ad that a generic native ad view shows.
package com.yandex.mobile.ads.nativeads;

public interface l extends NativeGenericAd {
}
