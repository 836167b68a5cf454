// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): the listener of a banner or video ad view.
package com.yandex.mobile.ads;

public interface AdEventListener {
    void onAdFailedToLoad(AdRequestError error);
}
