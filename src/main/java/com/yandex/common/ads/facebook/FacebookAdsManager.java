/*
 * Loads native ads through the Facebook ads SDK for the shared BaseAdsManager logic and reports
 * each result back to it. loadAd creates a NativeAd for each request, attaches an AdLoadListener
 * bound to the placement, starts the load, and keeps the ad in a set while the request is pending.
 * The listener removes the ad from that set on either outcome and detaches itself from the ad. On
 * success it wraps the ad in FbNativeAd and passes it to onAdLoaded; on failure it reports a retry
 * delay chosen from the error code.
 */
package com.yandex.common.ads.facebook;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAd;
import com.yandex.common.ads.AdsManager;
import com.yandex.common.ads.AdsManagerListener;
import com.yandex.common.ads.BaseAdsManager;
import com.yandex.common.ads.BaseNativeAd;
import com.yandex.common.ads.CacheStrategy;
import com.yandex.common.ads.INativeAd;
import com.yandex.common.util.Logger;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class FacebookAdsManager extends BaseAdsManager {

    private static final Logger logger = Logger.create("FacebookAdsManager");

    /**
     * Ads whose load is still pending. loadAd adds each ad here, and AdLoadListener removes it on
     * success or on error.
     */
    private final Set<NativeAd> nativeAds = new HashSet<NativeAd>();

    private FacebookAdsManager(
            Context context,
            CacheStrategy cacheStrategy,
            AdsManagerListener listener) {
        super(context, cacheStrategy, listener);
        logger.warn("create");
    }

    /**
     * Factory that returns the manager as the AdsManager interface. The constructor is private, so
     * this is the only way to create one.
     */
    public static AdsManager create(
            Context context,
            String placement,
            CacheStrategy cacheStrategy,
            AdsManagerListener listener) {
        return new FacebookAdsManager(context, cacheStrategy, listener);
    }

    @Override
    protected void loadAd(String placement, @Nullable Bundle requestParams) {
        logger.debug("[%s] load ad, param %s", placement, requestParams);

        NativeAd nativeAd = new NativeAd(context, placement);

        nativeAd.setAdListener(new AdLoadListener(placement));
        nativeAd.loadAd();

        nativeAds.add(nativeAd);
    }

    /**
     * Callback for a single NativeAd request. It keeps the placement id so the result is reported
     * against the placement that asked for it.
     */
    private class AdLoadListener implements NativeAdListener {

        private String placementId;

        AdLoadListener(String placementId) {
            this.placementId = placementId;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // The ad is removed before the type check, so the pending set is cleared even when the
            // callback carries an unexpected ad type.
            nativeAds.remove(ad);

            if (!(ad instanceof NativeAd)) {
                logger.warn("[%s] load ad error, invalid native ad type: %s", placementId, ad);
                // An ad of unexpected type is reported as a failure with a ten-minute retry.
                onAdFailedToLoad(placementId, TimeUnit.MINUTES.toMillis(10));
            } else {
                // detach the listener from the failed ad
                ((NativeAd) ad).setAdListener(null);

                logger.warn("[%s] load ad error - '%s' (%d)", placementId, adError.getErrorMessage(), adError.getErrorCode());

                long nextUpdateDelay;

                // Retry delay is picked by SDK error code. For example, 1000 retries at once (0
                // ms), 1001 waits one hour, 1002 waits thirty minutes, 2000 and 2001 wait ten
                // minutes, and any other code waits thirty minutes.
                switch (adError.getErrorCode()) {
                    case 1000:
                        nextUpdateDelay = 0;
                        break;

                    case 1001:
                        nextUpdateDelay = TimeUnit.HOURS.toMillis(1);
                        break;

                    case 1002:
                        nextUpdateDelay = TimeUnit.MINUTES.toMillis(30);
                        break;

                    case 2000:
                    case 2001:
                        nextUpdateDelay = TimeUnit.MINUTES.toMillis(10);
                        break;

                    default:
                        nextUpdateDelay = TimeUnit.MINUTES.toMillis(30);
                }

                onAdFailedToLoad(placementId, nextUpdateDelay);
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            nativeAds.remove(ad);

            if (!(ad instanceof NativeAd)) {
                logger.warn("[%s] loaded native ad, invalid native ad type: %s", placementId, ad);
                // Same ten-minute failure as the error path when the loaded object is not a
                // NativeAd.
                onAdFailedToLoad(placementId, TimeUnit.MINUTES.toMillis(10));
            } else {
                NativeAd na = (NativeAd) ad;
                logger.debug("[%s] loaded native ad: %s", placementId, na.getId());

                // detach the listener from the loaded ad
                na.setAdListener(null);

                // The wrapper keeps the SDK ad so that its destroy() can release it later.
                INativeAd nativeAd = new FbNativeAd(na, placementId);

                // The call is qualified because the listener's own onAdLoaded(Ad) would otherwise
                // shadow the manager's method of the same name.
                FacebookAdsManager.this.onAdLoaded(nativeAd);
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            // do nothing
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
        }
    }

    /**
     * Adapts a loaded NativeAd to INativeAd. It reports "facebook" as the provider and destroys
     * the wrapped SDK ad when destroy is called.
     */
    private static class FbNativeAd extends BaseNativeAd<NativeAd> {
        public FbNativeAd(NativeAd nativeAd, String placementId) {
            super(nativeAd, placementId);
        }

        @Override
        public String getProvider() {
            return "facebook";
        }

        @Override
        public void destroy() {
            NativeAd nativeAd = getAd();
            nativeAd.destroy();
        }
    }
}
