/*
 * Shows an image-type banner. buildBannerAreaView inflates the image layout, places it over the
 * whole activity content and keeps its banner area. configureViewsByType then wires the close
 * button and image clicks inside that area and, for views that are not custom, positions it.
 * configureViewsByType reads mBannerAreaView, so it relies on buildBannerAreaView having set it
 * first.
 */
package com.yandex.promolib.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yandex.promolib.R;
import com.yandex.promolib.YPLBannerView;
import com.yandex.promolib.campaign.Banner;

import java.lang.ref.WeakReference;

/**
 * Class represents view that contains banner of image type.
 */
public class YPLImageView extends YPLBannerView {

    /**
     * Constructor
     *
     * @param banner        banner
     * @param thisNet       net object
     * @param placementName placement name
     * @param announcement  listener of banner show
     */
    public YPLImageView(final Banner banner, final WeakReference thisNet,
                        final String placementName, final YPLBannerView.OnAnnouncement announcement) {
        super(banner, thisNet, placementName, announcement);
    }

    /**
     * configurePosition takes RelativeLayout parameters, so with any other parameter type the area
     * keeps the position given by the layout file. Setting the params back makes the view apply
     * the edited values.
     */
    private void configureImageTypeLayoutParams() {
        // Display banner of image type in the correct position.
        if (mBannerAreaView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams bannerLayoutParams = (RelativeLayout.LayoutParams) mBannerAreaView.getLayoutParams();
            configurePosition(mBanner, bannerLayoutParams);
            mBannerAreaView.setLayoutParams(bannerLayoutParams);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void buildBannerAreaView(final Activity activity) {
        final View bannerInFullscreenRoot =
                LayoutInflater.from(activity).inflate(R.layout.ypl_banner_image, null);
        activity.addContentView(
                bannerInFullscreenRoot,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The lookup runs inside the inflated root, not the whole activity, so it finds the area
        // belonging to this banner.
        mBannerAreaView = bannerInFullscreenRoot.findViewById(R.id.ypl_banner_image);
    }

    @Override
    protected void configureViewsByType() {
        // Without a bitmap nothing is wired: the close button stays as the layout defines it and
        // the image gets no click listener.
        if (mBannerBitmap.get() != null) {
            final View closeButton = mBannerAreaView.findViewById(R.id.ypl_banner_image_close);
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(mReactionCloseOnClickListener);

            mLogoView = (ImageView) mBannerAreaView.findViewById(R.id.ypl_banner_image_content);
            if (mLogoView != null) {
                mLogoView.setOnClickListener(mReactionOnClickListener);
                mLogoView.setClickable(true);
            }
            if (!isCustomView()) {
                configureImageTypeLayoutParams();
            }
        }
    }

}
