// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): the listener of a raw (unrendered) ad request.
package com.yandex.mobile.ads;

public interface AdRawListener {
    void onAdFailedToLoad(AdRequestError error);
}
