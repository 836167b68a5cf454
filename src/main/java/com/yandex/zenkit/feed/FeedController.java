/*
 * Owns the single feed of the process: initialize builds it once from the application context, and
 * the constructor wires the loaders, reporters, server balancer and config, then starts reading
 * the cached feed. Loading runs as loadCache, then loadNew when there is no cache or it has
 * expired, then loadNext for further pages. Each callback updates feed, nextFeed and feedListData,
 * and moves state through setState. setState refreshes the list and tells every Listener, so views
 * redraw from getState and getFeedListData. Card taps, shows and feedback go out through
 * reportLink and reportEvent, and links open through openUrl.
 */
package com.yandex.zenkit.feed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.yandex.common.app.CommonAppState;
import com.yandex.common.app.threadpolicy.CommonThreadPolicyFacade;
import com.yandex.common.loaders.UrlUtils;
import com.yandex.common.loaders.images.AsyncImage;
import com.yandex.common.util.Logger;
import com.yandex.common.util.UniNotifier;
import com.yandex.zenkit.ZenAdsOpenHandler;
import com.yandex.zenkit.ZenCardOpenHandler;
import com.yandex.zenkit.ZenServicePageOpenHandler;
import com.yandex.zenkit.ZenTeaser;
import com.yandex.zenkit.ZenTeasers;
import com.yandex.zenkit.ZenTeasersListener;
import com.yandex.zenkit.ZenUpButtonHandler;
import com.yandex.zenkit.auth.ZenAuth;
import com.yandex.zenkit.config.ZenConfigFacade;
import com.yandex.zenkit.config.feedmode.FeedMode;
import com.yandex.zenkit.experiments.ExperimentManager;
import com.yandex.zenkit.feed.config.FeedConfig;
import com.yandex.zenkit.feed.config.FeedConfigProvider;
import com.yandex.zenkit.feed.config.IFeedConfigProvider;
import com.yandex.zenkit.feed.views.CardOpenAnim;
import com.yandex.zenkit.feed.views.CardType;
import com.yandex.zenkit.feed.views.CardView;
import com.yandex.zenkit.utils.MetricaUtils;
import com.yandex.zenkit.utils.ServerBalancer;
import com.yandex.zenkit.utils.ZenResources;
import com.yandex.zenkit.utils.ZenUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The zen feed of the process, one for every view that shows it: it loads the feed (from the cache
 * first, then from the server that the config names), keeps its cards and their state (front,
 * disliked, blocked), reports what the user sees and does to the feed's statistics links, and
 * tells its views of every change. Everything runs on the main thread; loading goes through
 * FeedLoader's background tasks.
 */
public class FeedController implements CardOpenAnim.Callback {

    public static final Logger log = Logger.create("ZenFeed");

    public interface Listener {
        void onStateChanged(FeedController feed);
    }

    public interface NetListener {
        void onNetworkChanged(boolean online);
    }

    /** Opens a page inside the feed's view (ZenTopView's browsing mode). */
    public interface WebViewer {
        void loadUrl(String url);
    }

    /**
     * Assigned only in initialize and never cleared in this class, so every caller of getInstance
     * shares one controller.
     */
    private static FeedController instance;

    private final Context context;
    /**
     * The list every view reads: setFeed replaces it with a new first page, appendFeed adds later
     * pages, and insertFeedAfter adds similar cards after the card that asked for them.
     */
    private final FeedListData feedListData = new FeedListData();
    /**
     * Card and teaser images are loaded as JPEG, while logos and menu icons use the PNG loader
     * below.
     */
    private final FeedImageLoader imageLoader;
    private final FeedImageLoader logoLoader;
    /**
     * Gathers events for the bulk report. Its link follows the bulk link of the latest page, and
     * bulkReporter sends what it holds when the feed is hidden.
     */
    private final FeedStatistics statistics = new FeedStatistics("zen_statistics");
    private final FeedLoader loader;
    private final FeedReporter reporter;
    private final FeedReporter2 bulkReporter;
    private final ServerBalancer serverBalancer;
    private final ExperimentManager experimentManager;
    private final ZenAdsAggregator adsAggregator;
    private final VideoController videoController;
    /**
     * Both files live in the cache directory. saveFeeds writes them in the background, and
     * loadCache reads them back when the controller is made.
     */
    private final File feedFile;
    private final File nextFeedFile;

