/*
 * Queues, throttles and serves native-ad requests for placement ids, and can bind the ads to
 * weakly held place objects. getAdsForPlace picks the AVAILABLE or FILL_ALL path. That path either
 * returns ads already bound to the place, binds ads from the placement's CacheEntry, or hands the
 * request to requestAds. requestAds runs the request at once, queues it, or keeps it as the single
 * processingRequest while the subclass's loadAd works. The subclass reports back through
 * onAdLoaded and onAdFailedToLoad, which set the entry's next request time and drive
 * processRequestsQueue; that loop drains queued requests whose time has come and reschedules
 * itself on the handler. placeAds, cacheEntries, requestQueue and processingRequest are shared by
 * all paths, and every listener notification is posted to the handler for a weakly held listener.
 */
package com.yandex.common.ads;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;
import com.yandex.common.ads.AdRequest.Status;
import com.yandex.common.ads.AdRequest.Strategy;
import com.yandex.common.app.AndroidHandler;
import com.yandex.common.app.CommonAppState;
import com.yandex.common.app.ConnectivityReceiver;
import com.yandex.common.app.IConnectivityListener;
import com.yandex.common.util.Logger;
import com.yandex.common.util.ThreadUtils;
import com.yandex.common.util.TimeUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Large-scale strategy for ads requests
 *
 * Handler tasks:
 * <ul>
 * <li>mark request times</li>
 * <li>poll and process ads requests</li>
 * </ul>
 * properties:
 * <ul>
 * <li>precache strategy</li>
 * <li>delay time to next request in period of placement causes error</li>
 * </ul>
 *
 * Use cases:
 * <ol>
 * <li>On connectivity change:
 * <ul>
 * <li>mark nodes request time</li>
 * <li>schedule tasks queue</li>
 * </ul></li>
 * <li>Place append available ads with time to live and count:
 * <ul>
 * <li>place in cache condition:</li>
 * <li>place in pending requests condition</li>
 * </ul></li>
 * </ol>
 */
public abstract class BaseAdsManager implements AdsManager, CacheEntry.Observer, IConnectivityListener {
    final static String TAG = "BaseAdsManager";
    private final static Logger logger = Logger.create(TAG);
    /**
     * Shared sentinel stored in placeAds for a place whose request is still pending. Every check
     * compares it by identity (==), which tells a waiting place apart from one holding real ads or
     * none at all.
     */
    private final static List<INativeAd> placeholderAds = new LinkedList<INativeAd>();
    /**
     * The listener is held weakly, so each notification checks get() for null at run time and
     * drops the event if the listener is gone.
     */
    private final WeakReference<AdsManagerListener> listenerRef;
    private final CacheStrategy cacheStrategy;
    /**
     * Keyed weakly by place object, so a binding disappears once its place is garbage-collected.
     * Each value is either the ads bound to that place or placeholderAds. The same map is handed
     * to every CacheEntry.
     */
    private final Map<Object, List<INativeAd>> placeAds = new WeakHashMap<Object, List<INativeAd>>();
    /**
     * One CacheEntry per placement id, created lazily by getCacheEntry(id, true). With no entry,
     * isRequestTimeReached answers true and loadPlacement skips the load.
     */
    private final Map<String, CacheEntry> cacheEntries = new HashMap<String, CacheEntry>();
    /**
     * Waiting requests in FIFO order. enqueueRequest keeps at most one request per placement id
     * and live place object.
     */
    private final List<AdRequest> requestQueue = new LinkedList<AdRequest>();
    private final AndroidHandler handler;
    protected final Context context;
    private final ConnectivityReceiver connectivityReceiver;

    /**
     * The single request whose load is in flight. While it is non-null, isLoading() is true and
     * requestAds queues new requests instead of starting them.
     */
    private AdRequest processingRequest = null;

    /**
     * Runs later than it was posted, so it checks again that nothing is loading and the network is
     * up before draining the queue.
     */
    private Runnable processRequestsTask = new Runnable() {
        @Override public void run() {
            if (isLoading()) {
                logger.warn("skip schedule requests queue. Manager already loading");
            } else if (!connectivityReceiver.isConnected()) {
                logger.warn("skip schedule requests queue. Network disabled");
            } else {
                processRequestsQueue(false);
            }
        }
    };

    /**
     * Keeps the application context so the manager does not hold an Activity. Connectivity events
     * arrive only after init() registers this listener.
     */
    public BaseAdsManager(Context context, CacheStrategy strategy, AdsManagerListener listener) {
        this.context = context.getApplicationContext();
        this.handler = AndroidHandler.create();
        this.listenerRef = new WeakReference<AdsManagerListener>(listener);
        this.cacheStrategy = strategy;
        this.connectivityReceiver = CommonAppState.getInstance().getConnectivityReceiver();
        logger.info("create");
    }

