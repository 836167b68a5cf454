// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): a native ad made of an image.
package com.yandex.mobile.ads.nativeads;

public interface NativeImageAd extends NativeGenericAd {
}
