// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): an ad that fills a view with its assets.
package com.yandex.mobile.ads.nativeads;

import android.view.View;

public interface NativeAdViewBinder {
    void bindView(View view) throws NativeAdException;
}
