/*
 * Holds one placement's ads in two pools: a FIFO queue of ads ready to hand out, and a set of
 * batches already handed to caller-owned place objects, which are held by weak reference. add
 * rejects expired ads, and poll moves unexpired ads from the queue into a new batch for a place.
 * sweep reclaims batches whose place was garbage-collected or no longer appears in the shared
 * place map, requeuing unviewed fresh ads and destroying the rest. Every ad destroyed here is also
 * reported to the observer, as is every reuse.
 */
package com.yandex.common.ads;

import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import com.google.common.base.Predicate;
import com.yandex.common.util.Logger;
import com.yandex.common.util.TimeUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.TimeUnit;

class CacheEntry {

    private static final Logger logger = Logger.create("BaseAdsManager#CacheEntry");

    /**
     * One default-TTL predicate is shared by all entries, and add and sweep use it. poll and
     * countAvailable instead build their own predicate from the caller's TTL.
     */
    static ExpirePredicate expirePredicate = new ExpirePredicate();

    /**
     * An ad counts as expired once its age reaches the TTL, boundary included. For example, with a
     * ttl of 3,600,000 ms, an ad loaded exactly 3,600,000 ms ago gives age >= ttl and is expired.
     */
    static class ExpirePredicate implements Predicate<INativeAd> {

        static final long DEFAULT_TTL = TimeUnit.HOURS.toMillis(24);

        final long ttl;

        ExpirePredicate(final long ttl) {
            this.ttl = ttl;
        }

        // A ttl of -1 means DEFAULT_TTL is used.
        ExpirePredicate() {
            this.ttl = -1;
        }

        @Override
        public boolean apply(@Nullable final INativeAd input) {
            final long age = TimeUtil.deadlineFromNow(0) - input.getLoadTime();
            // The -1 sentinel selects the 24-hour DEFAULT_TTL. Any other value is used as given,
            // so a ttl of 0 marks every ad with a non-negative age as expired.
            return ttl == -1 ? age >= DEFAULT_TTL : age >= ttl;
        }
    }

    interface Observer {
        void onAdDestroyed(final INativeAd ad);

        void onAdReused(final INativeAd ad);
    }

    private final String placementId;

    private final Queue<INativeAd> availableAds = new LinkedList<>();
    /**
     * Each pair ties a weakly held place to the batch handed to it. The weak reference does not
     * keep the place alive, and sweep sees a collected place as a null referent.
     */
    private final Set<Pair<WeakReference<Object>, List<INativeAd>>> placeAds = new HashSet<>();

    /**
     * This is a read-only view of the caller's map, not a copy, so entries the caller later adds
     * or removes are what sweep sees when it checks whether a place still holds its ads.
     */
    private final Map<Object, List<INativeAd>> placeCache;
    private final Observer observer;

    /**
     * Starts at 0 and is set only through setNextRequestTime. destroy resets it to 0.
     */
    private long nextRequestTime = 0;

    CacheEntry(final String placementId, final Map<Object, List<INativeAd>> cache, final Observer observer) {
        this.placementId = placementId;
        this.placeCache = Collections.unmodifiableMap(cache);
        this.observer = observer;
    }

    void add(final INativeAd ad) {
        if (expirePredicate.apply(ad)) {
            logger.info("[%s] try add expired Ad %s. Destroy it", placementId, ad);
            ad.destroy();
            notifyAdDestroyed(ad);
        } else {
            logger.debug("[%s] added Ad %s", placementId, ad);
            availableAds.add(ad);
        }
    }

    /**
     * Walks the queue in insertion order and removes up to maxCount ads not expired under
     * evictTTL. Expired ads are skipped but left in the queue. For example, with a queue of [A
     * expired, B, C, D] and maxCount 2, it returns [B, C] and leaves [A, D]. Returns null, not an
     * empty list, when nothing qualifies. A maxCount of 0 still yields one ad, because the size
     * check runs after adding, and a negative maxCount makes the ArrayList constructor throw.
     */
    List<INativeAd> poll(final Object place, final long evictTTL, final int maxCount) {
        final Predicate<INativeAd> expPredicate = new ExpirePredicate(evictTTL);
        List<INativeAd> resultAds = null;

        for (final Iterator<INativeAd> it = availableAds.iterator(); it.hasNext(); ) {
            final INativeAd ad = it.next();
            if (expPredicate.apply(ad)) {
                logger.debug("[%s] skip Ad %s, provider %s on poll for place %s, ttl %d", placementId, ad, ad.getProvider(), place, evictTTL);
            } else {
                // Removing through the iterator is what allows the queue to change during the walk
                // without a ConcurrentModificationException.
                it.remove();
                if (resultAds == null) {
                    resultAds = new ArrayList<>(maxCount);
                }
                logger.debug("[%s] poll Ad %s, provider %s for place %s", placementId, ad, ad.getProvider(), place);
                resultAds.add(ad);

                if (resultAds.size() >= maxCount) {
                    break;
                }
            }
        }

        if (resultAds != null) {
            // Recording the batch against its place is what lets sweep later reclaim these ads.
            // Nothing is recorded when no ads were polled.
            putPlaceAds(place, resultAds);
        }

        logger.debug("[%s] poll Ads. maxCount %d, resultCount %d", placementId, maxCount, resultAds == null ? 0 : resultAds.size());

        return resultAds;
    }

