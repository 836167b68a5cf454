// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): a unit of several native ads.
package com.yandex.mobile.ads.nativeads;

public interface NativeAdUnit {
}
