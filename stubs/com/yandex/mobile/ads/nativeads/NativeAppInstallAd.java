// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): a native ad for an app.
package com.yandex.mobile.ads.nativeads;

public interface NativeAppInstallAd extends NativeGenericAd {
    void bindAppInstallAd(NativeAppInstallAdView view) throws NativeAdException;
}