    /**
     * Applies the same TTL test as poll but removes nothing and ignores maxCount, so the count can
     * exceed what a single poll returns.
     */
    int countAvailable(final long evictTTL) {
        final Predicate<INativeAd> expPredicate = new ExpirePredicate(evictTTL);

        int count = 0;

        for (final INativeAd ad : availableAds) {
            if (!expPredicate.apply(ad)) {
                count++;
            }
        }

        logger.debug("[%s] available ad count %s, count in cache %s", placementId, count, availableAds.size());
        return count;
    }

    /**
     * Counts batches, not distinct places: polling twice for the same place records two pairs.
     */
    int getCachedPlaceCount() {
        return placeAds.size();
    }

    long getNextRequestTime() {
        return nextRequestTime;
    }

    void setNextRequestTime(final long time) {
        logger.debug("[%s] set next request time %d", placementId, time);
        nextRequestTime = time;
    }

    void sweep() {
        int count = 0;

        for (final Iterator<Pair<WeakReference<Object>, List<INativeAd>>> it = placeAds.iterator(); it.hasNext(); ) {
            final Pair<WeakReference<Object>, List<INativeAd>> pair = it.next();

            final Object place = pair.first.get();

            // A batch is reclaimed when its place was garbage-collected, or when the shared map
            // returns null for it, either because the key is missing or because its value is null.
            // The lookup uses the place's own equals and hashCode.
            if (place == null || placeCache.get(place) == null) {
                for (final INativeAd ad : pair.second) {
                    // Only unviewed ads within the default 24-hour TTL go back to the tail of the
                    // queue. The evictTTL callers pass to poll plays no part here.
                    if (!ad.isViewed() && !expirePredicate.apply(ad)) {
                        logger.debug("[%s] reuse Ad %s on sweep", placementId, ad);
                        availableAds.add(ad);
                        notifyAdReused(ad);
                        count++;
                    } else {
                        logger.debug("[%s] destroy Ad %s on sweep", placementId, ad);
                        ad.destroy();
                        notifyAdDestroyed(ad);
                        count++;
                    }
                }

                // The pair is dropped once all its ads have been either requeued or destroyed, so
                // a batch is never reclaimed twice.
                it.remove();
            }
        }

        logger.debug("[%s] sweep, count %d", placementId, count);
    }

    void destroy() {
        logger.debug("[%s] destroy", placementId);

        INativeAd ad;

        // Draining with poll empties the queue as it destroys each ad.
        while ((ad = availableAds.poll()) != null) {
            ad.destroy();
            notifyAdDestroyed(ad);
        }

        // Unlike sweep, this loop destroys every ad handed out, viewed or not and whether or not
        // its place is still alive.
        for (final Iterator<Pair<WeakReference<Object>, List<INativeAd>>> it = placeAds.iterator(); it.hasNext(); ) {
            final Pair<WeakReference<Object>, List<INativeAd>> pair = it.next();
            for (final INativeAd _ad : pair.second) {
                _ad.destroy();
                notifyAdDestroyed(_ad);
            }
        }

        availableAds.clear();
        // The loop above does not remove pairs, so the batches are dropped only here.
        placeAds.clear();

        nextRequestTime = 0;
    }

    private void putPlaceAds(final Object place, final List<INativeAd> resultAds) {
        final WeakReference<Object> ref = new WeakReference<>(place);
        final Pair<WeakReference<Object>, List<INativeAd>> pair = new Pair<>(ref, resultAds);
        placeAds.add(pair);
    }

    private void notifyAdDestroyed(final INativeAd ad) {
        if (observer != null) {
            observer.onAdDestroyed(ad);
        }
    }

    private void notifyAdReused(final INativeAd ad) {
        if (observer != null) {
            observer.onAdReused(ad);
        }
    }
}
