// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): the view of a native ad for an app.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class NativeAppInstallAdView extends BaseNativeAdView<NativeAppInstallAd> {

    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setAgeView(TextView view) {
        assetViews.put("age", view);
    }

    public final void setBodyView(TextView view) {
        assetViews.put("body", view);
    }

    public final void setCallToActionView(Button view) {
        assetViews.put("call_to_action", view);
    }

    public final void setIconView(ImageView view) {
        assetViews.put("icon", view);
    }

    public final void setSponsoredView(TextView view) {
        assetViews.put("sponsored", view);
    }

    public final void setTitleView(TextView view) {
        assetViews.put("title", view);
    }

    public final void setWarningView(TextView view) {
        assetViews.put("warning", view);
    }
}