    protected boolean isLoading() {
        return processingRequest != null;
    }

    /**
     * Callback for a finished loadAd. The ad goes into its placement's entry and the entry's retry
     * delay is cleared. processRequestsQueue(false) then re-evaluates processingRequest with the
     * new ad available, so several loads may happen before a FILL_ALL request completes.
     */
    protected void onAdLoaded(INativeAd ad) {
        ThreadUtils.assertMainThread(context);
        notifyAdLoaded(ad);

        // create is false, so an ad that arrives after its placement was destroyed is not stored
        // and no entry is revived.
        CacheEntry entry = getCacheEntry(ad.getPlacementId(), false);
        if (entry != null) {
            if (ad != null) {
                logger.debug("[%s] Ad %s loaded", ad.getPlacementId(), ad);
                entry.add(ad);
            }
            // in case of error request time != 0
            entry.setNextRequestTime(0);
        }

        // Turns every entry holding the no-delay failure sentinel into "now", so placements that
        // failed without a retry delay become eligible again after any successful load.
        markRequestTimes();
        processRequestsQueue(false);
    }

    /**
     * retry is a delay until the next attempt. 0 maps to the sentinel -0x80000000, meaning "wait
     * for a success or a reconnect". Any other value becomes a deadline; for example 30000 gives
     * deadlineFromNow(30000), and scheduleShiftedRequests later reruns the queue about that far
     * out, never sooner than 5 s.
     */
    protected void onAdFailedToLoad(String placementId, long retry) {
        ThreadUtils.assertMainThread(context);
        if (retry == 0) {
            retry = -0x80000000;
        } else {
            retry = TimeUtil.deadlineFromNow(retry);
        }

        logger.info("[%s] Ad load failed, retry in %d", placementId, retry);
        notifyPlacementFailed(placementId);
        CacheEntry entry = getCacheEntry(placementId, false);
        if (entry != null) {
            entry.setNextRequestTime(retry);
        }

        // retry=true stops the pending request from starting another load. It is instead served
        // from cache, shifted, or completed with fewer ads, which keeps a failing network from
        // looping.
        processRequestsQueue(true);
    }

    /**
     * Must be paired with deinit(), since the shared receiver keeps this manager as a listener
     * until removed.
     */
    @Override public void init() {
        connectivityReceiver.addListener(this);
    }

    public void deinit() {
        connectivityReceiver.removeListener(this);
    }

    /**
     * Builds a FILL_ALL request for count ads with the given params and sends it through
     * getAdsForPlace. No place is set on the builder.
     */
    private void startPrecache(String placementId, int count, Bundle params) {
        logger.info("[%s] start precache, count %d", placementId, count);
        AdRequest r = AdRequest.newBuilder(placementId)
                .setCount(count)
                .setStrategy(Strategy.FILL_ALL)
                .setParams(params)
                .build();
        getAdsForPlace(r);
    }

    /**
     * Returns ads bound now, or null when the request was queued, delayed, a duplicate or dropped.
     * The outcome reaches the listener as a posted Status. A request whose place was already
     * collected is reported as ERROR, and the queue is rescheduled at once so other pending work
     * still runs.
     */
    @Override
    public List<INativeAd> getAdsForPlace(@NonNull AdRequest request) {

        Object place = null;
        if (request.placeRef != null) {
            place = request.placeRef.get();
            if (place == null) {
                logger.info("[%s] try get Ads with destroyed place. Drop request %s",request.placementId, request);
                scheduleProcessRequestsQueue(0);
                notifyRequestStatus(request, Status.ERROR);
                return null;
            }
        }
        List<INativeAd> ads;

        // Only AVAILABLE and FILL_ALL are routed; any other strategy value throws.
        switch (request.getStrategy()) {
            case AVAILABLE:
                ads = getAvailableAds(place, request);
                break;
            case FILL_ALL:
                ads = getFillAllAds(place, request);
                break;
            default:
                throw new IllegalArgumentException("Unknown strategy " + request.getStrategy());
        }
        return ads;
    }

