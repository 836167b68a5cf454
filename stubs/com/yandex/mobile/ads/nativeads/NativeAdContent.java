// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): what a native ad view shows.
package com.yandex.mobile.ads.nativeads;

public interface NativeAdContent {
}
