/*
 * Holds the feed settings a host app chose through the builder, copied field by field in the
 * constructor, and serves them through the IZenConfig getters. Two of them, opening cards in the
 * web view and enabling images, can change later. Their setters update the field and, when the
 * builder carried a Context, write the new value to shared preferences. The constructor then reads
 * those stored values back over the builder's on the next build. Listener sets for config and
 * theme changes are kept here, and adding a listener first drops any earlier entry for it.
 */
package com.yandex.zenkit.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.common.app.CommonAppState;
import com.yandex.common.util.UniNotifier;

public class ZenConfig implements IZenConfig {

    /**
     * Unlike most fields, partnerId, deviceId and uuid are not filled from the builder, so their
     * getters return null unless they are assigned elsewhere.
     */
    protected String partnerId;

    protected String deviceId;

    protected String uuid;

    /**
     * Config-change listeners, registered through addConfigListener.
     */
    private final UniNotifier<IZenConfigListener> configListeners = new UniNotifier<>();

    private final UniNotifier<IZenThemeListener> themeListeners = new UniNotifier<>();

    private String clientId;

    private String apiKey;

    private String sharedSecret;

    protected String zenClid;

    private String sourceId;

    private boolean showZenHeader;

    private boolean openCardInWebView;

    private boolean cardsEnabled;

    private boolean teaserEnabled;

    private boolean personalized;

    private int teasersCount;

    private long feedReloadTimeout;

    /**
     * When false, isImagesEnabled reports true whatever enableImages holds; the builder default is
     * false.
     */
    private boolean imagesOverridden;

    private boolean enableImages;

    private ZenUserInfo userInfo;

    private boolean nativeAds;

    private boolean teaserAsCard;

    /**
     * The only final setting: the column mode cannot change after build, and ZenConfigFacade turns
     * it into a FeedMode once, at init.
     */
    private final boolean twoColumn;

    private boolean adsEnabled;

    private boolean customFeed;

    private boolean feedPrefetch;

    private ZenTheme theme;

    private int cardCacheSize;

    private int feedCacheSize;

    private int mainCacheSize;

    private int detailCacheSize;

    private boolean cardsVisible;

    private boolean compactLayout;

    /**
     * Null when the builder had no Context; the two setters then change only the in-memory value
     * and nothing is persisted.
     */
    private SharedPreferences preferences;

    /**
     * Copies every builder field, so later changes to the builder don't reach a config that is
     * already built.
     */
    ZenConfig(ZenConfigBuilderBase builder) {
        clientId = builder.clientId;
        apiKey = builder.apiKey;
        sharedSecret = builder.sharedSecret;
        zenClid = builder.zenClid;
        sourceId = builder.sourceId;
        showZenHeader = builder.showZenHeader;
        openCardInWebView = builder.openCardInWebView;
        cardsEnabled = builder.cardsEnabled;
        teaserEnabled = builder.teaserEnabled;
        personalized = builder.personalized;
        teasersCount = builder.teasersCount;
        feedReloadTimeout = builder.feedReloadTimeout;
        imagesOverridden = builder.imagesOverridden;
        enableImages = builder.enableImages;
        userInfo = builder.userInfo;
        nativeAds = builder.nativeAds;
        teaserAsCard = builder.teaserAsCard;
        twoColumn = builder.twoColumn;
        adsEnabled = builder.adsEnabled;
        customFeed = builder.customFeed;
        feedPrefetch = builder.feedPrefetch;
        theme = builder.theme;
        cardCacheSize = builder.cardCacheSize;
        feedCacheSize = builder.feedCacheSize;
        mainCacheSize = builder.mainCacheSize;
        detailCacheSize = builder.detailCacheSize;
        cardsVisible = builder.cardsVisible;
        compactLayout = builder.compactLayout;

        // Stored values win over builder values: if the builder says openCardInWebView=true and
        // the preference file holds false, the config starts with false. A missing key falls back
        // to the builder value, which is passed as the default.
        if (builder.context != null) {
            preferences = builder.context.getSharedPreferences(CommonAppState.getPrefsName(), Context.MODE_PRIVATE);
            openCardInWebView = preferences.getBoolean("FeedController.UseWebView", openCardInWebView);
            enableImages = preferences.getBoolean("FeedController.EnableImages", enableImages);
        }
    }