    /**
     * AVAILABLE needs a place. Real ads already bound answer CACHE. Otherwise bindAvailableAds
     * tries the entry first, even when the place holds the placeholder, so a pending place can
     * still be served from cache. A pending place that binds nothing answers DUPLICATE. Only a
     * place with no binding gets the placeholder and a new request.
     */
    private List<INativeAd> getAvailableAds(@NonNull Object place, @NonNull AdRequest request) {
        List<INativeAd> ads;
        if (place == null) {
            logger.info("[%s] for 'Available' strategy place required! Skip process %s", request.placementId, request);
            notifyRequestStatus(request, Status.ERROR);
            return null;
        }

        ads = getCachedAds(request);
        if (ads != null && ads != placeholderAds) {
            // ads exist - return
            logger.debug("[%s] cache hit for place %s, request %s", request.placementId, place, request);
            notifyRequestStatus(request, Status.CACHE);
        } else {
            // try to bind ads from cache
            RequestResult result = bindAvailableAds(place, request);
            // Runs before the status is posted, so under PRECACHE_LAZY a successful bind starts
            // refilling the cache.
            applyPrecachePolicy(request, result);

            if (result.status == RequestStatus.Processed) {
                notifyRequestStatus(request, Status.ASSIGNED);
                ads = result.ads;
            } else if (ads == placeholderAds){
                logger.info("[%s] request %s already exist", request.placementId, request);
                notifyRequestStatus(request, Status.DUPLICATE);
                return null;
            } else {
                //register placeholder
                placeAds.put(place, placeholderAds);
                // The placeholder stays until processing replaces or removes it, so a repeat
                // request for this place meanwhile answers DUPLICATE. requestAds may still return
                // null.
                ads = requestAds(request);
            }
        }
        return ads;
    }

    /**
     * Unlike AVAILABLE, a pending placeholder is checked first and nothing is bound here; all
     * cache work for FILL_ALL happens later in processFillAll. With a null place, as for a
     * placeless request, nothing is recorded in placeAds.
     */
    private List<INativeAd> getFillAllAds(@NonNull Object place, @NonNull AdRequest request) {
        List<INativeAd> ads = getCachedAds(request);
        if (ads == placeholderAds) {
            logger.info("[%s] request %s already exist", request.placementId, request);
            notifyRequestStatus(request, Status.DUPLICATE);
            return null;
        } else if (ads != null) {
            // ads exist - return
            logger.debug("[%s] cache hit for place %s, request %s", request.placementId, place, request);
            notifyRequestStatus(request, Status.CACHE);
        } else {
            // lazy create or place for purge of request
            if (place != null) {
                placeAds.put(place, placeholderAds);
            }
            ads = requestAds(request);
        }
        return ads;
    }

    /**
     * Three outcomes. If the placement's next request time lies ahead, the request is queued and
     * reported DELAYED, and when idle the queue task is posted at once; it will skip the request
     * until its time comes. If a load is in flight, the request is queued with no status.
     * Otherwise it is processed now: Processing makes it the processingRequest, and Shifted puts
     * it back in the queue.
     */
    private List<INativeAd> requestAds(@NonNull AdRequest request) {
        List<INativeAd> ads = null;
        // Run first, so a placement parked on the no-delay failure sentinel is treated as ready
        // and a fresh request triggers a retry.
        markRequestTimes();

        boolean requestTimeReached = isRequestTimeReached(request.placementId);
        boolean loading = isLoading();

        if (!requestTimeReached) {
            // enqueue to process latter
            enqueueRequest(request);
            notifyRequestStatus(request, Status.DELAYED);
            if (!loading) {
                scheduleProcessRequestsQueue(0);
            }
        } else if (!loading){
            // try to process request
            RequestResult result = processRequest(request, false);
            applyPrecachePolicy(request, result);
            // Processing posts nothing here; the final status is dispatched when
            // processRequestsQueue re-evaluates the request.
            dispatchRequestStatus(request, result);

            if (result.status == RequestStatus.Processing) {
                processingRequest = request;
            } else if (result.status == RequestStatus.Shifted) {
                // re-enqueue
                enqueueRequest(request);
                scheduleProcessRequestsQueue(0);
            }
            ads = result.ads;
        } else {
            // enqueue
            enqueueRequest(request);
        }

        return ads;
    }

    /**
     * Asks the entry for up to request.count ads within request.ttl for this place. A null poll is
     * reported as Dropped, which getAvailableAds treats as "nothing bound" and moves on to
     * requesting.
     */
    private RequestResult bindAvailableAds(@NonNull Object place, AdRequest request) {
        RequestResult result;
        CacheEntry cacheEntry = getCacheEntry(request.placementId, true);
        List<INativeAd> ads = cacheEntry.poll(place, request.ttl, request.count);

        if (ads != null) {
            logger.debug("[%s] bind %s available ads for place %s", request.placementId, ads.size(), place);
            placeAds.put(place, ads);
            result = RequestResult.ofWithAds(RequestStatus.Processed, ads);
        } else {
            result = RequestResult.of(RequestStatus.Dropped);
        }

        return result;
    }

    /**
     * Null for placeless requests, for collected places and for places with no binding;
     * placeholderAds is returned as is for the caller to compare.
     */
    private List<INativeAd> getCachedAds(AdRequest request) {
        List<INativeAd> ads = null;
        if (request.placeRef != null) {
            Object place = request.placeRef.get();
            if (place != null) {
                ads = placeAds.get(place);
            }
        }
        return ads;
    }

