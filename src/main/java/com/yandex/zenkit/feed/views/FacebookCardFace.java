package com.yandex.zenkit.feed.views;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.ads.NativeAd;
import com.yandex.common.ads.INativeAd;

public class FacebookCardFace extends SponsoredCardFace {
    private NativeAd nativeAd;

    public FacebookCardFace(Context context) {
        super(context);
    }

    public FacebookCardFace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FacebookCardFace(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindAd(INativeAd ad) {
        if (ad != null) {
            ad.markViewed();

            nativeAd = (NativeAd) ad.getAd();
            if (nativeAd != null) {
                titleView.setText(nativeAd.g());
                bodyView.setText(nativeAd.h());
                callToActionView.setText(nativeAd.i());
                if (iconView != null && nativeAd.f() != null) {
                    iconLoader.load(nativeAd.f().a(), iconHolder);
                    // The holder's current bitmap is shown at once. The listener is added for a
                    // load that finishes later.
                    iconView.setImageBitmap(iconHolder.getBitmap());
                    iconHolder.addListener(iconListener);
                }
                if (coverView != null && nativeAd.e() != null) {
                    coverLoader.load(nativeAd.e().a(), coverHolder);
                    coverView.setImageBitmap(coverHolder.getBitmap());
                    coverHolder.addListener(coverListener);
                }
                nativeAd.a(this);
            }
        }
    }

    @Override
    protected void clearAd() {
        if (iconView != null) {
            iconLoader.cancel(iconHolder);
            iconHolder.removeListener(iconListener);
            iconHolder.clear();
            iconView.setImageBitmap(null);
        }

        if (coverView != null) {
            coverLoader.cancel(coverHolder);
            coverHolder.removeListener(coverListener);
            coverHolder.clear();
            coverView.setImageBitmap(null);
        }
        if (nativeAd != null) {
            nativeAd.r();
        }
    }
}
