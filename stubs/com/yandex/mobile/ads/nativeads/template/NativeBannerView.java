// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): a banner view that lays out a native ad from a template.
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.impl.TextViewStyler;
import com.yandex.mobile.ads.nativeads.NativeGenericAd;
import com.yandex.mobile.ads.nativeads.template.appearance.NativeTemplateAppearance;

public final class NativeBannerView extends FrameLayout {

    private NativeGenericAd ad;

    public NativeBannerView(Context context) {
        super(context);
    }

    public NativeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyAppearance(NativeTemplateAppearance appearance) {
        TextViewStyler.apply(this, appearance.getBannerAppearance());
    }

    /**
     * Only stores the ad, unlike the SDK's view, which also lays it out.
     */
    public void setAd(NativeGenericAd ad) {
        this.ad = ad;
    }
}