    /**
     * The in-flight request is re-evaluated first, and if it is still Processing the method stops
     * to wait for the load. Otherwise ready requests are drained in queue order until one starts a
     * load or none is left. Shifted requests are held in a local list and queued again only at the
     * end, so one drain never polls the same shifted request twice.
     */
    private void processRequestsQueue(boolean retry) {
        logger.debug("process requests queue, load error - %b", retry);
        ThreadUtils.assertMainThread(context);

        List<AdRequest> shiftedRequests = new ArrayList<AdRequest>();
        // process pending request
        if (processingRequest != null) {
            // Only the in-flight request gets the retry flag; queued requests are processed with
            // false and may start a new load.
            RequestResult result = processRequest(processingRequest, retry);
            dispatchRequestStatus(processingRequest, result);

            if (result.status == RequestStatus.Processing) {
                // wait
                return;
            }

            if (result.status == RequestStatus.Shifted) {
                shiftedRequests.add(processingRequest);
            }

            // Precache runs while processingRequest is still set, so a precache request made here
            // is queued by requestAds instead of starting a second load.
            applyPrecachePolicy(processingRequest, result);
            processingRequest = null;
        }

        if (connectivityReceiver.isConnected()) {
            // Ends either when pollRequest finds nothing ready or when a request starts a load and
            // becomes processingRequest.
            while (true) {
                AdRequest request = pollRequest();
                if (request == null) {
                    scheduleShiftedRequests(shiftedRequests);
                    logger.info("all requests processed");
                    return;
                }

                RequestResult result = processRequest(request, false);

                if (result.status == RequestStatus.Processing) {
                    processingRequest = request;
                    // wait for request result
                    scheduleShiftedRequests(shiftedRequests);
                    return;
                }

                if (result.status == RequestStatus.Shifted) {
                    shiftedRequests.add(request);
                }

                applyPrecachePolicy(request, result);
                dispatchRequestStatus(request, result);
            }
        }

        // Reached only when offline; queued requests stay put until onConnectivityChanged
        // reschedules them.
        logger.warn("skip schedule requests queue. Network disabled");
        scheduleShiftedRequests(shiftedRequests);
    }

    /**
     * After re-queueing, finds the soonest future next request time among all entries and
     * schedules the queue for then, clamped to at least 5 s. Entries at now+2 s and now+20 s give
     * max(2000, 5000) = 5000 ms; entries at now+8 s and now+20 s give 8000 ms. Sentinel, zero and
     * past times are skipped, and if nothing remains nothing is scheduled.
     */
    private void scheduleShiftedRequests(List<AdRequest> shiftedRequests) {
        logger.debug("schedule shifted request, count %d", shiftedRequests.size());
        for (AdRequest request : shiftedRequests) {
            enqueueRequest(request);
        }
        long min = TimeUnit.SECONDS.toMillis(5);
        long next = Integer.MAX_VALUE;
        for (CacheEntry entry : cacheEntries.values()) {
            long time = entry.getNextRequestTime();
            if (time == -0x80000000) continue;
            long deadline = TimeUtil.deadlineFromNow(0);
            if (time > deadline) {
                next = Math.min(next, Math.max(time - deadline, min));
            }
        }
        if (next < Integer.MAX_VALUE) {
            scheduleProcessRequestsQueue(next);
        }
    }

    /**
     * Replaces the -0x80000000 sentinel with the current deadlineFromNow(0), which
     * isRequestTimeReached then counts as reached. Other times are left alone.
     */
    private void markRequestTimes() {
        for (CacheEntry value : cacheEntries.values()) {
            if (value.getNextRequestTime() == -0x80000000) {
                value.setNextRequestTime(TimeUtil.deadlineFromNow(0));
            }
        }
    }

    /**
     * Only PRECACHE_LAZY does anything. After a Processed request that has a place, and only if
     * the placement's entry reports getCachedPlaceCount() above zero, it requests the same count
     * and params again to refill the cache.
     */
    private void applyPrecachePolicy(AdRequest request, RequestResult result) {
        switch (cacheStrategy) {
            case PRECACHE_LAZY:
                if (result.status == RequestStatus.Processed && request.placeRef != null) {
                    CacheEntry entry = getCacheEntry(request.placementId, false);
                    if (entry != null && entry.getCachedPlaceCount() > 0) {
                        logger.debug("[%s] precache for request %s", request.placementId, request);
                        startPrecache(request.placementId, request.count, request.params);
                    }
                }
                break;
            default:
                break;
        }
    }