    private final UniNotifier<Listener> listeners = new UniNotifier<>();
    private final UniNotifier<NetListener> netListeners = new UniNotifier<>();
    private final UniNotifier<WebViewer> webViewers = new UniNotifier<>();
    private final UniNotifier<ZenTeasersListener> teasersListeners = new UniNotifier<>();
    private final FeedLifecycleCallbacks lifecycleCallbacks = new FeedLifecycleCallbacks();
    /**
     * Used to post work back onto the main looper, such as the reload that follows a cache read.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Starts IDLE, but the constructor's loadCache moves it to LOADING_CACHE at once.
     */
    private FeedState state = FeedState.IDLE;
    /**
     * Set only when the server reports the country as unsupported, and read by views in the
     * ERROR_CONFIG state.
     */
    private String errorMessage;
    /**
     * feed is the first page and nextFeed the last page loaded after it; both are null until a
     * load succeeds, and loadNext follows nextFeed's more link when there is one.
     */
    private Feed feed;
    private Feed nextFeed;
    /**
     * Dropped on every new feed; refreshOnboarding or the first source choice makes a new one.
     */
    private FeedOnboarder onboarder;
    /**
     * Starts empty, so addTeasersListener has a list to return even before any feed loads.
     */
    private Teasers teasers = new Teasers(Collections.<FeedListData.Item>emptyList());
    /**
     * Read once in the constructor, then kept current by networkReceiver through setOnline.
     */
    private boolean online;
    /**
     * isSessionActive needs both flags: shown follows show and hide, and resumed follows resume
     * and pause.
     */
    private boolean shown;
    private boolean resumed;
    private ZenTopView view;
    private ZenMenuItem[] menuItems;
    private ZenCardOpenHandler cardOpenHandler;
    private ZenUpButtonHandler upButtonHandler;
    private ZenServicePageOpenHandler servicePageOpenHandler;

    /** The card first on screen when the feed view was last unbound, for FeedView.restoreScroll. */
    int savedScrollPosition;

