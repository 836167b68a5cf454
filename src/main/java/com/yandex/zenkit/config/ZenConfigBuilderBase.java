/*
 * Collects feed settings for ZenConfig. It starts from defaults set in the constructor, which
 * chained setters then change, each returning the concrete builder type. build() hands the whole
 * builder to ZenConfig's constructor, which copies each field. When the Context field is set, that
 * config can read and store the web view and images flags in shared preferences.
 */
package com.yandex.zenkit.config;

import android.content.Context;

import com.yandex.zenkit.BuildConfig;

@SuppressWarnings("unused")
abstract class ZenConfigBuilderBase<TBuilder extends ZenConfigBuilder> {

    Context context;
    String clientId;
    String apiKey;
    String sharedSecret;
    String zenClid;
    String sourceId;

    ZenUserInfo userInfo;

    ZenTheme theme;

    int cardCacheSize;

    int feedCacheSize;

    int mainCacheSize;

    int detailCacheSize;

    boolean showZenHeader, openCardInWebView, cardsEnabled, teaserEnabled, personalized, imagesOverridden, enableImages, nativeAds, teaserAsCard, twoColumn, adsEnabled;

    boolean customFeed, feedPrefetch, cardsVisible, compactLayout;

    int teasersCount;

    long feedReloadTimeout;

    /**
     * Cache sizes of 0 select the item-count caches in ZenConfigFacade, and zenClid starts as the
     * library's version name.
     */
    ZenConfigBuilderBase() {
        zenClid = BuildConfig.VERSION_NAME;
        theme = ZenTheme.DARK;
        cardCacheSize = 0;
        feedCacheSize = 0;
        mainCacheSize = 0;
        detailCacheSize = 0;
        showZenHeader = true;
        openCardInWebView = true;
        cardsEnabled = true;
        teaserEnabled = true;
        personalized = true;
        imagesOverridden = false;
        enableImages = false;
        nativeAds = false;
        teaserAsCard = false;
        twoColumn = false;
        adsEnabled = false;
        customFeed = false;
        feedPrefetch = false;
        cardsVisible = false;
        compactLayout = true;
        teasersCount = 3;
        // The reload timeout starts at -1, and ZenConfig passes it through unchanged.
        feedReloadTimeout = -1;
    }

    /**
     * Set zen clid.
     */
    public TBuilder setZenClid(String clid) {
        zenClid = clid;

        return (TBuilder) this;
    }

    /**
     * Show zen header.
     * Default is true.
     */
    public TBuilder setShowZenHeader(boolean value) {
        showZenHeader = value;

        return (TBuilder) this;
    }

    /**
     * Open cards in web-view, unless the same setting is stored in preferences.
     * Default is true.
     */
    public TBuilder setOpenCardInWebView(boolean value) {
        openCardInWebView = value;

        return (TBuilder) this;
    }

    /** Tap on teaser open card (instead of web-view) */
    public TBuilder setTeaserAsCard(boolean openTeaserAsCard) {
        teaserAsCard = openTeaserAsCard;

        return (TBuilder) this;
    }

    /**
     * Number of teasers.
     * Default is 3.
     */
    public TBuilder setTeasersCount(int count) {
        teasersCount = count;

        return (TBuilder) this;
    }

    public TBuilder setFeedReloadTimeout(long timeout) {
        feedReloadTimeout = timeout;

        return (TBuilder) this;
    }

    /**
     * Returns the instance with settings set by public methods.
     */
    public ZenConfig build() {
        // Each call makes a new ZenConfig from the fields as they are now, so one builder can
        // yield several independent configs.
        return new ZenConfig(this);
    }
}