    @VisibleForTesting
    protected void scheduleProcessRequestsQueue(long time) {
        logger.debug("schedule requests queue, delay %d", time);
        handler.removeCallbacks(processRequestsTask);
        handler.postDelayed(processRequestsTask, time);
    }

    /**
     * Posted to the handler, so the listener hears the status after the current call returns.
     */
    private void notifyRequestStatus(final AdRequest request, final Status status) {
        handler.post(new Runnable() {
            @Override public void run() {
                if (listenerRef != null && listenerRef.get() != null) {
                    AdsManagerListener listener = listenerRef.get();
                    listener.onStatusChanged(request.placementId, request, status);
                }
            }
        });
    }

    /**
     * Maps a processing result to a listener Status. Processed gives LOADED for AVAILABLE or
     * placeless requests and ASSIGNED otherwise. Shifted gives DELAYED unless the place already
     * holds real ads from a partial fill; then it gives LOADED or ASSIGNED by strategy. Dropped
     * gives ERROR, and Processing posts nothing. The status is computed from placeAds at call
     * time, not when the runnable runs.
     */
    private void dispatchRequestStatus(final AdRequest request, final RequestResult result) {
        final Status status;
        switch (result.status) {
            case Processed:
                if (request.strategy == Strategy.AVAILABLE) {
                    status = AdRequest.Status.LOADED;
                } else if (request.getPlaceRef() == null) {
                    status = AdRequest.Status.LOADED;
                } else {
                    status = AdRequest.Status.ASSIGNED;
                }
                break;
            case Shifted:
                Object place = (request.getPlaceRef() == null) ? null : request.getPlaceRef().get();
                if (place != null) {
                    List<INativeAd> ads = placeAds.get(place);
                    if (ads == null || ads == placeholderAds) {
                        status = AdRequest.Status.DELAYED;
                    } else if (request.strategy == Strategy.AVAILABLE) {
                        status = AdRequest.Status.LOADED;
                    } else {
                        status = AdRequest.Status.ASSIGNED;
                    }
                } else {
                    status = AdRequest.Status.DELAYED;
                }
                break;
            case Dropped:
                status = AdRequest.Status.ERROR;
                break;
            case Processing:
            default:
                return;
        }
        handler.post(new Runnable() {
            @Override public void run() {
                if (listenerRef != null && listenerRef.get() != null) {
                    AdsManagerListener listener = listenerRef.get();
                    listener.onStatusChanged(request.placementId, request, status);
                }
            }
        });
    }

    /**
     * A collected place is reported as Dropped before any cache work. Otherwise the entry is
     * created if needed and swept. Placeless requests go to processPlacelessRequest; those with a
     * place are routed by strategy, with AVAILABLE and any other value going to processAvailable.
     */
    private RequestResult processRequest(@NonNull AdRequest request, boolean retry) {
        RequestResult result;
        Object place = null;

        if (request.placeRef != null) {
            place = request.placeRef.get();
            if (place == null) {
                logger.debug("[%s] skip process request %s for destroyed place", request.placementId, request);
                return RequestResult.of(RequestStatus.Dropped);
            }
        }

        logger.debug("[%s] process request %s, requestError %b", request.placementId, request, retry);
        CacheEntry cacheEntry = getCacheEntry(request.placementId, true);
        // purge ads with expired ttl
        cacheEntry.sweep();

        if (request.placeRef == null) {
            result = processPlacelessRequest(request, retry);
        } else {
            switch (request.strategy) {
                case FILL_ALL:
                    result = processFillAll(place, request, retry);
                    break;
                case AVAILABLE:
                default:
                    result = processAvailable(place, request, retry);
                    break;
            }
        }

        logger.debug("[%s] request processed with result %s", request.placementId, result);
        return result;
    }

    /**
     * Nothing is bound here; the ads stay in the entry. With count 3 and 1 available, the first
     * pass starts a load and returns Processing. On retry it returns Processed even with too few
     * ads, so a failing placeless request ends instead of looping.
     */
    private RequestResult processPlacelessRequest(AdRequest request, boolean retry) {
        RequestResult result;
        // for placeless requests we must pre cache ads
        CacheEntry entry = getCacheEntry(request.placementId, true);
        int available = entry.countAvailable(request.ttl);
        if (available < request.count && !retry) {
            // load new ads async
            loadPlacement(request.placementId, request.params);
            result = RequestResult.of(RequestStatus.Processing);
        } else {
            // assign ads to place
            result = RequestResult.of(RequestStatus.Processed);
        }
        return result;
    }

