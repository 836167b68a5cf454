// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): a loaded native ad (the stand-in never has one).
package com.yandex.mobile.ads.nativeads;

public interface NativeGenericAd {
    NativeAdAssets getAdAssets();

    void setAdEventListener(NativeAdEventListener listener);

    void addImageLoadingListener(NativeAdImageLoadingListener listener);

    void removeImageLoadingListener(NativeAdImageLoadingListener listener);
}
