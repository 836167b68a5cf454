// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): ah, the web view of an interstitial ad.
package com.yandex.mobile.ads;

import android.content.Context;

public final class ah extends ai {
    public ah(Context context, n response) {
        super(context);
    }
}
