// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): opens the link of a tapped ad.
package com.yandex.mobile.ads.nativeads;

public interface AdTapHandler {
    void handleAdTap(String url);
}
