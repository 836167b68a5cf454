// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): ad, the base of NativeGenericAdView.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.util.AttributeSet;

public class ad<T> extends BaseNativeAdView<T> {

    public ad(Context context) {
        super(context);
    }

    public ad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