    /**
     * required is count minus the real ads already bound to the place. With count 5 and 2 bound,
     * required is 3. If only 1 is available and this is not a retry, a load starts. Otherwise up
     * to 3 are polled; getting 1 appends it to the bound list and returns Shifted with 3 ads, so
     * the rest are fetched later. Once required is 0, no load ever starts.
     */
    private RequestResult processFillAll(Object place, AdRequest request, boolean retry) {
        RequestResult result;
        CacheEntry cacheEntry = getCacheEntry(request.placementId, true);
        List<INativeAd> actual = placeAds.get(place);
        int size = (actual == null || actual == placeholderAds) ? 0 : actual.size();
        int required = Math.max(0, request.count - size);

        logger.debug("[%s] process fill all strategy, loadedCount: %d, requiredCount: %d", request.placementId, size, required);
        if (required > cacheEntry.countAvailable(request.ttl) && !retry) {
            // load new ads async
            logger.debug("[%s] ads for request %s not fully loaded. Load more", request.placementId, request);
            loadPlacement(request.placementId, request.params);
            result = RequestResult.of(RequestStatus.Processing);
        } else {
            // try fetch ads
            List<INativeAd> ads = cacheEntry.poll(place, request.ttl, required);

            if (ads == null) {
                logger.debug("[%s] ads for request %s not loaded. Shift request", request.placementId, request);
                // shift request
                result = RequestResult.of(RequestStatus.Shifted);
            } else {
                // A placeholder is replaced by the polled list. A real list is extended in place,
                // so callers already holding it see the added ads.
                if (actual == null || actual == placeholderAds) {
                    actual = ads;
                    placeAds.put(place, actual);
                } else {
                    actual.addAll(ads);
                }

                if (ads.size() < required) {
                    // assign ads with error partially
                    result = RequestResult.ofWithAds(RequestStatus.Shifted, actual);
                } else {
                    // assign ads to place
                    result = RequestResult.ofWithAds(RequestStatus.Processed, actual);
                }
            }
        }
        return result;
    }

    /**
     * Ads already bound give Processed with that list. With enough available in the entry, the
     * placeholder is removed and Processed carries no ads; the next getAdsForPlace then finds no
     * binding and binds through bindAvailableAds. With count 2 and 1 available, the first pass
     * loads and a retry shifts.
     */
    private RequestResult processAvailable(Object place, AdRequest request, boolean retry) {
        RequestResult result;

        List<INativeAd> actual = placeAds.get(place);
        if (actual != null && actual != placeholderAds) {
            result = RequestResult.ofWithAds(RequestStatus.Processed, actual);
        } else {
            // we must first load ad
            CacheEntry cacheEntry = getCacheEntry(request.placementId, true);
            int count = cacheEntry.countAvailable(request.ttl);
            if (request.count > count) {
                if (!retry) {
                    logger.debug("[%s] ads for request %s not fully loaded. Load more", request.placementId, request);
                    // load new ads async
                    loadPlacement(request.placementId, request.params);
                    result = RequestResult.of(RequestStatus.Processing);
                } else {
                    logger.debug("[%s] ads for request %s not fully loaded. Shift request", request.placementId, request);
                    // shift request
                    result = RequestResult.of(RequestStatus.Shifted);
                }
            } else {
                placeAds.remove(place);
                // assign ads to place
                result = RequestResult.ofWithAds(RequestStatus.Processed, null);
            }
        }

        return result;
    }

    /**
     * Starts a load for the placement. The result must come back through onAdLoaded or
     * onAdFailedToLoad on the main thread; until one of them or a disconnect clears
     * processingRequest, the queue task skips every run.
     */
    protected abstract void loadAd(String placementId, @Nullable Bundle params);

    /**
     * Processing paths pass create=true. Load callbacks and loadPlacement pass false, so they do
     * not recreate an entry removed by destroyPlacementId or clear.
     */
    @Nullable
    private CacheEntry getCacheEntry(String placementId, boolean create) {
        CacheEntry entry = cacheEntries.get(placementId);
        if (entry == null && create) {
            entry = new CacheEntry(placementId, placeAds, this);
            cacheEntries.put(placementId, entry);
        }
        return entry;
    }

    /**
     * CacheEntry.Observer callback; forwarded through notifyAdDestroyed, which posts
     * listener.onAdClicked.
     */
    @Override public void onAdDestroyed(INativeAd nativeAd) {
        notifyAdDestroyed(nativeAd);
    }

    /**
     * CacheEntry.Observer callback; forwarded through notifyAdReused, which posts
     * listener.onAdExpired.
     */
    @Override public void onAdReused(INativeAd nativeAd) {
        notifyAdReused(nativeAd);
    }

