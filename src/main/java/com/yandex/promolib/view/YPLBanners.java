package com.yandex.promolib.view;

import com.yandex.promolib.YPLBannerView;
import com.yandex.promolib.campaign.Banner;

import java.lang.ref.WeakReference;

/**
 * Static factory for different types of BannerView.
 */
public class YPLBanners {

    /**
     * Private so the class is never instantiated; it only offers the static factory.
     */
    private YPLBanners() {
    }

    /**
     * Method creates BannerView instance of type that corresponds to banner type.
     *
     * @param banner        Banner
     * @param thisNet       WeakReference passed on to the banner view
     * @param placementName placementName
     * @param announcement  listener of banner show
     * @return Banner view
     */
    public static YPLBannerView createBannerView(final Banner banner,
                                                 final WeakReference thisNet,
                                                 final String placementName,
                                                 final YPLBannerView.OnAnnouncement announcement) {
        // Interstitial is checked before image, so a banner reporting both types gets the
        // interstitial view; anything matching neither falls back to the full information view.
        if (banner.isInterstitialType()) {
            // Banner type: interstitial
            return new YPLInterstitialView(banner, thisNet, placementName, announcement);
        } else if (banner.isImageType()) {
            // Banner type: image
            return new YPLImageView(banner, thisNet, placementName, announcement);
        } else {
            // Banner type: banner with all full information
            return new YPLBannerView(banner, thisNet, placementName, announcement);
        }
    }

}