    @Override
    public String getClientId() {
        return clientId;
    }

    @Override
    public String getApiKey() {
        return apiKey;
    }

    @Override
    public String getPartnerId() {
        return partnerId;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSharedSecret() {
        return sharedSecret;
    }

    @Override
    public String getZenClid() {
        return zenClid;
    }

    @Override
    public String getSourceId() {
        return sourceId;
    }

    /**
     * Fixed at null; no builder field feeds it.
     */
    @Override
    public String getAdditionalInfo() {
        return null;
    }

    @Override
    public boolean isShowZenHeader() {
        return showZenHeader;
    }

    @Override
    public boolean isOpenCardInWebView() {
        return openCardInWebView;
    }

    @Override
    public boolean isCardsEnabled() {
        return cardsEnabled;
    }

    @Override
    public boolean isTeaserEnabled() {
        return teaserEnabled;
    }

    @Override
    public boolean isPersonalized() {
        return personalized;
    }

    @Override
    public boolean isImagesOverridden() {
        return imagesOverridden;
    }

    /**
     * Images are forced on unless the host overrode them: imagesOverridden=false with
     * enableImages=false gives true, while imagesOverridden=true with enableImages=false gives
     * false.
     */
    @Override
    public boolean isImagesEnabled() {
        return !imagesOverridden ? true : enableImages;
    }

    @Override
    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    @Override
    public boolean isCustomFeed() {
        return customFeed;
    }

    @Override
    public boolean isFeedPrefetch() {
        return feedPrefetch;
    }

    @Override
    public boolean isCardsVisible() {
        return cardsVisible;
    }

    /**
     * Preload, sync and debug mode are constants here and are not taken from the builder.
     */
    @Override
    public boolean isPreloadEnabled() {
        return false;
    }

    @Override
    public boolean isNativeAds() {
        return nativeAds;
    }

    @Override
    public boolean isTeaserAsCard() {
        return teaserAsCard;
    }

    @Override
    public boolean isCompactLayout() {
        return compactLayout;
    }

    @Override
    public int getTeasersCount() {
        return teasersCount;
    }

    @Override
    public long getFeedReloadTimeout() {
        return feedReloadTimeout;
    }

    @Override
    public ZenUserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public boolean isTwoColumn() {
        return twoColumn;
    }

    @Override
    public ZenTheme getTheme() {
        return theme;
    }

    @Override
    public int getCardCacheSize() {
        return cardCacheSize;
    }

    @Override
    public int getFeedCacheSize() {
        return feedCacheSize;
    }

    @Override
    public int getMainCacheSize() {
        return mainCacheSize;
    }

    @Override
    public int getDetailCacheSize() {
        return detailCacheSize;
    }

    /**
     * Updates the field first, then persists with apply(), which writes asynchronously. A later
     * ZenConfig built with a Context reads the stored value back under the same key.
     */
    @Override
    public void setOpenCardInWebView(boolean openCardInWebView) {
        this.openCardInWebView = openCardInWebView;
        if (preferences != null) {
            preferences.edit().putBoolean("FeedController.UseWebView", openCardInWebView).apply();
        }
    }

    @Override
    public void setEnableImages(boolean enableImages) {
        this.enableImages = enableImages;
        if (preferences != null) {
            preferences.edit().putBoolean("FeedController.EnableImages", enableImages).apply();
        }
    }

    @Override
    public boolean isSyncEnabled() {
        return true;
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    /**
     * Drops any earlier registration of this listener before adding it, so a repeated call does
     * not leave two entries for the same listener.
     */
    @Override
    public void addConfigListener(IZenConfigListener listener) {
        configListeners.removeListener(listener);
        configListeners.addListener(listener);
    }

    @Override
    public void addThemeListener(IZenThemeListener listener) {
        themeListeners.removeListener(listener);
        themeListeners.addListener(listener);
    }

    @Override
    public void removeThemeListener(IZenThemeListener listener) {
        themeListeners.removeListener(listener);
    }
}
