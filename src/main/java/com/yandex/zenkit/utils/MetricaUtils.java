/*
 * Turns app and feed events into analytics reports through CommonMetricaFacade. Each report is a
 * bare named event, an event with one key/value pair, or an event carrying a JSON object built
 * from key/value pairs. The public report methods are thin wrappers. Feedback and long-tap actions
 * each share one event, with the action as its value. Item and ad events go through helpers that
 * assemble parameter lists and wrap them under a second key. Session start and pause only forward
 * the context to the facade.
 */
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

public class MetricaUtils {

    public static void startSession(Context context) {
        CommonMetricaFacade.resumeSession(context);
    }

    public static void pauseSession(Context context) {
        CommonMetricaFacade.pauseSession(context);
    }

    /**
     * The launch report carries the normalized client id, the version name and the build number;
     * the experiment string from the config follows as a separate event.
     */
    public static void reportLaunch(String clid) {
        final Collection<Pair<?, ?>> params = new ArrayList<>();
        params.add(new Pair<>("clid", normalizeClid(clid)));
        if (!TextUtils.isEmpty("1.34.0.1-ZenKit-SDK")) {
            params.add(new Pair<>("ZenKit.version", "1.34.0.1-ZenKit-SDK"));
        }
        params.add(new Pair<>("ZenKit.build", Integer.toString(571)));
        CommonMetricaFacade.reportEventJson("launch", com.yandex.common.metrica.MetricaUtils.buildJsonObject(params));

        // Experiments are sent as ready-made JSON text without wrapping, and nothing is sent when
        // the string is null or empty.
        final String exps = ZenConfigFacade.getExperiments();
        if (!TextUtils.isEmpty(exps)) {
            CommonMetricaFacade.reportEventJson("exps", exps);
        }
    }

    public static void reportWelcomeStart() {
        CommonMetricaFacade.reportEventValue("welcome", "button", "start");
    }

    public static void reportWelcomeLogin() {
        CommonMetricaFacade.reportEventValue("welcome", "button", "login");
    }

    public static void reportWelcomeEula() {
        CommonMetricaFacade.reportEventValue("welcome", "button", "eula");
    }

    public static void reportFeedExport() {
        CommonMetricaFacade.reportEventValue("feed", "loaded", "export");
    }

    public static void reportFeedMore() {
        CommonMetricaFacade.reportEventValue("feed", "loaded", "more");
    }

    public static void reportFeedPrev() {
        CommonMetricaFacade.reportEventValue("feed", "loaded", "prev");
    }

    public static void reportScrollDown(String clid) {
        // A null or empty clid is sent as "empty"; "abc" is sent unchanged.
        CommonMetricaFacade.reportEventValue("scroll_down", "clid", normalizeClid(clid));
    }

    public static void reportMoreTap() {
        CommonMetricaFacade.reportEvent("more tap");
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
        // Clicks carry the feed item's link as url. Shows pass null, so their report holds only
        // card_type.
        logItemEvent("click", item, item.getFeedItem().link);
    }

    public static void reportAdLoad(String providerId, String placementId) {
        // Ad loads are reported with the fixed format "single" in place of a format taken from
        // provider data.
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
        CommonMetricaFacade.reportEvent("zen_opened");
    }

    public static void reportWelcomeOpened() {
        CommonMetricaFacade.reportEvent("welcome_opened");
    }

    public static void reportOnboardingOpened() {
        CommonMetricaFacade.reportEvent("onboarding_opened");
    }

    public static void reportOnboardingClicked() {
        CommonMetricaFacade.reportEvent("onboarding_clicked");
    }

    public static void reportServerExps(String expBoxes) {
        // The server string is passed through as JSON without being parsed.
        CommonMetricaFacade.reportEventJson("server_exps", expBoxes);
    }

    private static void reportFeedLongtap(String action) {
        CommonMetricaFacade.reportEventValue("feed longtap", "action", action);
    }

    private static void reportFeedback(String action) {
        CommonMetricaFacade.reportEventValue("feedback", "action", action);
    }

    /**
     * Item events are wrapped under "feed" for items without a root and under "similar" for items
     * with one. The url is added only when it is non-empty.
     */
    private static void logItemEvent(String action, FeedListData.Item item, String url) {
        final Collection<Pair<?, ?>> params = new ArrayList<>();
        params.add(new Pair<>("card_type", item.getType()));
        if (!TextUtils.isEmpty(url)) {
            params.add(new Pair<>("url", url));
        }
        CommonMetricaFacade.reportEventJson(action, com.yandex.common.metrica.MetricaUtils.wrapJson(item.root == null ? "feed" : "similar",
                com.yandex.common.metrica.MetricaUtils.buildJsonObject(params)));
    }

    private static void logAdEvent(String action, Feed.ProviderData prov) {
        String adFormat = prov.format;
        final int count = prov.count;
        // The count is appended only when non-zero: format "native" with count 3 gives "native_3",
        // and a count of 0 leaves "native".
        if (count != 0) {
            adFormat = adFormat + "_" + Integer.toString(count);
        }
        // prov.banner is always set (ProviderData creates it).
        logAdRequest(action, prov.provider, adFormat, prov.banner.id);
    }

    /**
     * Every ad event shares the event name "ad". The action (load, show, empty or click) becomes
     * the key that wraps the provider, format and placement id.
     */
    private static void logAdRequest(String action, String providerId, String adFormat, String placementId) {
        final Collection<Pair<?, ?>> adParams = new ArrayList<>();
        adParams.add(new Pair<>("ad_provider", providerId));
        adParams.add(new Pair<>("adFormat_count", adFormat));
        adParams.add(new Pair<>("placement_id", placementId));
        CommonMetricaFacade.reportEventJson("ad", com.yandex.common.metrica.MetricaUtils.wrapJson(action, com.yandex.common.metrica.MetricaUtils.buildJsonObject(adParams)));
    }

    /**
     * Null and "" both map to "empty", so the field always carries a value.
     */
    private static String normalizeClid(String clid) {
        return TextUtils.isEmpty(clid) ? "empty" : clid;
    }
}
