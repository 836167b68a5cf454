/*
 * Shows a ready-made banner ad view from the ads aggregator inside this card. Setup takes the
 * context and aggregator from the feed controller. Each bind first clears the previous banner,
 * then takes the first ad registered under the banner provider key for the item, attaches its view
 * if it has no parent, and marks the ad viewed. Clearing pauses the banner and detaches it.
 */
package com.yandex.zenkit.feed.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.yandex.common.ads.INativeAd;
import com.yandex.common.util.Logger;
import com.yandex.zenkit.feed.Feed;
import com.yandex.zenkit.feed.FeedController;
import com.yandex.zenkit.feed.FeedListData;
import com.yandex.zenkit.feed.ZenAdsAggregator;

import java.util.List;

public class AdmobBannerCardView extends CardViewStub {

    private static final AdRequest adRequest = new AdRequest.Builder().build();

    /**
     * Shared by every banner: full width, wrapped height, centered in the card.
     */
    private static final FrameLayout.LayoutParams layoutParams =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

    private static final Logger logger2 = Logger.create("AdmobBannerCardView");

    private AdView adView;

    protected Context context;
    protected ZenAdsAggregator adsAggregator;
    protected Feed.ProviderData providerData;

    public AdmobBannerCardView(Context context) {
        super(context);
    }

    public AdmobBannerCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdmobBannerCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSetup(FeedController controller) {
        this.context = controller.getContext();
        this.adsAggregator = controller.getAdsAggregator();
    }

    @Override
    protected void bindContent(FeedListData.Item item) {
        logger2.debug("onBindItem card: %s %s: ", this, item);

        // Pauses and detaches any banner left from an earlier item before the new one is bound.
        clearContent();

        // Both the ad list and the item's provider data must be present, and only the first ad in
        // the list is used.
        List<INativeAd> nativeAds = adsAggregator.getNativeAds("admob_banner", item);
        if (nativeAds != null) {
            providerData = item.getProvider("admob_banner");
            if (providerData != null) {
                INativeAd nativeAd = nativeAds.get(0);
                if (nativeAd != null) {
                    // The ad object must be an AdView for this cast to succeed.
                    adView = (AdView) nativeAd.getAd();
                    ViewParent parent = adView.getParent();
                    if (parent != null) {
                        // A banner already attached to this card is only resumed. One attached to
                        // another parent is left there and not added, but it is still kept in
                        // adView and marked viewed.
                        if (parent == this) {
                            logger2.info("banner view already added");
                            adView.resume();
                        } else {
                            logger2.info("WARNING: banner view already has parent");
                        }
                    } else {
                        logger2.info("Add banner view");
                        // Resumed before it is laid out and added, which pairs with the pause in
                        // clearContent.
                        adView.resume();
                        adView.setLayoutParams(layoutParams);
                        addView(adView);
                    }
                    nativeAd.markViewed();
                }
            }
        }
    }

    @Override
    protected void clearContent() {
        logger2.debug("onUnbindItem card: %s %s: ", this, this.item);

        if (adView != null) {
            adView.pause();
            removeView(adView);
            adView = null;
        }
    }
}
