// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): a native ad for content.
package com.yandex.mobile.ads.nativeads;

public interface NativeContentAd extends NativeGenericAd {
    void bindContentAd(NativeContentAdView view) throws NativeAdException;
}
