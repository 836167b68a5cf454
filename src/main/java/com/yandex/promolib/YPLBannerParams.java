package com.yandex.promolib;

/**
 * The host's parameters for showing a banner, returned by its PresentationListener.
 */
public class YPLBannerParams {

    /**
     * Implemented by an activity that decides itself whether and how banners are shown on it.
     */
    public interface PresentationListener {
        /**
         * @return parameters for the banner, or null to refuse it
         */
        YPLBannerParams onPreStartPresentation(BannerDescription bannerDescription);

        /**
         * @return true to allow the banner on this activity, false to refuse it
         */
        boolean isAbleToAnnouncements(BannerDescription bannerDescription);
    }
}
