/*
 * Adapts the Google Mobile Ads native loader to BaseAdsManager. loadAd builds one AdLoader on
 * first use, registered for both app-install and content ads. The two load callbacks wrap each
 * result in an AdMobNativeAd tagged with the most recently requested placement and pass it to
 * onAdLoaded. Load failures are mapped to a retry delay by error code and reported through
 * onAdFailedToLoad. loadAd and both load callbacks assert they run on the main thread, where they
 * share the adLoader and currentPlacementId fields.
 */
package com.yandex.common.ads.admob;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.yandex.common.ads.AdsManager;
import com.yandex.common.ads.AdsManagerListener;
import com.yandex.common.ads.BaseAdsManager;
import com.yandex.common.ads.BaseNativeAd;
import com.yandex.common.ads.CacheStrategy;
import com.yandex.common.app.AppConfig;
import com.yandex.common.util.Logger;
import com.yandex.common.util.ThreadUtils;

import java.util.concurrent.TimeUnit;

public class AdmobAdsManager extends BaseAdsManager implements NativeAppInstallAd.OnAppInstallAdLoadedListener, NativeContentAd.OnContentAdLoadedListener {

    /**
     * destroy casts to the concrete content or app-install type before calling its destroy. An ad
     * of any other type is left untouched.
     */
    private static class AdMobNativeAd extends BaseNativeAd<NativeAd> {

        public AdMobNativeAd(final NativeAd nativeAd, final String placementId) {
            super(nativeAd, placementId);
        }

        @Override
        public String getProvider() {
            return "admob";
        }

        @Override
        public void destroy() {
            final NativeAd nativeAd = getAd();
            if (nativeAd instanceof NativeContentAd) {
                ((NativeContentAd) nativeAd).destroy();
            } else if (nativeAd instanceof NativeAppInstallAd) {
                ((NativeAppInstallAd) nativeAd).destroy();
            }
        }
    }

    private static final Logger logger = Logger.create("AdmobAdsManager");

    private final Context context;

    private String appPlacementId;
    private AdLoader adLoader = null;
    /**
     * Holds the placement of the latest loadAd call. A result arriving after a newer request is
     * tagged with the newer placement.
     */
    private String currentPlacementId;

    public static AdsManager create(final Context context, final String placementId, final CacheStrategy cacheStrategy,
        final AdsManagerListener listener) {
        return new AdmobAdsManager(context, placementId, cacheStrategy, listener);
    }

    public AdmobAdsManager(final Context context, final String placementId,
            final CacheStrategy cacheStrategy, final AdsManagerListener listener) {
        super(context, cacheStrategy, listener);
        logger.info("AdmobAdsManager created");

        this.context = context;
        this.appPlacementId = AppConfig.getAdmobPlacementId();

        // When AppConfig supplies no placement, null or empty, the constructor argument is used
        // instead.
        if (TextUtils.isEmpty(appPlacementId)) {
            this.appPlacementId = placementId;
        }
    }

    @Override
    protected void loadAd(final String placementId, @Nullable final Bundle extras) {
        ThreadUtils.assertMainThread(context);

        currentPlacementId = placementId;

        // The loader is built once, with the placementId of the first call. Later calls reuse it
        // even when they pass a different placementId.
        if (adLoader == null) {
            logger.debug("Create AdLoader: %s", placementId);
            final AdLoader.Builder builder = new AdLoader.Builder(context, placementId);
            builder.forAppInstallAd(this);
            builder.forContentAd(this);
            // Requests landscape images, and asks for image assets to be returned as URLs rather
            // than downloaded.
            builder.withNativeAdOptions(
                    new NativeAdOptions.Builder()
                            .setImageOrientation(NativeAdOptions.ORIENTATION_LANDSCAPE)
                            .setReturnUrlsForImageAssets(true)
                            .build());
            adLoader = builder
                    .withAdListener(adListener)
                    .build();
        }

        logger.info("Load ad request");
        // Each call sends a new, empty AdRequest through the shared loader, and its result arrives
        // through the callbacks below.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAppInstallAdLoaded(final NativeAppInstallAd nativeAppInstallAd) {
        ThreadUtils.assertMainThread(context);
        logger.info("Received admob ad");
        if (nativeAppInstallAd != null) {
            logger.debug("Ad: %s", nativeAppInstallAd.getHeadline());
        }
        // The null check guards only the log line. The ad is wrapped and passed to the base
        // manager either way.
        onAdLoaded(new AdMobNativeAd(nativeAppInstallAd, currentPlacementId));
    }

    @Override
    public void onContentAdLoaded(final NativeContentAd nativeContentAd) {
        ThreadUtils.assertMainThread(context);
        logger.info("Received admob ad");
        if (nativeContentAd != null) {
            logger.debug("Ad: %s", nativeContentAd.getHeadline());
        }
        onAdLoaded(new AdMobNativeAd(nativeContentAd, currentPlacementId));
    }

    /**
     * Instance field initializers run before the constructor body, so this listener already exists
     * when loadAd hands it to the builder.
     */
    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdFailedToLoad(final int errorCode) {
            logger.debug("Failed to load add: %d", errorCode);
            long nextRetryDelay;
            // Maps the error code to a delay. Internal and invalid-request errors wait 600,000 ms,
            // a network error retries at once with 0, no fill waits 3,600,000 ms, and any other
            // code waits 1,800,000 ms.
            switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                nextRetryDelay = TimeUnit.MINUTES.toMillis(10);
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                nextRetryDelay = 0;
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                nextRetryDelay = TimeUnit.HOURS.toMillis(1);
                break;
            default:
                nextRetryDelay = TimeUnit.MINUTES.toMillis(30);
                break;
            }

            logger.debug("Schedule next retry: %d", nextRetryDelay);

            // The failure is reported against currentPlacementId, which is the placement of the
            // latest request rather than necessarily the one that failed.
            AdmobAdsManager.this.onAdFailedToLoad(currentPlacementId, nextRetryDelay);
        }
    };

}
