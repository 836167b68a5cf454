// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): the base of the views that show a native ad; it keeps the views that show each asset.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class BaseNativeAdView<T> extends FrameLayout {

    /** The views that show the assets, by asset name. */
    final Map<String, View> assetViews = new HashMap<>();
    T nativeAd;

    public BaseNativeAdView(Context context) {
        super(context);
    }

    public BaseNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public T getNativeAd() {
        return nativeAd;
    }
}
