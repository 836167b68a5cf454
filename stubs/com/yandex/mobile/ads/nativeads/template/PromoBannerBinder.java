// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): puts a promo ad's images in the banner's views.
package com.yandex.mobile.ads.nativeads.template;

import android.widget.ImageView;

final class PromoBannerBinder {

    private final ImageView iconView;
    private final ImageView mediaView;

    PromoBannerBinder(ImageView iconView, ImageView mediaView) {
        this.iconView = iconView;
        this.mediaView = mediaView;
    }

    /** A new ad: the images of the previous one go. */
    void onAdChanged() {
        iconView.setImageDrawable(null);
        mediaView.setImageDrawable(null);
    }

    /** The ad's images are set by the ad itself: the views show them once laid out again. */
    void onImagesLoaded() {
        iconView.requestLayout();
        mediaView.requestLayout();
    }
}
