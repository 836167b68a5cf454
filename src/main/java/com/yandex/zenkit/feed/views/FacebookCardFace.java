/*
 * Card face for one Facebook Audience Network native ad. Text fields are filled from the ad, while
 * the SDK's own views, registered together with the face for interaction, draw the icon and cover.
 * clearAd undoes both the image loading in the shared face views and the SDK registration, which
 * it reaches through the nativeAd field.
 */
package com.yandex.zenkit.feed.views;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.yandex.common.ads.INativeAd;
import com.yandex.zenkit.R;

public class FacebookCardFace extends SponsoredCardFace {
    /**
     * Ad registered by the last bind; clearAd uses it to unregister the face.
     */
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
            // Marked viewed before the inner object is read, so a wrapper holding a null ad still
            // counts as viewed.
            ad.markViewed();

            // The wrapped object must be a Facebook NativeAd; any other type throws
            // ClassCastException here.
            nativeAd = (NativeAd) ad.getAd();
            if (nativeAd != null) {
                titleView.setText(nativeAd.getAdHeadline());
                bodyView.setText(nativeAd.getAdBodyText());
                callToActionView.setText(nativeAd.getAdCallToAction());
                // The served SDK gives no image addresses: it draws the ad's icon and cover itself,
                // in its AdIconView and MediaView, registered with the face.
                nativeAd.registerViewForInteraction(this, (MediaView) findViewById(R.id.card_media),
                        (AdIconView) findViewById(R.id.card_ad_icon));
            }
        }
    }

    @Override
    protected void clearAd() {
        // Each image slot is reset only if its view exists in this layout. The pending load is
        // cancelled and its listener detached before the holder is cleared, so a late result is
        // not delivered to this face.
        if (iconView != null) {
            iconLoader.cancelImage(iconHolder);
            iconHolder.removeListener(iconListener);
            iconHolder.clear();
            iconView.setImageBitmap(null);
        }

        if (coverView != null) {
            coverLoader.cancelImage(coverHolder);
            coverHolder.removeListener(coverListener);
            coverHolder.clear();
            coverView.setImageBitmap(null);
        }
        // Releases the face from the SDK interaction handling set up in bindAd.
        if (nativeAd != null) {
            nativeAd.unregisterView();
        }
    }
}
