/*
 * Static holder for the one active IZenConfig and the FeedMode derived from it, so feed code can
 * read settings without passing a config around. init must run before any other delegating method:
 * until then config is null and each forwarding getter would throw NullPointerException. Most
 * methods forward to the config as is. The memory cache methods turn a size of zero or less into
 * an item-count cache, and the menu methods map settings onto menu switches.
 */
package com.yandex.zenkit.config;

import android.content.Context;

import com.yandex.zenkit.config.feedmode.FeedMode;
import com.yandex.zenkit.config.feedmode.FeedModeFactory;
import com.yandex.zenkit.feed.FeedController;

/**
 * Provides static access to the zen configuration.
 */
public class ZenConfigFacade {
    /**
     * Set only by init; isInitialized tells callers whether it holds a config yet.
     */
    private static IZenConfig config;
    private static FeedMode feedMode;

    /**
     * config is assigned before FeedModeFactory.create runs. If create throws for a two-column
     * config, config already points to the new one while feedMode keeps its earlier value, which
     * is null on the first init.
     */
    public static void init(IZenConfig impl) {
        config = impl;
        feedMode = FeedModeFactory.create(impl);
    }

    public static boolean isInitialized() {
        // True once init has run with a non-null argument; callers can check it to avoid the null
        // config.
        return config != null;
    }

    public static String getClientId(Context context) {
        return config.getClientId();
    }

    public static String getApiKey(Context context) {
        return config.getApiKey();
    }

    public static String getPartnerId(Context context) {
        return config.getPartnerId();
    }

    public static String getUuid() {
        return config.getUuid();
    }


    public static String getSharedSecret() {
        return config.getSharedSecret();
    }

    public static boolean isAdsEnabled() {
        return config.isAdsEnabled();
    }

    public static String getDeviceId() { return config.getDeviceId(); }

    public static String getZenClid() {
        return config.getZenClid();
    }

    public static String getSourceId() {
        return config.getSourceId();
    }

    public static String getAdditionalInfo() { return config.getAdditionalInfo(); }

    public static ZenUserInfo getUserInfo() {
        return config.getUserInfo();
    }

    public static ZenTheme getTheme() {
        return config.getTheme();
    }

    public static boolean isShowZenHeader() {
        return config.isShowZenHeader();
    }

    public static boolean isOpenCardInWebView() {
        return config.isOpenCardInWebView();
    }

    public static boolean isCardsEnabled() {
        return config.isCardsEnabled();
    }

    public static boolean isImagesOverridden() { return config.isImagesOverridden(); }

    public static boolean isImagesEnabled() { return config.isImagesEnabled(); }

    public static boolean isNativeAds() {
        return config.isNativeAds();
    }

    public static boolean isTeaserAsCard() {
        return config.isTeaserAsCard();
    }

    public static boolean isCustomFeed() {
        return config.isCustomFeed();
    }

    public static boolean isFeedPrefetch() {
        return config.isFeedPrefetch();
    }

    public static boolean isTeaserEnabled() {
        return config.isTeaserEnabled();
    }

    public static boolean isCardsVisible() {
        return config.isCardsVisible();
    }

    public static boolean isPersonalized() {
        return config.isPersonalized();
    }

    public static int getTeasersCount() {
        return config.getTeasersCount();
    }

    public static long getFeedReloadTimeout() {
        return config.getFeedReloadTimeout();
    }

    public static int getCardCacheSize() {
        return config.getCardCacheSize();
    }

    public static int getFeedCacheSize() {
        return config.getFeedCacheSize();
    }

    public static FeedMode getFeedMode() {
        // Computed once in init, from the config passed at that time.
        return feedMode;
    }

    public static boolean isDebugMode() {
        return config.isDebugMode();
    }

    public static boolean isSyncEnabled() {
        return config.isSyncEnabled();
    }

    public static boolean isPreloadEnabled() {
        return config.isPreloadEnabled();
    }

    public static boolean isCompactLayout() {
        return config.isCompactLayout();
    }

    public static ZenMemCacheConfig getMainMemCacheConfig() {
        // A positive mainCacheSize means a byte budget: 2000000 gives Bytes with size 2000000. The
        // builder default 0, or any negative value, gives a cache of 5 items.
        return config.getMainCacheSize() > 0
                ? new ZenMemCacheConfig(ZenMemCacheConfig.Type.Bytes, config.getMainCacheSize())
                : new ZenMemCacheConfig(ZenMemCacheConfig.Type.Items, 5);
    }

    public static ZenMemCacheConfig getDetailMemCacheConfig() {
        // Same rule as the main cache, with a 15-item fallback: detailCacheSize 0 gives Items with
        // size 15.
        return config.getDetailCacheSize() > 0
                ? new ZenMemCacheConfig(ZenMemCacheConfig.Type.Bytes, config.getDetailCacheSize())
                : new ZenMemCacheConfig(ZenMemCacheConfig.Type.Items, 15);
    }

    /** The feed menu shows the zen header, as the feed does. */
    public static boolean isMenuHeaderEnabled() {
        return config.isShowZenHeader();
    }

    /** The menu's "open links in the browser" switch: on when cards don't open in the web view. */
    public static boolean isOpenLinksEnabled() {
        return !config.isOpenCardInWebView();
    }

    /** The menu offers the images switch unless the host has fixed the images setting. */
    public static boolean isImagesSwitchEnabled() {
        return !config.isImagesOverridden();
    }

    /** The new posts button sits at the top of the feed; no setting moves it. */
    public static boolean isNewPostsOnTop() {
        return true;
    }

    /** The new posts button carries its up arrow; no setting hides it. */
    public static boolean isUpButtonEnabled() {
        return true;
    }

    /** The server's experiments as last received ("name:value" pairs), empty before any. */
    public static String getExperiments() {
        // Reads from FeedController's instance rather than from config, so it does not depend on
        // init having run.
        return FeedController.getInstance().getExperimentManager().getRawData();
    }

    /** Set web view flag. */
    public static void setOpenCardInWebView(boolean value) {
        // Persists through the config's preferences when it was built with a Context; otherwise
        // the change lasts only as long as this config object.
        config.setOpenCardInWebView(value);
    }

    /** Set images enabled flag. */
    public static void setEnableImages(boolean value) {
        // The value only shows in isImagesEnabled while imagesOverridden is true; otherwise images
        // stay reported as enabled.
        config.setEnableImages(value);
    }

    /** Add listener */
    public static void addConfigListener(IZenConfigListener listener) { config.addConfigListener(listener); }

    /** Add theme listener */
    public static void addThemeListener(IZenThemeListener listener) {
        config.addThemeListener(listener);
    }
    /** Remove theme listener */
    public static void removeThemeListener(IZenThemeListener listener) {
        config.removeThemeListener(listener);
    }
}
