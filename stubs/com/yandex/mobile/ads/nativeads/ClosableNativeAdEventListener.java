// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): the listener of a native ad that its user can close.
package com.yandex.mobile.ads.nativeads;

public interface ClosableNativeAdEventListener extends NativeAdEventListener {
    void closeNativeAd();
}
