/*
 * Wraps a provider's native ad object with the bookkeeping the ad cache relies on: a sequential
 * id, the placement it was loaded for, its load timestamp and a viewed flag. Subclasses supply
 * getProvider and destroy. CacheEntry compares the load time against its TTL to decide expiry, and
 * reads the viewed flag during sweep to choose between reusing an ad and destroying it.
 */
package com.yandex.common.ads;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.yandex.common.util.Logger;
import com.yandex.common.util.TimeUtil;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseNativeAd<T> implements INativeAd {

    private static final Logger logger = Logger.create("BaseNativeAd");

    /**
     * Shared by every instance of every subclass, so ids start at 1 and rise in construction
     * order. incrementAndGet keeps them distinct even when ads are built on different threads.
     */
    private static final AtomicInteger idCounter = new AtomicInteger();
    private final int adId;

    private String placementId;
    private final T nativeAd;
    private final long loadTime;
    private boolean viewed;

    public BaseNativeAd(@NonNull final T nativeAd, final String placementId) {
        // The load time is TimeUtil.deadlineFromNow(0), the same reading CacheEntry subtracts from
        // to compute an ad's age, so both sides use one clock.
        this(nativeAd, placementId, TimeUtil.deadlineFromNow(0));
    }

    @SuppressWarnings("WeakerAccess")
    @VisibleForTesting
    protected BaseNativeAd(@NonNull final T ad, final String placementId, final long loadTime) {
        this.adId = idCounter.incrementAndGet();
        this.placementId = placementId;
        this.nativeAd = ad;
        this.loadTime = loadTime;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public T getAd() {
        return nativeAd;
    }

    @Override
    public void markViewed() {
        // Only the first call logs. Later calls just set the flag again, so marking an ad as
        // viewed is idempotent.
        if (!viewed) {
            logger.debug("markViewed: %s", nativeAd);
        }
        viewed = true;
    }

    @Override
    public boolean isViewed() {
        return viewed;
    }

    @Override
    public long getLoadTime() {
        return loadTime;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // The id shows up only here, which lets log lines tell apart ads of the same placement and
        // provider.
        sb.append("[ id: ").append(adId).append(", ");
        sb.append("placementId: ").append(placementId).append(", ");
        sb.append("provider: ").append(getProvider()).append(", ");
        sb.append("viewed: ").append(viewed).append(", ");
        sb.append("loadTime: ").append(loadTime).append(" ]");
        return sb.toString();
    }
}
