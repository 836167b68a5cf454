/*
 * AdsManager for the direct provider. Each load request builds a DirectAdsLoaderConfig from the
 * placement and Bundle, reuses or creates a DirectAdsLoader for it, and starts a load. Loader
 * results come back through the OnLoadListener methods. Ads are wrapped as DirectNativeAd and
 * handed to BaseAdsManager.onAdLoaded, and failures become a delay passed to
 * BaseAdsManager.onAdFailedToLoad. Loaders are destroyed per placement by destroyPlacementId and
 * all at once by deinit.
 */
package com.yandex.common.ads.direct;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.yandex.common.ads.AdsManager;
import com.yandex.common.ads.AdsManagerListener;
import com.yandex.common.ads.BaseAdsManager;
import com.yandex.common.ads.BaseNativeAd;
import com.yandex.common.ads.CacheStrategy;
import com.yandex.common.util.Logger;
import com.yandex.common.util.ThreadUtils;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd;
import com.yandex.mobile.ads.nativeads.NativeContentAd;
import com.yandex.mobile.ads.nativeads.NativeGenericAd;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DirectAdsManager extends BaseAdsManager implements DirectAdsLoader.OnLoadListener {
    private static final Logger log = Logger.create("DirectAdsManager");

    /**
     * Keyed by config equality, so repeated loads with the same settings reuse one loader; entries
     * exist only for loaders that were created successfully.
     */
    private Map<DirectAdsLoaderConfig, DirectAdsLoader> loaders = new HashMap<>();

    private DirectAdsManager(
            Context context, String placementId, CacheStrategy cacheStrategy, AdsManagerListener listener) {
        super(context, cacheStrategy, listener);
        log.info("create");
    }

    public static AdsManager create(
            Context context, String placementId, CacheStrategy cacheStrategy, AdsManagerListener listener) {
        return new DirectAdsManager(context, placementId, cacheStrategy, listener);
    }

    @Override
    public void onLoadFailed(String placementId, AdRequestError adRequestError) {
        log.debug("onAdFailedToLoad: %s %s", adRequestError.getCode(), adRequestError.getDescription());

        // Delay in milliseconds chosen by error code: codes 1 and 2 give 600000 (10 min), 3 gives
        // 0, 4 gives 3600000 (1 h), and any other code gives 1800000 (30 min).
        long timeoutMs;
        switch (adRequestError.getCode()) {
            case 1:
            case 2:
                timeoutMs = TimeUnit.MINUTES.toMillis(10);
                break;
            case 3:
                timeoutMs = 0;
                break;
            case 4:
                timeoutMs = TimeUnit.HOURS.toMillis(1);
                break;
            default:
                timeoutMs = TimeUnit.MINUTES.toMillis(30);
        }
        log.debug("Schedule next retry: %d", timeoutMs);
        onAdFailedToLoad(placementId, timeoutMs);
    }

    @Override
    public void onInstallAdReady(String placementId, NativeAppInstallAd nativeAppInstallAd) {
        log.debug("Received direct appInstall ad (%s)", nativeAppInstallAd);
        onAdLoaded(new DirectNativeAd(nativeAppInstallAd, placementId));
    }

    @Override
    public void onContentAdReady(String placementId, NativeContentAd nativeContentAd) {
        log.debug("Received direct Content ad %s", nativeContentAd);
        onAdLoaded(new DirectNativeAd(nativeContentAd, placementId));
    }

    /**
     * Returns null for a null config or when DirectAdsLoader.create fails; a failed creation
     * leaves no entry, so the next call with that config tries again.
     */
    @Nullable
    private DirectAdsLoader getOrCreateLoader(DirectAdsLoaderConfig loaderConfig) {
        DirectAdsLoader loader;
        if (loaderConfig == null) {
            loader = null;
        } else {
            if (!loaders.containsKey(loaderConfig)) {
                DirectAdsLoader instance = DirectAdsLoader.create(context, loaderConfig);
                if (instance != null) {
                    instance.setLoadListener(this);
                    loaders.put(loaderConfig, instance);
                }
            }
            loader = loaders.get(loaderConfig);
        }
        return loader;
    }

    /**
     * Must run on the main thread, which ThreadUtils.assertMainThread checks. If no loader can be
     * created, the request ends here with no callback.
     */
    @Override
    public void loadAd(String placementId, Bundle param) {
        log.debug("load ad for %s", placementId);
        ThreadUtils.assertMainThread(context);
        DirectAdsLoaderConfig config = DirectAdsLoaderConfig.create(placementId, param);
        DirectAdsLoader loader = getOrCreateLoader(config);
        if (loader != null) {
            loader.loadAd();
        }
    }

    @Override
    public void deinit() {
        super.deinit();
        // Each loader is detached from its callbacks before the map is emptied, so no late result
        // reaches this manager.
        for(DirectAdsLoader loader : loaders.values()) {
            loader.destroy();
        }
        loaders.clear();
    }

    @Override
    public void destroyPlacementId(String placementId) {
        super.destroyPlacementId(placementId);
        // A null placement id runs only the base cleanup. Otherwise every loader whose config has
        // that placement, whatever its flags, is destroyed and removed through the iterator, which
        // avoids a ConcurrentModificationException.
        if (placementId != null) {
            Iterator<Map.Entry<DirectAdsLoaderConfig, DirectAdsLoader>> iterator = loaders.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<DirectAdsLoaderConfig, DirectAdsLoader> entry = iterator.next();
                final DirectAdsLoaderConfig key = entry.getKey();
                if (placementId.equals(key.getPlacementId())) {
                    entry.getValue().destroy();
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Tags loaded ads with the provider name direct and keeps the placement id they were loaded
     * for.
     */
    private static class DirectNativeAd extends BaseNativeAd<NativeGenericAd> {
        public DirectNativeAd(NativeGenericAd nativeAd, String placementId) {
            super(nativeAd, placementId);
        }

        @Override
        public String getProvider() {
            return "direct";
        }

        @Override
        public void destroy() {
            // nothing to release
        }
    }
}
