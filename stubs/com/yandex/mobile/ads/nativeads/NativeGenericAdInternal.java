// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): a native promo ad.
package com.yandex.mobile.ads.nativeads;

public interface NativeGenericAdInternal extends NativeGenericAd {
    void bindNativeAd(NativeGenericAdView view) throws NativeAdException;

    NativeAdEventListener getAdEventListener();

    AdTapHandler getAdTapHandler();

    void setAdTapHandler(AdTapHandler handler);
}
