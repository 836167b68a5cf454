/*
 * Declares read access to every zen setting: ids and keys, feature switches, counts and cache
 * sizes, the theme and user info. It also declares two setters that change settings while the app
 * runs, and the registration of config and theme listeners.
 */
package com.yandex.zenkit.config;

/**
 * The zen SDK's settings as ZenConfigFacade reads them; ZenConfig, built by ZenConfigBuilder, is
 * the implementation.
 */
public interface IZenConfig {
    String getClientId();
    String getApiKey();
    String getPartnerId();
    String getDeviceId();
    String getUuid();
    String getSharedSecret();
    String getZenClid();
    String getSourceId();
    String getAdditionalInfo();
    boolean isShowZenHeader();
    boolean isOpenCardInWebView();
    boolean isCardsEnabled();
    boolean isTeaserEnabled();
    boolean isPersonalized();
    boolean isImagesOverridden();
    boolean isImagesEnabled();
    boolean isAdsEnabled();
    boolean isCustomFeed();
    boolean isFeedPrefetch();
    boolean isCardsVisible();
    boolean isPreloadEnabled();
    boolean isNativeAds();
    boolean isTeaserAsCard();
    boolean isCompactLayout();
    int getTeasersCount();
    /**
     * FeedController compares this timeout in milliseconds against System.currentTimeMillis,
     * through ZenConfigFacade, when a feed sets no lifetime of its own.
     */
    long getFeedReloadTimeout();
    ZenUserInfo getUserInfo();
    boolean isTwoColumn();
    ZenTheme getTheme();
    int getCardCacheSize();
    int getFeedCacheSize();
    int getMainCacheSize();
    int getDetailCacheSize();
    void setOpenCardInWebView(boolean openCardInWebView);
    void setEnableImages(boolean enableImages);
    boolean isSyncEnabled();
    boolean isDebugMode();
    void addConfigListener(IZenConfigListener listener);
    void addThemeListener(IZenThemeListener listener);
    void removeThemeListener(IZenThemeListener listener);
}
