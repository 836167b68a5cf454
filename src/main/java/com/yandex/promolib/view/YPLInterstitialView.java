/*
 * Shows an interstitial banner whose layout, area id, image and buttons are all looked up by
 * resource name at run time through ResourcesUtils. buildBannerAreaView places the inflated layout
 * over the whole activity and finds the banner area. configureViewsByType then sets the close and
 * skip buttons from the banner's flags. It also hooks the main image to a click listener that
 * processes the banner link, calls the user's listener and hides the banner.
 */
package com.yandex.promolib.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yandex.promolib.YPLBannerView;
import com.yandex.promolib.campaign.Banner;
import com.yandex.promolib.utils.ResourcesUtils;
import com.yandex.promolib.utils.StringUtils;

import java.lang.ref.WeakReference;

/**
 * Interstitial banner view
 */
public class YPLInterstitialView extends YPLBannerView {
    /**
     * One name serves as both the layout name and the id of the banner area inside that layout.
     */
    private static final String YPL_BANNER_RES_INTERSTITIAL = "ypl_banner_interstitial";

    private static final String YPL_BANNER_RES_IMAGE = "ypl_banner_int_image";
    private static final String YPL_BANNER_RES_SKIP = "ypl_banner_int_btn_skip";
    private static final String YPL_BANNER_RES_CLOSE = "ypl_banner_int_btn_close";


    /**
     * Constructor
     *
     * @param banner        banner
     * @param thisNet       net object
     * @param placementName placement name
     * @param announcement  listener of banner show
     */
    public YPLInterstitialView(final Banner banner, final WeakReference thisNet,
                               final String placementName, final YPLBannerView.OnAnnouncement announcement) {
        super(banner, thisNet, placementName, announcement);
    }

    @SuppressWarnings("JavaDoc")
    static int getInterstitialAreaID(final Activity activity) {
        return ResourcesUtils.getId(activity, YPL_BANNER_RES_INTERSTITIAL);
    }

    @SuppressWarnings("JavaDoc")
    static int getInterstitialLayoutID(final Activity activity) {
        return ResourcesUtils.getLayoutId(activity, YPL_BANNER_RES_INTERSTITIAL);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void buildBannerAreaView(final Activity activity) {
        final int fullscreenID = getInterstitialAreaID(activity);
        final int layoutId = getInterstitialLayoutID(activity);

        final View bannerInFullscreenRoot =
                LayoutInflater.from(activity).inflate(layoutId, null);
        activity.addContentView(
                bannerInFullscreenRoot,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // activity.findViewById searches the whole content tree, so this lookup only works after
        // the inflated root has been added above.
        mBannerAreaView = activity.findViewById(fullscreenID);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void configureViewsByType() {
        /* Interstitial type banner specific settings */
        // Close button
        final View buttonCloseView = ResourcesUtils.getView(mBannerAreaView, YPL_BANNER_RES_CLOSE);
        // INVISIBLE rather than GONE keeps the hidden button's space, so the layout does not shift
        // with the banner's flags.
        buttonCloseView.setVisibility(mBanner.isShowBtnCancelInterstitial() ? View.VISIBLE : View.INVISIBLE);
        buttonCloseView.setOnClickListener(mReactionCloseOnClickListener);

        // Button skip
        final View buttonSkipView = ResourcesUtils.getView(mBannerAreaView, YPL_BANNER_RES_SKIP);
        buttonSkipView.setVisibility(mBanner.isShowBtnSkipInterstitial() ? View.VISIBLE : View.INVISIBLE);
        // Skip shares the close listener, so both buttons react the same way as close.
        buttonSkipView.setOnClickListener(mReactionCloseOnClickListener);

        // Main image
        mLogoView = (ImageView) ResourcesUtils.getView(mBannerAreaView, YPL_BANNER_RES_IMAGE);
        mLogoView.setOnClickListener(mReactionOnClickListener);
    }

    private View.OnClickListener mReactionOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // The link is processed only when the banner has a non-empty href. Otherwise the click
            // counts as not processed and the user's listener is skipped.
            boolean isClickProcessed = false;
            if (!StringUtils.isNullOrEmpty(mBanner.getHrefUrl())) {
                isClickProcessed = processOnClick();
            }
            // The user's listener runs only when the click was processed.
            final View.OnClickListener onClickListener = getUserOnClickListener();
            if (isClickProcessed && null != onClickListener) {
                onClickListener.onClick(v);
            }
            // The banner is hidden on every image click, whether or not the link was processed.
            hideBannerDelayMillis("REACTION_FOLLOWED_LINK", null);
        }
    };

}