    /**
     * Posted, so loadAd runs after the current processing returns and processingRequest has been
     * set. The entry is looked up again at run time, and a placement destroyed in between is not
     * loaded.
     */
    private void loadPlacement(final String placementId, @Nullable final Bundle param) {
        handler.post(new Runnable() {
            @Override public void run() {
                CacheEntry entry = getCacheEntry(placementId, false);
                if (entry != null) {
                    loadAd(placementId, param);
                    notifyPlacementLoaded(placementId);
                }
            }
        });
    }

    /**
     * Posts listener.onAdError(placementId); loadPlacement calls it right after loadAd, before any
     * result arrives.
     */
    private void notifyPlacementLoaded(final String placementId) {
        if (listenerRef != null) {
            handler.post(new Runnable() {
                @Override public void run() {
                    if (listenerRef != null && listenerRef.get() != null) {
                        AdsManagerListener listener = listenerRef.get();
                        listener.onAdError(placementId);
                    }
                }
            });
        }
    }

    /**
     * Posts listener.onAdLoaded for the new ad; onAdLoaded calls it before the ad is added to its
     * entry.
     */
    private void notifyAdLoaded(final INativeAd ad) {
        if (listenerRef != null) {
            handler.post(new Runnable() {
                @Override public void run() {
                    if (listenerRef != null && listenerRef.get() != null) {
                        AdsManagerListener listener = listenerRef.get();
                        listener.onAdLoaded(ad);
                    }
                }
            });
        }
    }

    /**
     * Posts listener.onAdRemoved(placementId); onAdFailedToLoad calls it on every failure.
     */
    private void notifyPlacementFailed(final String placementId) {
        if (listenerRef != null) {
            handler.post(new Runnable() {
                @Override public void run() {
                    if (listenerRef != null && listenerRef.get() != null) {
                        AdsManagerListener listener = listenerRef.get();
                        listener.onAdRemoved(placementId);
                    }
                }
            });
        }
    }

    /**
     * Posts listener.onAdClicked with the ad; used both by destroyPlace and by the CacheEntry
     * destroy callback.
     */
    private void notifyAdDestroyed(final INativeAd ad) {
        if (listenerRef != null) {
            handler.post(new Runnable() {
                @Override public void run() {
                    if (listenerRef != null && listenerRef.get() != null) {
                        AdsManagerListener listener = listenerRef.get();
                        listener.onAdClicked(ad);
                    }
                }
            });
        }
    }

    /**
     * Posts listener.onAdExpired with the ad in response to the CacheEntry reuse callback.
     */
    private void notifyAdReused(final INativeAd ad) {
        if (listenerRef != null) {
            handler.post(new Runnable() {
                @Override public void run() {
                    if (listenerRef != null && listenerRef.get() != null) {
                        AdsManagerListener listener = listenerRef.get();
                        listener.onAdExpired(ad);
                    }
                }
            });
        }
    }

    /**
     * Remove all stored data references on place object
     * @param place place object
     */
    @Override public void destroyPlace(Object place) {
        // Of the ads unbound from the place, only those already viewed or matching
        // CacheEntry.expirePredicate are destroyed; the rest are just released. Queued requests
        // for the same place object are removed.
        List<INativeAd> removed = placeAds.remove(place);
        if (removed != null) {
            for (INativeAd ad : removed) {
                if (ad.isViewed() || CacheEntry.expirePredicate.apply(ad)) {
                    logger.debug("destroy Ad %s for place %s", ad, place);
                    ad.destroy();
                    notifyAdDestroyed(ad);
                }
            }
        }

        for (Iterator<AdRequest> it = requestQueue.iterator(); it.hasNext(); ) {
            AdRequest request = it.next();
            if (request.getPlaceRef() != null && request.getPlaceRef().get() == place) {
                logger.debug("remove request %s for place %s", request, place);
                it.remove();
            }
        }

        // The in-flight request is dropped without stopping its load. Its later callback finds
        // processingRequest empty and simply drains the queue.
        if (processingRequest != null && processingRequest.placeRef != null
                && processingRequest.placeRef.get() == place) {
            processingRequest = null;
        }
    }

    /**
     * A null id does nothing. Otherwise queued requests with that placement id are removed and the
     * entry is destroyed and forgotten.
     */
    public void destroyPlacementId(String placementId) {
        logger.debug("[%s] destroy placement id", placementId);

        if (placementId != null) {
            Iterators.removeIf(requestQueue.iterator(), new RemoveRequestPredicate(placementId));

            CacheEntry entry = cacheEntries.remove(placementId);
            if (entry != null) {
                entry.destroy();
            }
        }
    }

    /**
     * Destroy and remove all stored data references for placeId objects
     */
    @Override public void clear() {
        logger.info("[%s] clear");
        // iterate over copy: destroy place mutate cacheEntries map
        Set<String> placements = new HashSet<String>(cacheEntries.keySet());
        for (String key : placements) {
            CacheEntry entry = cacheEntries.remove(key);
            if (entry != null) {
                entry.destroy();
            }
        }

        // Clearing the queue, the bindings and the in-flight request makes isLoading() false, so
        // the next request starts fresh.
        requestQueue.clear();
        placeAds.clear();
        processingRequest = null;
    }