    /** Opens the card that was tapped (the card view, or a view tagged with its item). */
    public final View.OnClickListener openCardController = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The item comes from a CardView, or from a view tagged with an item; taps on any
            // other view do nothing.
            FeedListData.Item item = v instanceof CardView ? ((CardView) v).getItem()
                    : v.getTag() instanceof FeedListData.Item ? (FeedListData.Item) v.getTag() : null;
            if (item == null) {
                return;
            }
            // The click is reported before the card opens, so it counts whichever path opens it.
            reportLink(item.getStatistics().click);
            reportEvent("click", item.getStatEvents().click);
            MetricaUtils.reportItemClick(item);
            FeedMode mode = ZenConfigFacade.getFeedMode();
            // The animation covers the feed until the opened page's activity comes up.
            if (mode.isCardOpenAnimated() && !ZenConfigFacade.isOpenCardInWebView()) {
                // The controller is passed as the animation's callback, whose onCardOpened opens
                // the link.
                CardOpenAnim anim = mode.getCardOpenAnimStarter().start(item, v, FeedController.this);
                if (anim != null) {
                    // The animation is registered for lifecycle calls so it hears pause, resume,
                    // show and hide; releaseLifecycleCallback removes it.
                    lifecycleCallbacks.addListener(anim);
                }
            } else {
                onCardOpened(item);
            }
        }
    };

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every connectivity broadcast reads the active network again; setOnline ignores a
            // value that hasn't changed.
            setOnline(isNetworkAvailable());
        }
    };

    /** A field: the loader's cache task holds its callback only weakly. */
    private final FeedLoader.CacheCallback cacheCallback = new FeedLoader.CacheCallback() {
        @Override
        public void onCacheLoaded(Feed mainFeed, Feed next) {
            // A null main feed means there was no cache to show.
            if (mainFeed != null) {
                applyFeed(mainFeed);
                if (next != null) {
                    nextFeed = next;
                    // The next page is appended only after applyFeed, because setFeed replaces the
                    // whole list.
                    feedListData.appendFeed(next, ZenConfigFacade.getFeedMode().getFilter());
                }
                setState(FeedState.LOADED);
            }
            // An expired cache is still shown, and a new feed is asked for behind it.
            if (mainFeed == null || isExpired(mainFeed)) {
                // Set without notifying listeners. The posted loadNew reports LOADING_NEW when it
                // starts, and if it can't start, IDLE lets show try again.
                state = FeedState.IDLE;
                // Posted: the cache task counts as loading until this callback returns.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadNew();
                    }
                });
            }
        }
    };

    private final FeedLoader.Callback newFeedCallback = new FeedLoader.Callback() {
        @Override
        public void onFeedLoaded(Feed loaded, Bundle extras) {
            if (loaded != null) {
                log.debug("(controller) new feed %s", loaded);
                MetricaUtils.reportFeedExport();
                applyFeed(loaded);
                // The new feed replaces the whole list, so pages loaded after the old feed no
                // longer apply; saveFeeds then deletes the next-page file.
                nextFeed = null;
                saveFeeds();
                // A feed with no items but a welcome or onboarding shows WELCOME; a feed with
                // items, or with neither of those, shows LOADED.
                setState(!loaded.hasItems() && (loaded.hasWelcome() || loaded.hasOnboarding())
                        ? FeedState.WELCOME : FeedState.LOADED);
            } else if (extras != null && extras.getBoolean("COUNTRY_UNSUPPORTED")) {
                errorMessage = extras.getString("ERROR_MESSAGE");
                setState(FeedState.ERROR_CONFIG);
            } else {
                // Both states are retried by setOnline once the network comes back.
                setState(online ? FeedState.ERROR_NEW : FeedState.NONET_NEW);
            }
        }
    };

    private final FeedLoader.Callback nextFeedCallback = new FeedLoader.Callback() {
        @Override
        public void onFeedLoaded(Feed loaded, Bundle extras) {
            if (loaded != null) {
                MetricaUtils.reportFeedMore();
                // The new page becomes the last page, so the next loadNext follows its more link.
                nextFeed = loaded;
                feedListData.appendFeed(loaded, ZenConfigFacade.getFeedMode().getFilter());
                statistics.setLink(loaded.getBulkLink());
                saveFeeds();
                setState(FeedState.LOADED);
            } else {
                // setOnline does not retry these states; another page is asked for only when
                // loadNext is called again.
                setState(online ? FeedState.ERROR_PREV : FeedState.NONET_PREV);
            }
        }
    };

    private final FeedLoader.SimilarCallback similarCallback = new FeedLoader.SimilarCallback() {
        @Override
        public void onSimilarLoaded(FeedListData.Item item, Feed similar) {
            if (similar != null) {
                // The similar cards go right after the card that had the link. The state itself
                // doesn't change, so only listeners are told.
                feedListData.insertFeedAfter(similar, ZenConfigFacade.getFeedMode().getFilter(), item);
                notifyStateChanged();
            }
        }
    };

    private final IFeedConfigProvider.ConfigListener configListener = new IFeedConfigProvider.ConfigListener() {
        @Override
        public void onFailure() {
        }

        @Override
        public void onConfigLoaded(FeedConfig config, boolean changed) {
            // A config that reports an error leaves the balancer's current urls in place.
            if (!config.isError()) {
                serverBalancer.updateUrls(config.getUrls(), config.getFallbackUrl(), config.getReferers());
            }
        }
    };

    /**
     * Later calls do nothing, whatever context they pass.
     */
    public static void initialize(Context context) {
        if (instance == null) {
            // The application context is kept, so no activity is held by the process-wide
            // instance.
            instance = new FeedController(context.getApplicationContext());
            // The launch report carries the experiments, which it reads through the instance.
            MetricaUtils.reportLaunch(ZenConfigFacade.getZenClid());
        }
    }

    public static FeedController getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Zen is not initialized");
        }
        return instance;
    }

    private FeedController(Context context) {
        this.context = context;
        imageLoader = FeedImageLoader.createJpegLoader(context);
        logoLoader = FeedImageLoader.createPngLoader(context);
        loader = new FeedLoader(context, statistics, imageLoader);
        reporter = new FeedReporter(context);
        bulkReporter = new FeedReporter2(context, statistics);
        experimentManager = new ExperimentManager(
                context.getSharedPreferences(CommonAppState.getPrefsName(), Context.MODE_PRIVATE));
        serverBalancer = new ServerBalancer(context, new ServerBalancer.Listener() {
            @Override
            public void onUrlBlacklisted(String newUrl) {
                log.debug("(controller) server changed to %s", newUrl);
            }
        });
        adsAggregator = new ZenAdsAggregator(context);
        videoController = new VideoController(context);
        feedFile = new File(context.getCacheDir(), "zen_feed.json");
        nextFeedFile = new File(context.getCacheDir(), "zen_feed_next.json");

        // The listener is registered first and then given the config already on hand, so the
        // balancer has urls before the first loadNew.
        IFeedConfigProvider configProvider = FeedConfigProvider.getInstance(context);
        configProvider.addListener(configListener);
        if (configProvider.getConfig() != null) {
            configListener.onConfigLoaded(configProvider.getConfig(), false);
        }

        // The state is read before the receiver is registered, so online is set even before the
        // first broadcast arrives.
        online = isNetworkAvailable();
        context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // reporter is a NetListener, and addNetListener tells it the current state at once.
        addNetListener(reporter);
        // The cache load comes last, after every loader, reporter and file it uses has been built.
        loadCache();
    }

    //region Feed loading

    private void loadCache() {
        setState(FeedState.LOADING_CACHE);
        // When the loader does not start the cache task, state returns to IDLE, so show asks for a
        // new feed.
        boolean started = loader.loadFromCache(feedFile, nextFeedFile, cacheCallback);
        if (!started) {
            setState(FeedState.IDLE);
        }
    }

    /** Asks the server for a new feed, unless one is loading already. */
    public void loadNew() {
        // Only one load runs at a time, and a running cache, next-page or new-feed load makes this
        // a no-op.
        if (loader.isLoading()) {
            return;
        }
        String link = serverBalancer.getCurrentUrl();
        // With no url from the balancer, the base url built from the config's location info is
        // used.
        if (link == null) {
            link = ZenUtils.getZenBaseUrl(FeedConfigProvider.getInstance(context).getLbsInfo());
        }
        if (loader.loadWithBalancer(link, newFeedCallback, serverBalancer)) {
            // State changes only when the load actually starts; offline, it is still started but
            // reports NONET_NEW.
            setState(online ? FeedState.LOADING_NEW : FeedState.NONET_NEW);
        }
    }

    /** Asks for the next page of the feed, when the last page names one. */
    void loadNext() {
        // The last page is nextFeed when one was loaded, else the first feed.
        Feed last = nextFeed != null ? nextFeed : feed;
        // Each condition returns quietly: no page yet, no more link, a load already running,
        // paging switched off, or no network.
        if (last == null || TextUtils.isEmpty(last.getMoreLink()) || loader.isLoading()
                || !ZenConfigFacade.getFeedMode().isPagingEnabled() || !online) {
            return;
        }
        if (loader.loadUrl(last.getMoreLink(), nextFeedCallback)) {
            setState(FeedState.LOADING_PREV);
        }
    }

    private void applyFeed(Feed loaded) {
        feed = loaded;
        FeedMode mode = ZenConfigFacade.getFeedMode();
        // The feed mode's filter is passed for both filter arguments.
        feedListData.setFeed(loaded, mode.getFilter(), mode.getFilter());
        statistics.setLink(loaded.getBulkLink());
        Feed.Menu menu = loaded.getMenu();
        if (menu != null) {
            // The menu shows each item's icon, and the signed-in user's avatar, as they load.
            logoLoader.loadImage(menu.auth.icon, menu.auth.image);
            for (Feed.MenuItem item : menu.itemsByName.values()) {
                logoLoader.loadImage(item.icon, item.image);
            }
        }
        // Onboarding reports belong to the old feed, so its onboarder is dropped.
        onboarder = null;
        // Teasers are rebuilt from the new list, and every teasers listener gets them.
        teasers = new Teasers(contentItems());
        for (ZenTeasersListener listener : teasersListeners) {
            listener.onTeasersLoaded(teasers);
        }
    }

    private boolean isExpired(Feed cached) {
        // A feed's own lifetime wins, else the configured reload timeout applies. For example,
        // with lifetime 0, a timeout of 3600000 and a feed loaded 7200000 ms ago, 7200000 >
        // 3600000 means it has expired. When both values are 0 or less, every feed counts as
        // expired.
        long lifetime = cached.getLifetime() > 0 ? cached.getLifetime() : ZenConfigFacade.getFeedReloadTimeout();
        return lifetime <= 0 || System.currentTimeMillis() - cached.getLoadTime() > lifetime;
    }

    private void saveFeeds() {
        // The references are copied on the main thread, so the background task writes the pair as
        // it stood at this call.
        final Feed main = feed;
        final Feed next = nextFeed;
        CommonThreadPolicyFacade.backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                writeFeed(main, feedFile);
                if (next != null) {
                    writeFeed(next, nextFeedFile);
                } else {
                    // With no next page, the old next-page file is deleted so the cache doesn't
                    // restore a page from an earlier feed.
                    nextFeedFile.delete();
                }
            }
        });
    }

    private static void writeFeed(Feed toWrite, File file) {
        try {
            // The stream is closed in finally; any failure, including one from close, is logged
            // and does not reach the caller.
            OutputStream out = new FileOutputStream(file);
            try {
                Feed.write(toWrite, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            log.error("(controller) failed to cache the feed", e);
        }
    }

    //endregion

    //region State

    public Context getContext() {
        return context;
    }

    public FeedState getState() {
        return state;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** True when there are cards to show. */
    public boolean isSeenData() {
        return feedListData.getVisibleCount() > 0;
    }

    public Feed.Welcome getWelcome() {
        return feed != null ? feed.getWelcome() : null;
    }

    public Feed.Onboarding getOnboardingInfo() {
        return feed != null ? feed.getOnboarding() : null;
    }

    public Feed.Menu getMenu() {
        return feed != null ? feed.getMenu() : null;
    }

    public FeedListData getFeedListData() {
        return feedListData;
    }

    public FeedImageLoader getImageLoader() {
        return imageLoader;
    }

    public FeedImageLoader getLogoLoader() {
        return logoLoader;
    }

    public ZenAdsAggregator getAdsAggregator() {
        return adsAggregator;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public ExperimentManager getExperimentManager() {
        return experimentManager;
    }

    /** The feed is on screen and its host is running, so what the user sees counts as shown. */
    public boolean isSessionActive() {
        return shown && resumed;
    }

    private void setState(FeedState newState) {
        // Listeners are notified even when the state is unchanged, so a new page appended while
        // already LOADED still redraws the views.
        if (state != newState) {
            log.debug("(controller) state %s -> %s", state, newState);
            state = newState;
        }
        notifyStateChanged();
    }

    private void notifyStateChanged() {
        // The list is refreshed before listeners are told, so they read the updated data.
        feedListData.refresh();
        for (Listener listener : listeners) {
            listener.onStateChanged(this);
        }
    }

    private void setOnline(boolean online) {
        if (this.online != online) {
            this.online = online;
            for (NetListener listener : netListeners) {
                listener.onNetworkChanged(online);
            }
            // Only failures of a new-feed load are retried automatically; next-page failures wait
            // for loadNext.
            if (online && (state == FeedState.NONET_NEW || state == FeedState.ERROR_NEW)) {
                loadNew();
            }
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    //endregion

    //region Listeners and host

    public void addListener(Listener listener) {
        listeners.addListener(listener);
    }

    void removeListener(Listener listener) {
        listeners.removeListener(listener);
    }

    /** The listener is told the current network state at once. */
    public void addNetListener(NetListener listener) {
        netListeners.addListener(listener);
        listener.onNetworkChanged(online);
    }

    public void removeNetListener(NetListener listener) {
        netListeners.removeListener(listener);
    }

    public void addWebViewer(WebViewer webViewer) {
        webViewers.addListener(webViewer);
    }

    public void removeWebViewer(WebViewer webViewer) {
        webViewers.removeListener(webViewer);
    }

    public void addLifecycleCallback(IFeedLifecycleCallback callback) {
        lifecycleCallbacks.addListener(callback);
    }

    public void removeLifecycleCallback(IFeedLifecycleCallback callback) {
        lifecycleCallbacks.removeListener(callback);
    }

    /** Returns the teasers loaded so far; the listener is told of each new feed's. */
    public ZenTeasers addTeasersListener(ZenTeasersListener listener) {
        teasersListeners.addListener(listener);
        return teasers;
    }

    public void removeTeasersListener(ZenTeasersListener listener) {
        teasersListeners.removeListener(listener);
    }

    public void setView(ZenTopView view) {
        this.view = view;
    }

    public void setMenuItems(ZenMenuItem[] menuItems) {
        this.menuItems = menuItems;
    }

    public void setAdsOpenHandler(ZenAdsOpenHandler handler) {
        adsAggregator.setOpenHandler(handler);
    }

    public void setCardOpenHandler(ZenCardOpenHandler handler) {
        this.cardOpenHandler = handler;
    }

    public void setUpButtonHandler(ZenUpButtonHandler handler) {
        this.upButtonHandler = handler;
    }

    public void setServicePageOpenHandler(ZenServicePageOpenHandler handler) {
        this.servicePageOpenHandler = handler;
    }

    public void pause() {
        resumed = false;
        imageLoader.pause();
        lifecycleCallbacks.onPause();
    }

    /** A feed older than its lifetime is reloaded when the host comes back. */
    public void resume() {
        resumed = true;
        imageLoader.resume();
        lifecycleCallbacks.onResume();
        // Reloads only from LOADED, so an expired feed is not reloaded in the middle of a load or
        // from an error state.
        if (feed != null && isExpired(feed) && state == FeedState.LOADED) {
            loadNew();
        }
    }

    public void show() {
        shown = true;
        lifecycleCallbacks.onShow();
        // IDLE means either that nothing was loaded or that the cache read could not start a
        // reload.
        if (state == FeedState.IDLE) {
            loadNew();
        }
    }

    /** Hiding the feed sends the statistics gathered while it was shown. */
    public void hide() {
        shown = false;
        lifecycleCallbacks.onHide();
        videoController.stopPlaying();
        bulkReporter.reportBulk();
    }

    //endregion

    //region Cards

    public CardType getCardType(FeedListData.Item item) {
        // The order matters: helper cards come first, then feedback modes. A disliked or blocked
        // card shows its feedback card whatever its content type.
        if (item.getHelperId() != 0) {
            return CardType.HELPER;
        }
        if (item.mode == FeedListData.Item.Mode.Less) {
            return CardType.FEEDBACK_LESS;
        }
        if (item.mode == FeedListData.Item.Mode.Block) {
            return CardType.FEEDBACK_BLOCK;
        }
        Feed.Item feedItem = item.getFeedItem();
        // With images switched off, image cards fall back to text cards.
        boolean hasImage = ZenConfigFacade.isImagesEnabled() && !TextUtils.isEmpty(feedItem.image);
        switch (feedItem.type) {
            case "":
                return CardType.EMPTY;
            case "card":
                // A card with a video id is a video card, whether or not it has an image.
                if (!TextUtils.isEmpty(feedItem.video.id)) {
                    return CardType.VIDEO;
                }
                return hasImage ? CardType.CONTENT_COMPLEX : CardType.CONTENT_TEXT;
            case "card_with_image":
                return hasImage ? CardType.CONTENT_IMAGE : CardType.CONTENT_TEXT;
            case "small_card":
                return CardType.SIMILAR;
            case "small_auth":
                return ZenAuth.getImpl().isAuthorized() && !ZenAuth.getImpl().checkLogin(context)
                        ? CardType.AUTH_MINI : CardType.HIDDEN;
            case "iceboarding-welcome":
                return CardType.ICEBOARD_WELCOME;
            case "iceboarding-grid":
                return CardType.ICEBOARD_GRID;
            case "ad":
                return getAdCardType(item);
            // Unknown item types are hidden rather than rejected.
            default:
                return CardType.HIDDEN;
        }
    }

    /** An ad card shows the first of its providers that has ads loaded; none hides the card. */
    private CardType getAdCardType(FeedListData.Item item) {
        if (!ZenConfigFacade.isAdsEnabled()) {
            return CardType.HIDDEN;
        }
        for (Feed.ProviderData provider : item.getProviders()) {
            // Providers are tried in the item's order, and one without loaded ads is skipped.
            if (adsAggregator.getNativeAds(provider.provider, item) == null) {
                continue;
            }
            switch (provider.provider) {
                case "direct":
                    return CardType.AD_DIRECT;
                case "admob":
                    return CardType.AD_ADMOB;
                case "admob_banner":
                    return CardType.AD_ADMOB_BANNER;
                case "facebook":
                    return CardType.AD_FACEBOOK;
                // A provider with ads but an unknown name is skipped, and the next provider is
                // tried.
                default:
                    break;
            }
        }
        return CardType.HIDDEN;
    }

    /** A card counts as peeked only when its item has a link to tell it to. */
    public boolean shouldTrackPeek(FeedListData.Item item) {
        return !TextUtils.isEmpty(item.getStatistics().shortShow);
    }

    public void onItemShown(FeedListData.Item item) {
        // The flag makes the show report happen once per item, however often the card comes back
        // on screen.
        if (!item.showReported) {
            item.showReported = true;
            reportLink(item.getStatistics().show);
            reportEvent("show", item.getStatEvents().show);
            MetricaUtils.reportItemShow(item);
            // Similar cards are fetched once, on the first show, and only when prefetch is
            // enabled.
            if (!TextUtils.isEmpty(item.getSimilar().link) && ZenConfigFacade.isFeedPrefetch()) {
                loader.loadSimilar(item.getSimilar().link, item, similarCallback);
            }
        }
    }

    public void onItemPeeked(FeedListData.Item item) {
        if (!item.peekReported) {
            item.peekReported = true;
            reportLink(item.getStatistics().shortShow);
            reportEvent("short_show", item.getStatEvents().shortShow);
        }
    }

    /** A card has no menu of its own, so a long tap is left to the system. */
    public boolean onItemLongClick(FeedListData.Item item) {
        return false;
    }

    /** The like button toggles the like (kept in the item's isLoading, as the card reads it). */
    public void onFeedbackMore(FeedListData.Item item) {
        // The flag is flipped first, and the report follows the new value: false to true reports
        // the like, true to false reports its cancel.
        item.isLoading = !item.isLoading;
        Feed.Item feedItem = item.getFeedItem();
        if (item.isLoading) {
            reportLink(feedItem.moreFeedback.stat);
            reportEvent("feedback_more", item.getStatEvents().feedbackMore);
            MetricaUtils.reportLike();
        } else {
            reportLink(feedItem.cancelMoreFeedback.stat);
            reportEvent("feedback_cancel_more", item.getStatEvents().feedbackCancelMore);
            MetricaUtils.reportCancelLike();
        }
    }

    public void onFeedbackLess(FeedListData.Item item) {
        reportLink(item.getFeedItem().lessFeedback.stat);
        reportEvent("feedback_less", item.getStatEvents().feedbackLess);
        MetricaUtils.reportDislike();
    }

    /** The disliked card, faded out, turns into its "less" card. */
    public void onCardHidden(FeedListData.Item item) {
        setItemMode(item, FeedListData.Item.Mode.Less, FeedListData.Item.Trans.FrontToLess);
    }

    /** Cancels the dislike. */
    public void setItemFront(FeedListData.Item item) {
        reportLink(item.getFeedItem().cancelLessFeedback.stat);
        reportEvent("feedback_cancel_less", item.getStatEvents().feedbackCancelLess);
        MetricaUtils.reportCancelDislike();
        setItemMode(item, FeedListData.Item.Mode.Front, FeedListData.Item.Trans.LessToFront);
    }

    /** Blocks the card's source. */
    public void setItemBlock(FeedListData.Item item) {
        reportLink(item.getFeedItem().blockFeedback.stat);
        reportEvent("feedback_block", item.getStatEvents().feedbackBlock);
        MetricaUtils.reportBlock();
        setItemMode(item, FeedListData.Item.Mode.Block, FeedListData.Item.Trans.LessToBlock);
    }

    /** Cancels the block, back to the "less" card. */
    public void restoreItemFromBlock(FeedListData.Item item) {
        reportLink(item.getFeedItem().cancelBlockFeedback.stat);
        reportEvent("feedback_cancel_block", item.getStatEvents().feedbackCancelBlock);
        MetricaUtils.reportCancelBlock();
        setItemMode(item, FeedListData.Item.Mode.Less, FeedListData.Item.Trans.BlockToLess);
    }

    private void setItemMode(FeedListData.Item item, FeedListData.Item.Mode mode, FeedListData.Item.Trans transition) {
        item.mode = mode;
        // The transition is stored with the mode so the views can animate from the old card to the
        // new one.
        item.transition = transition;
        notifyStateChanged();
    }

    @Override
    public void onCardOpened(FeedListData.Item item) {
        // The card's title and domain go with its link as the product map.
        openUrl(item.getFeedItem().link, cardProduct(item), false);
    }

    @Override
    public void releaseLifecycleCallback(IFeedLifecycleCallback callback) {
        lifecycleCallbacks.removeListener(callback);
    }

    //endregion

    //region Menu, sign-in, onboarding

    public void onFeedMenuOpened() {
        log.debug("(controller) menu opened");
    }

    public void onFeedMenuClosed() {
        log.debug("(controller) menu closed");
    }

    /** License opens in the browser; the other items are zen's service pages. */
    public void onFeedMenuItemClicked(Feed.MenuItem item) {
        if (TextUtils.isEmpty(item.url)) {
            return;
        }
        // An item not marked inBro opens as a service page when the host set a handler. Otherwise
        // it goes through openUrl with inBro as inBrowser, so without a handler a non-inBro item
        // can still open in the feed's web view.
        if (!item.inBro && servicePageOpenHandler != null) {
            servicePageOpenHandler.openServicePage(item.url, new HashMap<String, String>(), new ZenJavaScriptInterface() {
            });
        } else {
            openUrl(item.url, new HashMap<String, String>(), item.inBro);
        }
    }

    public void setOpenLinksEnabled(boolean enabled) {
        // The flag is inverted: enabling links in the browser switches off opening cards in the
        // web view.
        ZenConfigFacade.setOpenCardInWebView(!enabled);
    }

    public void setImagesEnabled(boolean enabled) {
        ZenConfigFacade.setEnableImages(enabled);
        // Listeners are told so that getCardType is run again with images on or off.
        notifyStateChanged();
    }

    /** Signs in from the view's activity; the feed is then loaded for the user. */
    public void login(View view) {
        Activity activity = ZenResources.findActivityForView(view);
        // Falls back to the application context when the view has no activity.
        ZenAuth.getImpl().login(activity != null ? activity : context);
        // The feed is reloaded right after the call; if a load is already running, loadNew skips
        // it.
        loadNew();
    }

    public void logout(View view) {
        Activity activity = ZenResources.findActivityForView(view);
        ZenAuth.getImpl().logout(activity != null ? activity : context);
        loadNew();
    }

    /** A page opened from the feed that changed the user's choices brings a new feed. */
    public void onBrowsingFinished(boolean hasPageChanges) {
        if (hasPageChanges) {
            loadNew();
        }
    }

    /** Starts the onboarding's reports over for the onboarding now shown. */
    public void refreshOnboarding() {
        if (onboarder != null) {
            // The previous onboarder is released before it is replaced.
            onboarder.release();
        }
        Feed.Onboarding onboarding = getOnboardingInfo();
        onboarder = onboarding != null ? new FeedOnboarder(context, onboarding) : null;
        if (onboarder != null) {
            onboarder.reportState();
        }
    }

    /** The user chose a source of the onboarding (by its id) or took it back. */
    public void onIceboardSourceSelected(String sourceId, boolean selected) {
        Feed.Onboarding onboarding = getOnboardingInfo();
        if (onboarding == null) {
            return;
        }
        // Made on demand when a source is chosen before refreshOnboarding has run.
        if (onboarder == null) {
            onboarder = new FeedOnboarder(context, onboarding);
        }
        for (Feed.OnboardingTopic topic : onboarding.topics) {
            for (Feed.OnboardingSource source : topic.sources) {
                // Every source with the id is updated, in whichever topics it appears, and the
                // state is reported once after the loops.
                if (source.sourceId.equals(sourceId)) {
                    source.selected = selected;
                    onboarder.updateSource(source);
                }
            }
        }
        onboarder.reportState();
    }

    //endregion

    //region Reports and opening

    private void reportLink(String link) {
        if (!TextUtils.isEmpty(link)) {
            // Empty links are skipped; the rest are queued on the reporter, which also listens for
            // network changes.
            reporter.enqueue(link, null, null);
        }
    }

    private void reportEvent(String event, String param) {
        if (!TextUtils.isEmpty(param)) {
            // Events are skipped when the item carries no parameter for them.
            statistics.reportEvent(event, param);
        }
    }

    private static Map<String, String> cardProduct(FeedListData.Item item) {
        Map<String, String> product = new HashMap<>();
        product.put("title", item.getFeedItem().title);
        product.put("domain", item.getFeedItem().domainTitle);
        return product;
    }

    /**
     * Opens a link: through the host's card handler when it set one, else in the feed's own web
     * view when the settings ask for it, else in the browser.
     */
    private void openUrl(String url, Map<String, String> product, boolean inBrowser) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A link opens in the web view only when the caller doesn't require the browser and the
        // setting asks for it. With a host handler, the choice picks onCardOpen or
        // onCardOpenInBrowser. Without one, registered web viewers all load the link, and
        // otherwise UrlUtils opens it. For example, a card tap with the web view setting on and no
        // handler or viewers falls through to UrlUtils.
        boolean inWebView = !inBrowser && ZenConfigFacade.isOpenCardInWebView();
        if (cardOpenHandler != null) {
            if (inWebView) {
                cardOpenHandler.onCardOpen(url, product);
            } else {
                cardOpenHandler.onCardOpenInBrowser(url, product);
            }
        } else if (inWebView && webViewers.hasListeners()) {
            for (WebViewer webViewer : webViewers) {
                webViewer.loadUrl(url);
            }
        } else {
            UrlUtils.openUrl(context, url);
        }
    }

    private List<FeedListData.Item> contentItems() {
        List<FeedListData.Item> items = new ArrayList<>();
        int count = ZenConfigFacade.getTeasersCount();
        // Only non-helper "card" and "card_with_image" items count, up to the configured teaser
        // count. For example, with a count of 2 and the list helper, card, ad, card_with_image,
        // card, the second and fourth items are taken.
        for (int i = 0; i < feedListData.getTotalCount() && items.size() < count; i++) {
            FeedListData.Item item = feedListData.getItemAt(i);
            String type = item.getFeedItem().type;
            if (item.getHelperId() == 0 && ("card".equals(type) || "card_with_image".equals(type))) {
                items.add(item);
            }
        }
        return items;
    }

    /** The first cards of the feed as teasers, with their images loading. */
    private final class Teasers implements ZenTeasers {
        private final List<ZenTeaser> teasers = new ArrayList<>();

        Teasers(List<FeedListData.Item> items) {
            for (FeedListData.Item item : items) {
                teasers.add(new Teaser(item));
            }
        }

        @Override
        public int getCount() {
            return teasers.size();
        }

        @Override
        public ZenTeaser getTeaser(int index) {
            return teasers.get(index);
        }
    }

    private final class Teaser implements ZenTeaser {
        private final FeedListData.Item item;
        private final AsyncImage image = new AsyncImage(false);
        private final AsyncImage icon = new AsyncImage(false);

        Teaser(FeedListData.Item item) {
            this.item = item;
            // Both image loads start here, when applyFeed builds the teasers; getImage and getIcon
            // return what the AsyncImage holds at the time of the call.
            imageLoader.loadImage(item.getFeedItem().image, image);
            logoLoader.loadImage(item.getFeedItem().logos.logoBlack, icon);
        }

        @Override
        public String getTitle() {
            return item.getFeedItem().title;
        }

        @Override
        public String getText() {
            return item.getFeedItem().text;
        }

        @Override
        public Bitmap getImage() {
            return image.getBitmap();
        }

        @Override
        public Bitmap getIcon() {
            return icon.getBitmap();
        }

        @Override
        public void markShown() {
            reportLink(item.getStatistics().showTeaser);
            reportEvent("show_teaser", item.getStatEvents().showTeaser);
        }

        @Override
        public void markClicked() {
            reportLink(item.getStatistics().clickTeaser);
            reportEvent("click_teaser", item.getStatEvents().clickTeaser);
            // A teaser click is reported as a teaser click and then opens like a tapped card,
            // without the card's own click report.
            onCardOpened(item);
        }
    }

    //endregion
}
