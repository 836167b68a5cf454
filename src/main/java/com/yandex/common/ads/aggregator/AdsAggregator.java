/*
 * Routes ad requests to one AdsManager per provider and placement. Managers are created lazily and
 * cached under a key from AdsUtils.getCacheKey. Each manager gets its own AdsAggregatorListener,
 * which relays the manager's events to every registered request or ads listener with the provider
 * name attached. If an open handler is set when a manager is created, that manager gets a wrapped
 * context, so its http(s) links go to the handler instead of starting an activity. destroyPlace
 * and clear fan out to every cached manager.
 */
package com.yandex.common.ads.aggregator;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.common.ads.AdRequest;
import com.yandex.common.ads.AdsManager;
import com.yandex.common.ads.AdsManagerListener;
import com.yandex.common.ads.AdsUtils;
import com.yandex.common.ads.CacheStrategy;
import com.yandex.common.ads.INativeAd;
import com.yandex.common.util.Logger;
import com.yandex.common.util.UniNotifier;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdsAggregator {

    private static final Logger logger = Logger.create("AdsAggregator");

    private final Context context;
    /**
     * Keyed by the provider/placement cache key; a key is added only after the manager has been
     * created and initialised.
     */
    private Map<String, AdsManager> managers = new HashMap<>();
    private Map<String, AdsManagerListener> managerListeners = new HashMap<>();

    private UniNotifier<AdsRequestListener> requestListeners = new UniNotifier<>();
    private UniNotifier<AdsListener> adsListeners = new UniNotifier<>();
    private CacheStrategy cacheStrategy;

    private AdsOpenHandler openHandler;

    public AdsAggregator(Context context, CacheStrategy cacheStrategy) {
        this.context = context;
        this.cacheStrategy = cacheStrategy;
    }

    /**
     * One instance exists per created manager and remembers the provider name, because the manager
     * callbacks do not carry it.
     */
    private class AdsAggregatorListener implements AdsManagerListener {
        private String providerName;

        public AdsAggregatorListener(String providerName) {
            this.providerName = providerName;
        }

        @Override
        public void onStatusChanged(@NonNull String placementId, @NonNull AdRequest request, @NonNull AdRequest.Status status) {
            if (requestListeners != null && requestListeners.hasListeners()) {
                for (AdsRequestListener listener : requestListeners) {
                    listener.onRequestStatus(providerName, placementId, request, status);
                }
            }
        }

        @Override
        public void onAdError(@NonNull String placementId) {
            if (adsListeners != null && adsListeners.hasListeners()) {
                for (AdsListener listener : adsListeners) {
                    listener.onAdRequested(providerName, placementId);
                }
            }
        }

        @Override
        public void onAdLoaded(@NonNull INativeAd nativeAd) {
            if (adsListeners != null && adsListeners.hasListeners()) {
                for (AdsListener listener : adsListeners) {
                    listener.onAdLoaded(providerName, nativeAd);
                }
            }
        }

        @Override
        public void onAdRemoved(@NonNull String placementId) {
            if (adsListeners != null && adsListeners.hasListeners()) {
                for (AdsListener listener : adsListeners) {
                    listener.onAdDismissed(providerName, placementId);
                }
            }
        }

        @Override
        public void onAdClicked(@NonNull INativeAd nativeAd) {
            if (adsListeners != null && adsListeners.hasListeners()) {
                for (AdsListener listener : adsListeners) {
                    listener.onAdClicked(providerName, nativeAd);
                }
            }
        }

        @Override
        public void onAdExpired(@NonNull INativeAd nativeAd) {
            if (adsListeners != null && adsListeners.hasListeners()) {
                for (AdsListener listener : adsListeners) {
                    listener.onAdImpression(providerName, nativeAd);
                }
            }
        }
    }

    public void addRequestListener(@NonNull AdsRequestListener requestListener) {
        requestListeners.addListener(requestListener);
    }

    public void addAdsListener(@NonNull AdsListener adsListener) {
        adsListeners.addListener(adsListener);
    }

    /**
     * This only decides the context for managers created after the call. For managers already
     * using the wrapper, clearing the handler makes links fall back to starting the activity.
     */
    public void setOpenHandler(@Nullable AdsOpenHandler handler) {
        openHandler = handler;
    }

    /**
     * Forwards to every cached manager whatever its provider, and the managers stay in the map.
     */
    public void destroyPlace(Object placementId) {
        logger.debug("destroy place: %s", placementId);
        for (Map.Entry<String, AdsManager> entry : managers.entrySet()) {
            final AdsManager manager = entry.getValue();
            manager.destroyPlace(placementId);
        }
    }

    /**
     * Clears each manager but keeps it in the map, so later requests reuse it.
     */
    public void clear() {
        for (Map.Entry<String, AdsManager> entry : managers.entrySet()) {
            final AdsManager manager = entry.getValue();
            manager.clear();
        }
    }

    public List<INativeAd> getAds(String provider, AdRequest request) {
        return getAdsFromProviders(Arrays.asList(provider), request);
    }

    /**
     * Tries providers in list order and returns the first non-null list. For example, with [a, b]
     * where a has no manager and b returns ads, a is skipped and b's list is returned. Returns
     * null for an empty list or when no provider yields a list.
     */
    public List<INativeAd> getAdsFromProviders(List<String> providers, AdRequest request) {
        List<INativeAd> ads = null;
        for (String provider : providers) {
            AdsManager manager = getOrCreateManager(provider, request.getPlacementId());
            if (manager == null) {
                logger.debug("unsupported ad provider: %s", provider);
                continue;
            }
            ads = manager.getAdsForPlace(request);
            if (ads != null) {
                // A non-null list stops the search even if it is empty.
                break;
            } else {
                logger.debug("ads for provider: %s not loaded, try next", provider);
            }
        }
        return ads;
    }

    /**
     * Returns null when no cache key can be built or AdsUtils cannot create a manager for the
     * provider; a failed creation is not cached, so the next call tries again.
     */
    private AdsManager getOrCreateManager(String provider, String placementId) {
        String cacheKey = AdsUtils.getCacheKey(provider, placementId);
        AdsManager manager;
        if (cacheKey == null) {
            manager = null;
        } else {
            manager = managers.get(cacheKey);
            if (manager == null) {
                logger.debug("creating ads provider: %s, key: %s", provider, cacheKey);
                AdsAggregatorListener listener = new AdsAggregatorListener(provider);
                // The wrapper choice is made once, at creation, from whether an open handler is
                // set at that moment.
                Context managerContext = openHandler != null ? createContextWrapper(provider) : context;
                manager = AdsUtils.createManager(managerContext, provider, placementId, cacheStrategy, listener);
                if (manager != null) {
                    // init runs before caching, so every manager in the map has been initialised.
                    manager.init();
                    managers.put(cacheKey, manager);
                    managerListeners.put(cacheKey, listener);
                }
            }
        }
        return manager;
    }

    @NonNull
    private OpenUrlIndependentlyContextWrapper createContextWrapper(final String provider) {
        return new OpenUrlIndependentlyContextWrapper(context) {
            @Override
            public void openUrl(Intent intent, String url) {
                // The handler is re-read when the link opens; if it was cleared, the intent is
                // started on the unwrapped context, so it does not pass through this wrapper
                // again.
                if (openHandler != null) {
                    openHandler.onOpenUrl(provider, url);
                } else {
                    context.startActivity(intent);
                }
            }
        };
    }
}
