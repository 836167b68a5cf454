// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): what happens to a shown native ad.
package com.yandex.mobile.ads.nativeads;

public interface NativeAdEventListener {
    void onAdClosed();

    void onAdLeftApplication();

    void onAdOpened();
}
