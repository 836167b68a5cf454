/*
 * Turns a bar deep link into an action. The last path segment picks the target, a metrics event is
 * reported, and most targets are served by filling one LaunchStrategy with steps and launching it.
 * The settings target instead starts the settings intent directly. The clid read for the bar entry
 * point goes to the search UI, weather and stocks steps. The result is false for a link with no
 * target, an unknown target or a settings screen that cannot be opened.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.search.engine.SearchEngine;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.util.Log;

/**
 * Does what a click on the bar asks for ({@link NotificationDeepLinkBuilder}): the search screen,
 * voice search, the settings, the home page or the page of an informer.
 */
public class StandaloneNotificationDeepLinkHandler implements DeepLinkHandlerManager.Handler {
    private static final String TAG = "[SL:NotificationDeepLink]";

    @NonNull
    private final SearchEngine searchEngine;
    @NonNull
    private final InformersSettings informersSettings;
    @NonNull
    private final ClidManager clidManager;
    @NonNull
    private final MetricaLogger metricaLogger;
    @NonNull
    private final UiConfig uiConfig;
    /**
     * Adds the steps for the weather, traffic and stocks targets from the query parameters that
     * handle reads out of the link.
     */
    @NonNull
    private final MainInformersLaunchStrategyBuilder launchStrategyBuilder;

    public StandaloneNotificationDeepLinkHandler(@NonNull final SearchEngine searchEngine,
                                                 @NonNull final InformersSettings informersSettings,
                                                 @NonNull final ClidManager clidManager,
                                                 @NonNull final MetricaLogger metricaLogger,
                                                 @NonNull final UiConfig uiConfig,
                                                 @NonNull final MainInformersLaunchStrategyBuilder launchStrategyBuilder) {
        this.searchEngine = searchEngine;
        this.informersSettings = informersSettings;
        this.clidManager = clidManager;
        this.metricaLogger = metricaLogger;
        this.uiConfig = uiConfig;
        this.launchStrategyBuilder = launchStrategyBuilder;
    }

    @Override
    public boolean handle(@NonNull final Context context, @NonNull final Uri uri, @Nullable final Bundle extras) {
        // The target is the last path segment, so a link ending in /voice selects voice search; a
        // link with no path segment is refused before anything is reported or changed.
        final String target = uri.getLastPathSegment();
        if (target == null) {
            return false;
        }
        // Set on the shared clid manager before the switch, so it is changed even when the target
        // later turns out to be unknown.
        clidManager.appEntryPoint = AppEntryPoint.BAR;
        // Read for every target but used only by the trend branch; it is null when the link has no
        // trend_query parameter.
        final String trend = uri.getQueryParameter("trend_query");
        String clid = null;
        // If the wait for the clid is interrupted, the interrupt flag is restored and clid stays
        // null, so the steps are still added, only without a clid.
        try {
            clid = clidManager.getLocalClid(AppEntryPoint.BAR);
        } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Each branch below adds steps to this strategy, and launch at the end runs them; its
        // result becomes the result of handle.
        final LaunchStrategy strategy = new LaunchStrategy();
        switch (target) {
            // A plain click and search share one branch: both open the search UI without voice and
            // without a query.
            case "click":
            case "search":
                metricaLogger.reportBarClicked(informersSettings, null, false, false);
                strategy.addStep(new LaunchStrategies.LaunchSearchUiStep(
                        SearchLibInternalCommon.getSearchUi(), AppEntryPoint.BAR, clid, false, "bar"));
                break;
            case "trend":
                // The trend counts as present only when it is non-empty; a missing trend_query
                // still opens the search UI, with a null query in the params.
                metricaLogger.reportBarClicked(informersSettings, trend, !TextUtils.isEmpty(trend), false);
                final Bundle params = new Bundle();
                params.putString("query", trend);
                strategy.addStep(new LaunchStrategies.LaunchSearchUiStep(
                        SearchLibInternalCommon.getSearchUi(), AppEntryPoint.BAR, clid, false, "bar", params));
                break;
            case "voice":
                metricaLogger.reportBarClicked(informersSettings, null, false, true);
                strategy.addStep(new LaunchStrategies.LaunchSearchUiStep(
                        SearchLibInternalCommon.getSearchUi(), AppEntryPoint.BAR, clid, true, "bar"));
                break;
            // Settings skip the strategy and start the activity directly; a null settings intent
            // or no matching activity gives false.
            case "settings":
                metricaLogger.reportBarElementClicked("settings");
                return start(context, uiConfig.getSettingsIntent(context));
            case "logo":
                metricaLogger.reportBarElementClicked("logo");
                final Uri homepage = searchEngine.getHomepageUri(context);
                // The home page from the search engine gets a YBroLaunchStep and then a
                // UriHandlerStep, added in that order.
                strategy.addStep(new LaunchStrategies.YBroLaunchStep(homepage))
                        .addStep(new LaunchStrategies.UriHandlerStep(homepage));
                break;
            case "weather":
                // Weather, traffic and stocks report the target itself as the element name and
                // leave the steps to the builder; only weather and stocks also receive the entry
                // point and clid.
                metricaLogger.reportBarElementClicked(target);
                launchStrategyBuilder.addWeatherStrategy(context, strategy, uri.getQueryParameter("url"),
                        uri.getQueryParameter("region"), AppEntryPoint.BAR, clid);
                break;
            case "traffic":
                metricaLogger.reportBarElementClicked(target);
                launchStrategyBuilder.addTrafficStrategy(context, strategy, uri.getQueryParameter("url"));
                break;
            case "stocks":
                metricaLogger.reportBarElementClicked(target);
                launchStrategyBuilder.addStocksStrategy(context, strategy, uri.getQueryParameter("currency"),
                        uri.getQueryParameter("url"), AppEntryPoint.BAR, clid);
                break;
            default:
                // An unknown target is logged and refused, with the entry point already set to BAR
                // above.
                Log.w(TAG, "Unknown bar target: " + target);
                return false;
        }
        return strategy.launch(context);
    }

    /**
     * Starts a copy of the intent with FLAG_ACTIVITY_NEW_TASK, leaving the caller's intent
     * unchanged; the flag lets an activity start from a context that is not itself an activity.
     */
    private static boolean start(@NonNull final Context context, @Nullable final Intent intent) {
        if (intent == null) {
            return false;
        }
        try {
            context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (final ActivityNotFoundException e) {
            Log.e(TAG, "Nothing to open " + intent, e);
            return false;
        }
    }
}
