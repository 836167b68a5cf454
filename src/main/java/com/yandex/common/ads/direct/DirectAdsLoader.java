/*
 * Wraps one NativeAdLoader built from a DirectAdsLoaderConfig and relays its three outcomes,
 * tagged with the config's placement id, to a single OnLoadListener. create builds the underlying
 * loader and returns null if that throws. The constructor registers this object as the loader's
 * callback. destroy detaches both listeners, so results that arrive later are dropped.
 */
package com.yandex.common.ads.direct;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.common.util.Logger;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd;
import com.yandex.mobile.ads.nativeads.NativeContentAd;

import java.util.HashMap;
import java.util.Map;

public class DirectAdsLoader implements NativeAdLoader.OnLoadListener {
    private static final Logger logger = Logger.create("DirectAdsManager#LoaderManager");

    public interface OnLoadListener {
        void onLoadFailed(@NonNull String placementId, @NonNull AdRequestError adRequestError);
        void onInstallAdReady(@NonNull String placementId, @NonNull NativeAppInstallAd ad);
        void onContentAdReady(@NonNull String placementId, @NonNull NativeContentAd ad);
    }

    @NonNull
    private final DirectAdsLoaderConfig config;

    @NonNull
    private final NativeAdLoader nativeLoader;

    @Nullable
    private OnLoadListener loadListener;

    /**
     * Any Throwable from building the configuration or the loader is logged and becomes a null
     * result, so callers must check for null.
     */
    @Nullable
    public static DirectAdsLoader create(@NonNull Context context, @NonNull DirectAdsLoaderConfig config) {
         DirectAdsLoader instance = null;
        try {
            NativeAdLoaderConfiguration.Builder builder =
                    new NativeAdLoaderConfiguration.Builder(config.getPlacementId(), config.getPreloadImages());
            // Unless any image size is allowed, the loader asks for small images only.
            if (!config.getAnyImages()) {
                builder.setImageSizes("small");
            }
            NativeAdLoader nativeAdLoader = new NativeAdLoader(context, builder.build());
            instance = new DirectAdsLoader(nativeAdLoader, config);
        } catch (Throwable error) {
            logger.logError("create loader: ", error);
        }
        return instance;
    }

    private DirectAdsLoader(@NonNull NativeAdLoader nativeLoader, @NonNull DirectAdsLoaderConfig config) {
        this.nativeLoader = nativeLoader;
        this.config = config;
        this.nativeLoader.setOnLoadListener(this);
    }

    public void setLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void loadAd() {
        logger.debug("[%s] load ad", config.getPlacementId());
        // The distr-id parameter is sent only when the config has one; otherwise the request
        // carries an empty parameter map.
        Map<String, String> params = new HashMap<>();
        String distrId = config.getDistrId();
        if (distrId != null) {
            params.put("distr-id", distrId);
        }
        nativeLoader.loadAd(AdRequest.builder().withParameters(params).build());
    }

    /**
     * After this, load results reach neither this object's listener nor the native loader's former
     * callback.
     */
    public void destroy() {
        logger.debug("[%s] destroy", config.getPlacementId());
        nativeLoader.setOnLoadListener(null);
        loadListener = null;
    }

    @Override
    public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
        logger.debug("[%s] onAdFailedToLoad: %s %s", config.getPlacementId(), adRequestError.getCode(), adRequestError.getDescription());
        // Results that arrive before setLoadListener or after destroy find a null listener and are
        // only logged.
        if (loadListener != null) {
            loadListener.onLoadFailed(config.getPlacementId(), adRequestError);
        }
    }

    @Override
    public void onAppInstallAdLoaded(@NonNull NativeAppInstallAd nativeAppInstallAd) {
        logger.debug("[%s] Received direct appInstall ad (%s)", config.getPlacementId(), nativeAppInstallAd);
        if (loadListener != null) {
            loadListener.onInstallAdReady(config.getPlacementId(), nativeAppInstallAd);
        }
    }

    @Override
    public void onContentAdLoaded(@NonNull NativeContentAd nativeContentAd) {
        logger.debug("[%s] Received direct Content ad %s, only apps %b", config.getPlacementId(), nativeContentAd, config.getOnlyApps());
        // With onlyApps set, a content ad is discarded and a new request starts at once, so the
        // listener only ever hears of install ads or failures.
        if (config.getOnlyApps()) {
            loadAd();
        } else if (loadListener != null) {
            loadListener.onContentAdReady(config.getPlacementId(), nativeContentAd);
        }
    }
}
