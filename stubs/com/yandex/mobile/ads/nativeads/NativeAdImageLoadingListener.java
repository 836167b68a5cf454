// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): told when the images of a native ad are loaded.
package com.yandex.mobile.ads.nativeads;

public interface NativeAdImageLoadingListener {
    void onFinishLoadingImages();
}
