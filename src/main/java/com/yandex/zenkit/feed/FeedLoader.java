/*
 * Loads feeds on a background executor, one AsyncTask at a time, from one of four sources: two
 * cache files, a feed URL, a similar-items URL for one card, or a set-up step that first waits for
 * the uuid and the feed config. The currentTask field is the only slot, so every public load
 * method returns false without doing anything while an earlier task has not finished, and
 * cancelLoad frees the slot. Each task holds its caller's callback through a WeakReference and
 * calls it from onPostExecute on the main thread. When InitAsyncTask ends, it either puts a
 * LoadAsyncTask into the same slot or reports failure to the callback with a details Bundle.
 */
package com.yandex.zenkit.feed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.yandex.common.app.CommonAppState;
import com.yandex.common.app.threadpolicy.CommonThreadPolicyFacade;
import com.yandex.common.loaders.UrlUtils;
import com.yandex.common.loaders.topsites.TopSitesManager;
import com.yandex.common.metrica.CommonMetricaFacade;
import com.yandex.common.metrica.IMetricaCommon;
import com.yandex.common.util.Logger;
import com.yandex.zenkit.config.ZenConfigFacade;
import com.yandex.zenkit.feed.config.FeedConfig;
import com.yandex.zenkit.feed.config.FeedConfigProvider;
import com.yandex.zenkit.feed.config.IFeedConfigProvider;
import com.yandex.zenkit.utils.ServerBalancer;
import com.yandex.zenkit.utils.ZenResources;
import com.yandex.zenkit.utils.ZenUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class FeedLoader {
    private static final Logger logger = FeedController.log;

    public interface SimilarCallback {
        void onSimilarLoaded(FeedListData.Item item, Feed feed);
    }

    public interface CacheCallback {
        void onCacheLoaded(Feed mainFeed, Feed nextFeed);
    }

    public interface Callback {
        void onFeedLoaded(Feed feed, Bundle extras);
    }

    /**
     * The tasks are started with executeOnExecutor on this shared pool, not on AsyncTask's default
     * serial executor.
     */
    private final ExecutorService executor = CommonThreadPolicyFacade.EXECUTOR;

    private final FeedImageLoader imageLoader;
    private final FeedStatistics statistics;

    /**
     * This is the only in-flight task. InitAsyncTask overwrites it from its own onPostExecute with
     * the follow-up LoadAsyncTask, so isLoading stays true from set-up through to the feed load.
     */
    private AsyncTask<Void, Void, ?> currentTask;
    private final TopSitesManager topSitesManager;
    private final Context context;


    public FeedLoader(Context context, FeedStatistics statistics, FeedImageLoader imageLoader) {
        this.context = context;
        topSitesManager = CommonAppState.getInstance().getTopSitesManager();
        this.statistics = statistics;
        this.imageLoader = imageLoader;
    }

    /**
     * All four conditions must hold: a non-empty uuid, a downloaded config, a config that is not
     * an error, and image resources enabled. For example, a config whose isError() is true gives
     * false even though it was downloaded, and that case is reported later as country unsupported.
     */
    public boolean isReady() {
        boolean isInit = !TextUtils.isEmpty(ZenUtils.getUuid(context));

        IFeedConfigProvider fcp = FeedConfigProvider.getInstance(context);
        final boolean configDownloaded = fcp.getConfig() != null;
        final boolean isCountryUnsupported = configDownloaded && fcp.getConfig().isError();

        final boolean resApkGood = ZenResources.isImageEnabled(context);
        return isInit && configDownloaded && resApkGood && !isCountryUnsupported;
    }

    /**
     * Returns false and starts nothing if a task is still pending or running. The callback later
     * gets the main feed and the next feed; either can be null.
     */
    public boolean loadFromCache(File feedFile, File nextFeedFile, CacheCallback callback) {
        if (isLoading()) {
            return false;
        }

        currentTask = new CacheAsyncTask(feedFile, nextFeedFile, callback);
        currentTask.executeOnExecutor(executor);

        return true;
    }

    /**
     * Chooses between loading the feed now and running the set-up step first. The balancer is only
     * used on the set-up path. There the balancer's current URL is preferred and link is the
     * fallback; here link goes straight into buildFeedUrl.
     */
    public boolean loadWithBalancer(String link, Callback callback, ServerBalancer serverBalancer) {
        if (isLoading()) {
            return false;
        }

        if (isReady()) {
            IFeedConfigProvider fcp = FeedConfigProvider.getInstance(context);
            String url = ZenUtils.buildFeedUrl(context, link, fcp.getLbsInfo());
            // The headers map is built on the caller's thread but is changed later on the
            // background thread by updateHeaders.
            currentTask = new LoadAsyncTask(context, url, ZenUtils.createHeaders(context, topSitesManager), statistics, callback);
        } else {
            logger.debug("Metrica not initialized: schedule InitTask");
            currentTask = new InitAsyncTask(link, ZenUtils.createHeaders(context, topSitesManager), callback, serverBalancer);
        }
        currentTask.executeOnExecutor(executor);

        return true;
    }

    /**
     * Unlike loadWithBalancer, the URL is used as given and not passed through buildFeedUrl, and
     * no readiness check is made.
     */
    public boolean loadUrl(String url, Callback callback) {
        if (isLoading()) {
            return false;
        }

        currentTask = new LoadAsyncTask(context, url, ZenUtils.createHeaders(context, topSitesManager), statistics, callback);
        currentTask.executeOnExecutor(executor);

        return true;
    }

    public boolean loadSimilar(String url, FeedListData.Item item, SimilarCallback callback) {
        if (isLoading()) {
            return false;
        }

        // The item is kept by the task so the callback can tell which card the similar feed
        // belongs to.
        currentTask = new SimilarAsyncTask(url, item, ZenUtils.createHeaders(context, topSitesManager), callback);
        currentTask.executeOnExecutor(executor);
        return true;
    }

    /**
     * cancel(true) may interrupt the worker thread. A cancelled AsyncTask runs onCancelled instead
     * of onPostExecute, so the callback is not called. Clearing the slot lets a new load start at
     * once.
     */
    public void cancelLoad() {
        if (isLoading()) {
            currentTask.cancel(true);
            currentTask = null;
        }
    }

    public boolean isLoading() {
        // A task that is PENDING or RUNNING counts as loading; only FINISHED frees the slot for a
        // new one.
        return currentTask != null && currentTask.getStatus() != AsyncTask.Status.FINISHED;
    }

    private class SimilarAsyncTask extends AsyncTask<Void, Void, Feed> {
        private final String link;
        /**
         * The weak reference keeps the task from holding the callback alive. If the callback has
         * been collected by the time the result arrives, the result is dropped.
         */
        private final WeakReference<SimilarCallback> callbackRef;
        private final HashMap<String, String> headers;
        private final FeedListData.Item item;

        private SimilarAsyncTask(String link, FeedListData.Item item, HashMap<String, String> headers, SimilarCallback callback) {
            logger.debug("(loader) similar async task %s", link);
            this.link = link;
            this.item = item;
            this.headers = headers;
            this.callbackRef = new WeakReference<>(callback);
        }

        @Override
        protected Feed doInBackground(Void... params) {
            return fetchSimilar(params);
        }

        protected Feed fetchSimilar(Void... params) {
            // The headers are updated for this link on the background thread, just before the
            // request.
            ZenUtils.updateHeaders(context, headers, link);
            return UrlUtils.loadFromUrl("FeedLoader", link, false, headers, new UrlUtils.IResponseParser<Feed>() {
                @Override
                public Feed parse(final InputStream stream) throws IOException {
                    return parseFeed(stream);
                }

                // A JSON error is logged and turned into a null feed. It is not thrown, so the
                // callback still runs, with a null feed.
                public Feed parseFeed(final InputStream stream) throws IOException {
                    try {
                        logger.debug("(loader) loading similar items %s", item.getFeedItem().link);
                        return Feed.parse(stream);
                    } catch (JSONException e) {
                        logger.debug("(loader) failed to load from json");
                    }
                    return null;
                }
            });
        }

        @Override
        protected void onPostExecute(Feed feed) {
            notifyCallback(feed);
        }

        protected void notifyCallback(Feed feed) {
            // onSimilarLoaded gets the original item alongside the feed, which may be null.
            SimilarCallback callback = callbackRef.get();
            if (callback != null) {
                callback.onSimilarLoaded(item, feed);
            }
        }
    }

    private class CacheAsyncTask extends AsyncTask<Void, Void, Pair<Feed, Feed>> {
        private final WeakReference<CacheCallback> callbackRef;
        private final File feedFile;
        private final File nextFile;

        private CacheAsyncTask(File feedFile, File nextFile, CacheCallback callback) {
            logger.debug("(loader) cache async task");
            this.feedFile = feedFile;
            this.nextFile = nextFile;
            this.callbackRef = new WeakReference<>(callback);
        }

        @Override
        protected Pair<Feed, Feed> doInBackground(Void... params) {
            return loadFeeds(params);
        }

        /**
         * Both files are read inside one try block. If the main file fails, both feeds stay null
         * and the next file is never opened. If only the next file fails, the main feed is kept
         * and the next feed stays null. Any exception, not only an I/O error, is caught here.
         */
        protected Pair<Feed, Feed> loadFeeds(Void... params) {
            Feed cachedFeed = null;
            Feed cachedNexFeed = null;
            InputStream feedInput = null;
            InputStream nextFeedInput = null;

            try {
                logger.debug("(loader) loading from file");
                feedInput = new FileInputStream(feedFile);
                cachedFeed = Feed.parse(feedInput);

                nextFeedInput = new FileInputStream(nextFile);
                cachedNexFeed = Feed.parse(nextFeedInput);
            } catch (Exception e) {
                logger.debug("(loader) failed to load from file");
            } finally {
                // Both streams are closed here whether or not they were opened; closeQuietly does
                // nothing for a null stream.
                closeQuietly(feedInput);
                closeQuietly(nextFeedInput);
            }

            // The next feed is only meaningful when the main feed was loaded
            return new Pair<>(cachedFeed, cachedFeed == null ? null : cachedNexFeed);
        }

        @Override
        protected void onPostExecute(Pair<Feed, Feed> feeds) {
            notifyCallback(feeds);
        }

        protected void notifyCallback(Pair<Feed, Feed> feeds) {
            CacheCallback callback = callbackRef.get();
            if (callback != null) {
                // The pair is always non-null, so feeds.first and feeds.second are safe to read
                // even when both are null.
                callback.onCacheLoaded(feeds.first, feeds.second);
            }
        }

        /**
         * A failed close is ignored, so a close error cannot hide a feed that was already parsed.
         */
        private void closeQuietly(Closeable c) {
            if (c == null) {
                return;
            }

            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    private class LoadAsyncTask extends AsyncTask<Void, Void, Feed> {
        private final String link;
        private final WeakReference<Callback> callbackRef;
        private final HashMap<String, String> headers;
        private final FeedStatistics statistics;
        private final Context context;

        private LoadAsyncTask(Context context, String link, HashMap<String, String> headers, FeedStatistics statistics, Callback callback) {
            logger.debug("(loader) load async task %s", link);
            this.link = link;
            this.context = context;
            this.headers = headers;
            this.statistics = statistics;
            this.callbackRef = new WeakReference<>(callback);
        }

        @Override
        protected Feed doInBackground(Void... params) {
            return fetchFeed(params);
        }

        protected Feed fetchFeed(Void... params) {
            // The statistics get a copy of the headers made before updateHeaders changes them, so
            // they see the headers as built by the loader.
            statistics.pushStats(context, new HashMap<>(headers));

            ZenUtils.updateHeaders(context, headers, link);

            Feed feed = null;
            // Cancelling between the stats push and the request skips the network call, and null
            // is returned.
            if (!isCancelled()) {
                feed = UrlUtils.loadFromUrl("FeedLoader", link, false, headers, new UrlUtils.IResponseParser<Feed>() {
                    @Override
                    public Feed parse(final InputStream stream) throws IOException {
                        return parseFeed(stream);
                    }

                    public Feed parseFeed(final InputStream stream) throws IOException {
                        try {
                            logger.debug("(loader) loading from URL %s", link);
                            return Feed.parse(stream);
                        } catch (JSONException e) {
                            logger.debug("(loader) failed to load from json");
                        }
                        return null;
                    }
                });

                // Images are preloaded for the first min(getCardCacheSize(), item count) items,
                // skipping null or empty image URLs. For example, a cache size of 3 with 5 items
                // fetches the images of items 0 to 2. The loads are synchronous, so the callback
                // runs only after they finish.
                if (feed != null && feed.hasItems()) {
                    List<Feed.Item> items = feed.getItems();

                    int preLoadingImagesCount = ZenConfigFacade.getCardCacheSize();
                    for (int i = 0; i < preLoadingImagesCount && i < items.size(); i++) {
                        final String imageUrl = items.get(i).image;
                        if (imageUrl != null && !imageUrl.isEmpty()) {
                            logger.debug("(loader) preload image from URL %s", imageUrl);
                            imageLoader.getBitmapSync(imageUrl);
                        }
                    }
                }
            }

            return feed;
        }

        @Override
        protected void onPostExecute(Feed feed) {
            notifyCallback(feed);
        }

        protected void notifyCallback(Feed feed) {
            Callback callback = callbackRef.get();
            if (callback != null) {
                // Extras are always null on this path; only InitAsyncTask passes a Bundle.
                callback.onFeedLoaded(feed, null);
            }
        }
    }

    /**
     * Acts as the listener for both the uuid and the config. Each latch lets the background thread
     * block until the matching notification comes or 30 seconds pass.
     */
    private class InitAsyncTask extends AsyncTask<Void, Void, Feed> implements IMetricaCommon.IUuidListener,
        IFeedConfigProvider.ConfigListener {
        private final WeakReference<Callback> callbackRef;
        /**
         * Each latch has a count of one, so the first notification, success or error, releases the
         * wait; later ones have no effect.
         */
        private final CountDownLatch uuidLatch = new CountDownLatch(1);
        private final CountDownLatch configLatch = new CountDownLatch(1);
        private final String baseUrl;
        private final HashMap<String, String> headers;
        /**
         * Set when image resources were still off after the config arrived. finishInit then also
         * needs layout resources before it loads the feed.
         */
        private boolean needsResources;
        ServerBalancer balancer;

        private InitAsyncTask(String baseUrl, HashMap<String, String> headers, Callback callback, ServerBalancer balancer) {
            logger.debug("(loader) init async task");
            this.baseUrl = baseUrl;
            this.headers = headers;
            this.callbackRef = new WeakReference<>(callback);
            this.balancer = balancer;
        }

        @Override
        protected void onPreExecute() {
            // The listener is registered on the main thread before doInBackground starts, so a
            // uuid that arrives while the task is queued still releases the latch.
            CommonMetricaFacade.addUuidListener(this);

            super.onPreExecute();
        }

        @Override
        protected Feed doInBackground(Void... params) {
            return initialize(params);
        }

        protected Feed initialize(Void... params) {
            // If the uuid is missing and a known error reason already exists, the task gives up at
            // once instead of waiting.
            if (TextUtils.isEmpty(ZenUtils.getUuid(context))) {
                IMetricaCommon.UuidErrorReason reason = CommonMetricaFacade.getUuidErrorReason();
                if (reason != null) {
                    logger.debug("InitAsyncTask metrica has error: %s", reason.toString());
                    return null;
                }

                // Wait for the uuid listener to be notified
                try {
                    logger.debug("InitAsyncTask start wait >>>>");
                    // The result of await is ignored: on a timeout or an interrupt the code goes
                    // on, and the uuid is checked again just below.
                    uuidLatch.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    logger.error("InitAsyncTask wait error", e);
                } finally {
                    logger.debug("InitAsyncTask end wait<<<<");
                }
            } else {
                logger.debug("InitAsyncTask: already init in bg");
            }

            // The config step runs only once a uuid exists; without one, finishInit reports the
            // missing uuid.
            if (!TextUtils.isEmpty(ZenUtils.getUuid(context))) {
                IFeedConfigProvider fc = FeedConfigProvider.getInstance(context);
                if (fc.getConfig() == null) {
                    // The listener is added before refresh so that a quick reply cannot be missed
                    // before the wait starts.
                    fc.addListener(this);
                    fc.refresh(true);
                    try {
                        logger.debug("InitAsyncTask start wait config >>>>");
                        configLatch.await(30, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        logger.error("InitAsyncTask wait config error", e);
                    } finally {
                        logger.debug("InitAsyncTask end wait config<<<<");
                    }
                } else {
                    logger.debug("InitAsyncTask: already init in bg (config)");
                }

                if (fc.getConfig() != null) {
                    if (!ZenResources.isImageEnabled(context)) {
                        needsResources = true;
                        ZenResources.isTextEnabled(context);
                    } else {
                        logger.debug("InitAsyncTask: already init in bg (res apk)");
                    }
                }
            }

            // Always returns null. The background work only gets the uuid, the config and the
            // resources ready, and finishInit then decides what happens next from the shared
            // state.
            return null;
        }

        @Override
        protected void onPostExecute(Feed feed) {
            finishInit(feed);
        }

        protected void finishInit(Feed feed) {
            // Both listeners are removed before deciding, so later notifications no longer reach
            // this finished task.
            CommonMetricaFacade.removeUuidListener(this);

            IFeedConfigProvider fcp = FeedConfigProvider.getInstance(context);
            fcp.removeListener(this);

            // Layout resources matter only when image resources were missing during set-up;
            // otherwise the check passes.
            final boolean hasLayoutResources = !needsResources || ZenResources.isLayoutEnabled(context);
            if (FeedLoader.this.isReady() && hasLayoutResources) {
                logger.debug("InitAsyncTask: Schedule load task after init");
                // The balancer's current URL is preferred; baseUrl is used only when it returns
                // null.
                String link = balancer.getCurrentUrl();
                if (link == null) {
                    link = baseUrl;
                }
                String url = ZenUtils.buildFeedUrl(context, link, fcp.getLbsInfo());
                Callback callback = callbackRef.get();
                // If the callback has been collected, no load is scheduled and the slot keeps this
                // finished task, so isLoading is false.
                if (callback != null) {
                    // The set-up headers are reused, and the new task replaces this one in the
                    // loader's single slot.
                    currentTask = new LoadAsyncTask(context, url, headers, statistics, callback);
                    currentTask.executeOnExecutor(executor);
                }
            } else {
                boolean isUuidReady = !TextUtils.isEmpty(ZenUtils.getUuid(context));
                FeedConfig config = fcp.getConfig();
                boolean configDownloaded = config != null;
                boolean unsupported = configDownloaded && config.isError();

                // The message names the first missing piece, checked in this order: uuid, config,
                // supported country, resources.
                logger.debug(isUuidReady ? configDownloaded
                    ? unsupported
                        ? "InitAsyncTask: country unsupported"
                        : "InitAsyncTask: failed to load resources"
                    : "InitAsyncTask: failed to get config"
                    : "InitAsyncTask: failed to get uuid");
                // prepareContext runs only when layout resources are missing.
                if (!hasLayoutResources) {
                    ZenResources.prepareContext(context);
                }

                Callback callback = callbackRef.get();
                Bundle errorDetails = new Bundle();
                // The Bundle is empty unless the country is unsupported; then it holds the
                // COUNTRY_UNSUPPORTED flag and the config's error message.
                if (unsupported) {
                    errorDetails.putBoolean("COUNTRY_UNSUPPORTED", true);
                    errorDetails.putString("ERROR_MESSAGE", config.getErrorMessage());
                }

                if (callback != null) {
                    callback.onFeedLoaded(null, errorDetails);
                }
            }
        }

        @Override
        public void onUuidReceived() {
            // Both outcomes release the wait, because the background thread checks the uuid itself
            // afterwards.
            uuidLatch.countDown();
        }

        @Override
        public void onUuidError(IMetricaCommon.UuidErrorReason reason) {
            uuidLatch.countDown();
        }

        @Override
        public void onConfigLoaded(FeedConfig config, boolean successful) {
            // The latch is released whatever the value of successful, because the background
            // thread then reads the config directly.
            configLatch.countDown();
        }

        @Override
        public void onFailure() {
            configLatch.countDown();
        }
    }
}