    /**
     * Counts entries created so far; an id counts from its first processed request until
     * destroyPlacementId or clear removes it.
     */
    public int getPlacementCount() {
        return cacheEntries.size();
    }

    /**
     * Appends at the tail.
     */
    private void enqueueRequest(AdRequest request) {
        enqueueRequest(request, false);
    }

    /**
     * Any queued request with the same placement id and the same live place object is removed
     * first, so the newest request replaces it. Requests without a live place never match and can
     * pile up. first=true puts the request at the head.
     */
    private void enqueueRequest(AdRequest request, boolean first) {
        if (request != null) {
            Iterators.removeIf(requestQueue.iterator(), new ReplaceRequestPredicate(request));
            logger.debug("[%s] add request %s, head %b", request.placementId,
                    request, first);
            if (first) {
                requestQueue.add(0, request);
            } else {
                requestQueue.add(request);
            }
        }
    }

    @Nullable
    private AdRequest pollRequest() {
        AdRequest request = null;
        for (Iterator<AdRequest> it = requestQueue.iterator(); it.hasNext(); ) {
            request = it.next();
            if (isRequestTimeReached(request.placementId)) {
                it.remove();
                logger.debug("[%s] poll request %s", request.placementId, request);
                return request;
            }
            logger.debug("[%s] skip poll request %s", request.placementId, request);
            // move to next item
            request = null;
        }

        return request;
    }

    /**
     * With no entry the answer is true. The sentinel -0x80000000 gives false until
     * markRequestTimes replaces it. A positive time still ahead of deadlineFromNow(0) gives false.
     * Zero, as set after a successful load, or any past time gives true.
     */
    private boolean isRequestTimeReached(String placementId) {
        boolean reached = true;
        CacheEntry entry = getCacheEntry(placementId, false);
        if (entry != null) {
            if (entry.getNextRequestTime() == -0x80000000) {
                reached = false;
                logger.debug("[%s] check request time for placementId, next queue processing",
                        placementId, entry.getNextRequestTime());
            } else if (entry.getNextRequestTime() > 0
                    && TimeUtil.deadlineFromNow(0)  < entry.getNextRequestTime()) {
                reached = false;
                logger.debug("[%s] check request time for placementId, next request time %d",
                        placementId, entry.getNextRequestTime());
            }
        }
        return reached;
    }

    /**
     * With the network back, sentinel times are marked and the queue runs at once. When it drops,
     * the in-flight request goes back to the head of the queue, reported DELAYED, and
     * processingRequest is cleared so the next run can start again.
     */
    @Override public void onConnectivityChanged(boolean networkAvailable, int networkType, String typeName) {
        logger.debug("onConnectivityChanged, enabled  %b, pending request %s", networkAvailable, processingRequest);
        if (networkAvailable) {
            markRequestTimes();
            scheduleProcessRequestsQueue(0);
        } else if (processingRequest != null) {
            // return to queue to process later
            enqueueRequest(processingRequest, true);
            notifyRequestStatus(processingRequest, Status.DELAYED);
            processingRequest = null;
        }
    }

    /**
     * Matches any request for the given placement id, whatever its place.
     */
    private class RemoveRequestPredicate implements Predicate<AdRequest> {
        final String placementId;
        RemoveRequestPredicate(@NonNull String placement) {
            this.placementId = placement;
        }

        @Override public boolean apply(@Nullable AdRequest input) {
            if (input != null && placementId.equals(input.getPlacementId())) {
                logger.debug("[%s] remove request %s", input.placementId, input);
                return true;
            }
            return false;
        }
    }

    /**
     * Captures the new request's place when built. A queued input matches only when it has the
     * same placement id and the very same place object; a null captured place matches nothing.
     */
    private class ReplaceRequestPredicate implements Predicate<AdRequest> {
        final Object place;
        final String placementId;

        ReplaceRequestPredicate(AdRequest request) {
            if (request.getPlaceRef() != null) {
                this.place = request.getPlaceRef().get();
            } else {
                this.place = null;
            }
            this.placementId = request.placementId;
        }

        @Override public boolean apply(@Nullable AdRequest input) {
            if (place != null && input != null) {
                if (input.placementId.equals(placementId)) {
                    Object ph = (input.getPlaceRef() != null) ? input.getPlaceRef().get() : null;
                    if (ph == place) {
                        logger.debug("[%s] replace request %s for place %s", input.placementId, input, ph);
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
