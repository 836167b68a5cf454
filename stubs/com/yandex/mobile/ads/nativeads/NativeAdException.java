// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): a native ad view lacks a view that the ad needs.
package com.yandex.mobile.ads.nativeads;

public class NativeAdException extends Exception {
    public NativeAdException(String message) {
        super(message);
    }
}
