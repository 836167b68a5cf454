package com.yandex.zenkit.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.yandex.common.metrica.CommonMetricaFacade;
import com.yandex.zenkit.config.ZenConfigFacade;
import com.yandex.zenkit.feed.Feed;
import com.yandex.zenkit.feed.FeedListData;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Maps app events to CommonMetricaFacade calls with fixed event names and keys; renaming one sends
 * the data under a different event.
 */
public class MetricaUtils {

    public static void startSession(Context context) {
        CommonMetricaFacade.resumeSession(context);
    }

    public static void pauseSession(Context context) {
        CommonMetricaFacade.pauseSession(context);
    }

    public static void reportLaunch(String clid) {
        final Collection<Pair<String, String>> params = new ArrayList<>();
        // A null or empty clid is sent as "empty", here and in reportScrollDown.
        params.add(new Pair<>("clid", normalizeClid(clid)));
        if (!TextUtils.isEmpty("1.34.0.1-ZenKit-SDK")) {
            params.add(new Pair<>("ZenKit.version", "1.34.0.1-ZenKit-SDK"));
        }
        // The build number is sent as a string parameter.
        params.add(new Pair<>("ZenKit.build", Integer.toString(571)));
        CommonMetricaFacade.reportEvent("launch", com.yandex.common.metrica.MetricaUtils.toJson(params));

        // Experiments go out as a separate event, and only when non-empty.
        final String exps = ZenConfigFacade.getExperiments();
        if (!TextUtils.isEmpty(exps)) {
            CommonMetricaFacade.reportEvent("exps", exps);
        }
    }

    public static void reportWelcomeStart() {
        CommonMetricaFacade.reportEvent("welcome", "button", "start");
    }

    public static void reportWelcomeLogin() {
        CommonMetricaFacade.reportEvent("welcome", "button", "login");
    }

    public static void reportWelcomeEula() {
        CommonMetricaFacade.reportEvent("welcome", "button", "eula");
    }

    public static void reportFeedExport() {
        CommonMetricaFacade.reportEvent("feed", "loaded", "export");
    }

    public static void reportFeedMore() {
        CommonMetricaFacade.reportEvent("feed", "loaded", "more");
    }

    public static void reportFeedPrev() {
        CommonMetricaFacade.reportEvent("feed", "loaded", "prev");
    }

    public static void reportScrollDown(String clid) {
        CommonMetricaFacade.reportEvent("scroll_down", "clid", normalizeClid(clid));
    }

    public static void reportMoreTap() {
        // The cast picks the overload that takes a single String value.
        CommonMetricaFacade.reportEvent("more tap", (String)null);
    }

    public static void reportLike() {
        reportFeedback("like");
    }
    public static void reportDislike() {
        reportFeedback("dislike");
    }

    public static void reportBlock() {
        reportFeedback("block");
    }

    public static void reportCancelLike() {
        reportFeedback("cancel_like");
    }

    public static void reportCancelDislike() {
        reportFeedback("cancel_dislike");
    }

    public static void reportCancelBlock() {
        reportFeedback("cancel_block");
    }

    public static void reportOpen() {
        reportFeedLongtap("open");
    }

    public static void reportOpenInBackground() {
        reportFeedLongtap("open in background");
    }

    public static void reportCopy() {
        reportFeedLongtap("copy");
    }

    public static void reportHide() {
        reportFeedLongtap("hide");
    }

    public static void reportItemShow(FeedListData.Item item) {
        logItemEvent("show", item, null);
    }

    public static void reportItemClick(FeedListData.Item item) {
        // Clicks carry the item link; shows pass null, so their url key is left out.
        logItemEvent("click", item, item.getLink());
    }

    public static void reportAdLoad(String providerId, String placementId) {
        // Direct load requests always report format "single" with no count suffix.
        logAdRequest("load", providerId, "single", placementId);
    }

    public static void reportAdShow(Feed.ProviderData prov) {
        logAdEvent("show", prov);
    }

    public static void reportAdEmpty(Feed.ProviderData prov) {
        logAdEvent("empty", prov);
    }

    public static void reportAdClick(Feed.ProviderData prov) {
        logAdEvent("click", prov);
    }

    public static void reportZenOpened() {
        CommonMetricaFacade.reportSimpleEvent("zen_opened");
    }

    public static void reportWelcomeOpened() {
        CommonMetricaFacade.reportSimpleEvent("welcome_opened");
    }

    public static void reportOnboardingOpened() {
        CommonMetricaFacade.reportSimpleEvent("onboarding_opened");
    }

    public static void reportOnboardingClicked() {
        CommonMetricaFacade.reportSimpleEvent("onboarding_clicked");
    }

    public static void reportServerExps(String expBoxes) {
        CommonMetricaFacade.reportEvent("server_exps", expBoxes);
    }

    private static void reportFeedLongtap(String action) {
        CommonMetricaFacade.reportEvent("feed longtap", "action", action);
    }

    private static void reportFeedback(String action) {
        CommonMetricaFacade.reportEvent("feedback", "action", action);
    }

    private static void logItemEvent(String action, FeedListData.Item item, String url) {
        final Collection<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("card_type", item.getCardType()));
        if (!TextUtils.isEmpty(url)) {
            params.add(new Pair<>("url", url));
        }
        // Items without a parent are reported under "feed", items with one under "similar"; the
        // params JSON is nested inside that.
        CommonMetricaFacade.reportEvent(action, com.yandex.common.metrica.MetricaUtils.toJson(item.parent == null ? "feed" : "similar",
                com.yandex.common.metrica.MetricaUtils.toJson(params)));
    }

    private static void logAdEvent(String action, Feed.ProviderData prov) {
        String adFormat = prov.format;
        final int count = prov.count;
        // A count of 0 leaves the format unchanged; format "multi" with count 3 is reported as
        // "multi_3".
        if (count != 0) {
            adFormat = adFormat + "_" + Integer.toString(count);
        }
        // prov.placement must be non-null here.
        logAdRequest(action, prov.provider, adFormat, prov.placement.id);
    }

    private static void logAdRequest(String action, String providerId, String adFormat, String placementId) {
        final Collection<Pair<String, String>> adParams = new ArrayList<>();
        adParams.add(new Pair<>("ad_provider", providerId));
        adParams.add(new Pair<>("adFormat_count", adFormat));
        adParams.add(new Pair<>("placement_id", placementId));
        CommonMetricaFacade.reportEvent("ad", com.yandex.common.metrica.MetricaUtils.toJson(action, com.yandex.common.metrica.MetricaUtils.toJson(adParams)));
    }

    private static String normalizeClid(String clid) {
        return TextUtils.isEmpty(clid) ? "empty" : clid;
    }
}
