/*
 * Acts as the static gateway to the running library instance. Nearly every method fetches the
 * instance with the inherited getImpl and returns one of its components or forwards a call, so all
 * of them depend on getImpl's behavior before initialization. Beyond plain accessors, it sends a
 * once-a-day usage event with install age and informer state, detects when every informer is off,
 * exports shared preference sets by name, and turns the bar on. It also routes background logging
 * and non-fatal exceptions, and restarts the updater when a network appears. awaitInitialization
 * blocks on the inherited latch until start-up finishes.
 */
package ru.yandex.searchlib;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.yandex.searchlib.network2.RequestExecutorFactory;

import java.util.Collection;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.ClidRetriever;
import ru.yandex.common.clid.ClidServiceConnector;
import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.searchlib.NotificationConfig;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.compat.PreferencesMigration;
import ru.yandex.searchlib.deeplinking.DeepLinkHandlerManager;
import ru.yandex.searchlib.informers.InformersConfig;
import ru.yandex.searchlib.informers.InformersProvider;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.InformersUpdater;
import ru.yandex.searchlib.informers.TimeMachine;
import ru.yandex.searchlib.informers.TrendRetriever;
import ru.yandex.searchlib.informers.main.MainInformers;
import ru.yandex.searchlib.network.NetworkExecutorProvider;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.notification.NotificationPreferencesWrapper;
import ru.yandex.searchlib.notification.NotificationStarterHelper;
import ru.yandex.searchlib.preferences.LocalPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.search.SearchUi;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.stat.StatCounterSender;
import ru.yandex.searchlib.stat.StatHelper;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.NetworkUtil;
import ru.yandex.searchlib.voice.VoiceEngine;
import ru.yandex.searchlib.widget.WidgetComponent;

public class SearchLibInternalCommon extends SearchLibCommon {

    /**
     * Shared sink for the records from logIntent, logUri, logAction and logJob, each stamped with
     * the current time.
     */
    static final BackgroundLoggerWrapper backgroundLogger = new BackgroundLoggerWrapper();

    /**
     * Blocks the calling thread until the inherited initLatch is counted down; an interruption is
     * passed up to the caller.
     */
    static void awaitInitialization() throws InterruptedException {
        initLatch.await();
    }

    public static Executor getExecutor() {
        return getImpl().executor;
    }

    public static ClidServiceConnector getClidServiceConnector() {
        return getImpl().clidServiceConnector;
    }

    public static StatCounterSender getStatCounterSender() {
        return getImpl().statCounterSender;
    }

    /**
     * By default, non-fatals are logged at error level; setExceptionLogger replaces this for all
     * later logException and handleInterruption calls.
     */
    private static ExceptionLogger exceptionLogger = new ExceptionLogger() {
        @Override
        public void logException(Throwable t) {
            Log.error("[SL:SearchLibInternalCommon]", "Non-Fatal", t);
        }
    };

    static void setExceptionLogger(ExceptionLogger exceptionLogger) {
        SearchLibInternalCommon.exceptionLogger = exceptionLogger;
    }

    public static void logException(Throwable t) {
        exceptionLogger.logException(t);
    }

    public static MetricaLogger getMetricaLogger() {
        return getImpl().metricaLogger;
    }

    @Deprecated
    public static boolean isLegacyMode() {
        // getImpl is called only for its check; the answer itself is fixed.
        SearchLibInternalCommon.getImpl();
        return false;
    }

    public static int getVersionNumber() {
        SearchLibInternalCommon.getImpl();
        // The same number that reportDayUse sends as its "version" parameter.
        return 543;
    }

    public static String getSearchLibId() {
        SearchLibInternalCommon.getImpl();
        return BaseSearchLibImpl.getSearchLibId();
    }

    public static NotificationPreferences getNotificationPreferences() {
        return getImpl().notificationPreferences;
    }

    /**
     * Clears the manager's stored preferences under its id, and the notification preferences too.
     */
    public static void resetPreferences() {
        getImpl().getPreferencesManager().storage.reset("PREFERENCES_MANAGER");
        getImpl().notificationPreferences.resetPreferences();
    }

    public static InformersConfig getInformersConfig() {
        return getImpl().getInformersConfig();
    }

    public static InformersSettings getInformersSettings() {
        return getImpl().getInformersSettings();
    }

    /**
     * Sends "searchlib_dayuse" at most once a day. The next allowed time is stored in local
     * preferences and moved a day ahead before the report is built, so even if building the report
     * fails, no retry happens until that time.
     */
    public static void reportDayUse() {
        BaseSearchLibImpl impl = getImpl();
        String uuid = impl.getIdsProvider().getUuid();
        LocalPreferences preferences = impl.localPreferencesHelper.getMigratedPreferences();
        long now = System.currentTimeMillis();
        // The default of 0 means the very first call always reports.
        long nextRequestTime = preferences.sharedPreferences.getLong("key_next_daily_report_time", 0);
        if (now >= nextRequestTime) {
            try {
                preferences.sharedPreferences.edit()
                        .putLong("key_next_daily_report_time", now + TimeUnit.DAYS.toMillis(1))
                        .apply();

                MetricaLogger metricaLogger = impl.metricaLogger;
                NotificationPreferences np = impl.notificationPreferences;


                InformersSettings settings = impl.getInformersSettings();

                ClidManager cm = impl.clidManager;
                // Example: three applications known to the clid manager give apps_count 2.
                int apps = cm.getApplications().size() - 1;

                // The trend counts as active only when both the stored trend setting and the
                // updater's checker are enabled.
                boolean isTrendActive = impl.trendSettings.isEnabled()
                        && impl.getInformersUpdater().getTrendChecker().isEnabled();

                // The install time comes from the pause-free key first. If that is unset, it falls
                // back to the bar install time, and then to now. The chosen value is written back
                // so that later days count from it.
                long installTime = np.getClidPreferences().getLong(
                        "key_bar_install_time_without_pause",
                        -1
                );
                if (installTime == -1) {
                    installTime = np.getBarInstallTime();

                    if (installTime == -1) {
                        installTime = System.currentTimeMillis();
                        np.edit().setBarInstallTime(installTime).apply();
                    }

                    np.edit().setBarInstallTimeWithoutPause(installTime).apply();
                }
                long dayUse = StatHelper.daysBetween(installTime, now);

                // Eight fixed slots plus one per side informer, so the builder is presized for the
                // entries that fillInformers adds.
                int capacity = 8 + metricaLogger.sideInformers.size();
                ParamsBuilder builder = MetricaLogger.params(capacity)
                        .put("dayuse", dayUse)
                        .put("apps_count", apps)
                        .put("version", "543")
                        .put("searchlib_uuid", uuid)
                        .put("trend", isTrendActive);
                metricaLogger.fillInformers(settings, builder);
                metricaLogger.report("searchlib_dayuse", builder);
            } catch (InterruptedException e) {
                logException(e);
                Thread.currentThread().interrupt();
            }
        }
    }

    public static PreferencesManager getPreferencesManager() {
        return getImpl().getPreferencesManager();
    }

    public static LocalPreferencesHelper getLocalPreferencesHelper() {
        return getImpl().localPreferencesHelper;
    }

    public static ClidRetriever getClidRetriever() {
        return getImpl().clidRetriever;
    }

    public static NotificationConfig getNotificationConfig() {
        return getImpl().notificationConfig;
    }

    public static ClidManager getClidManager() {
        return getImpl().clidManager;
    }

    public static IdsProvider getIdsProvider() {
        return getImpl().getIdsProvider();
    }

    public static InformersUpdater getInformersUpdater() {
        return getImpl().getInformersUpdater();
    }

    public static JsonCache getJsonCache() {
        return getImpl().jsonCache;
    }

    public static Collection<InformersProvider> getInformersProviders() {
        return getImpl().informersProviders;
    }

    /**
     * Calls onAllInformersDisabled only when no main informer, no side-provider informer and no
     * trend informer is enabled; each later group is checked only if the earlier ones found
     * nothing enabled.
     */
    public static void updateInformersIfNeeded() {
        InformersSettings settings = getImpl().informersConsumers.settings;
        boolean mainInformersEnabled = false;
        for (String type : MainInformers.informerTypes) {
            if (settings.isInformerEnabled(type)) {
                mainInformersEnabled = true;
                break;
            }
        }
        boolean sideInformersEnabled = false;
        if (!mainInformersEnabled) {
            Collection<InformersProvider> providers = getImpl().informersProviders;
            for (InformersProvider provider : providers) {
                for (String type : provider.getInformersInfo().getTypes()) {
                    if (settings.isInformerEnabled(type)) {
                        sideInformersEnabled = true;
                        break;
                    }
                }
            }
        }
        boolean trendEnabled = !mainInformersEnabled && !sideInformersEnabled && settings.isInformerEnabled("trend");

        if (!mainInformersEnabled && !sideInformersEnabled && !trendEnabled) {
            getImpl().onAllInformersDisabled();
        }
    }

    public static RequestExecutorFactory getRequestExecutorFactory() {
        return getImpl().requestExecutorFactory;
    }

    public static UiConfig getUiConfig() {
        return getImpl().uiConfig;
    }

    public static TrendConfig getTrendConfig() {
        return getImpl().trendConfig;
    }

    public static TrendSettings getTrendSettings() {
        return getImpl().trendSettings;
    }

    public static WidgetComponent getWidgetComponent() {
        return getImpl().widgetComponent;
    }

    public static SearchLibCommunicationConfig getCommunicationConfig() {
        return getImpl().communicationConfig;
    }

    public static DeepLinkHandlerManager getDeepLinkHandlerManager() {
        return getImpl().deepLinkHandlerManager;
    }

    public static VoiceEngine getVoiceEngine() {
        return getImpl().getVoiceEngine();
    }

    public static SearchUi getSearchUi() {
        return getImpl().searchUi;
    }

    public static Executor getBackgroundExecutor() {
        return getImpl().workExecutor;
    }

    public static TimeMachine getTimeMachine() {
        return getImpl().timeMachine;
    }

    /**
     * A null intent logs a null action and null data instead of failing.
     */
    public static void logIntent(String className, String methodName, Intent intent) {
        backgroundLogger.log(System.currentTimeMillis(), className, methodName,
                intent != null ? intent.getAction() : null,
                intent != null ? intent.getData() : null);
    }

    public static void logUri(String className, String methodName, Uri uri) {
        backgroundLogger.log(System.currentTimeMillis(), className, methodName, null, uri);
    }

    public static void logAction(String className, String methodName, String action) {
        backgroundLogger.log(System.currentTimeMillis(), className, methodName, action, null);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressWarnings("WeakerAccess")
    public static void logJob(String className, String methodName, JobParameters params) {
        // The job id is logged in the action slot.
        backgroundLogger.log(System.currentTimeMillis(), className, methodName,
                String.valueOf(params.getJobId()), null);
    }

    public static void markFromSearchLib(Intent intent) {
        intent.putExtra("EXTRA_FROM_SEARCHLIB", true);
    }

    public static boolean isBarEnabled() {
        return getImpl().isBarEnabled();
    }

    public static boolean isReady() {
        return getImpl().isReady();
    }

    public static void refreshInformers() {
        getImpl().getInformersUpdater().refresh();
    }

    public static boolean hasVoicePermission(Context context) {
        return getImpl().hasVoicePermission(context);
    }

    /**
     * @deprecated Always {@code true}
     */
    @Deprecated
    public static boolean isModernMode() {
        SearchLibInternalCommon.getImpl();
        return true;
    }

    /**
     * @return the common preferences that the other applications know by the id, or null
     */
    public static CommonPreferences getCommonPreferences(String commonPrefsPackage) {
        // These are the same ids that SearchLibContentProvider.call accepts as its arg; any other
        // id gives null.
        if ("NOTIFICATION_PREFERENCES".equals(commonPrefsPackage)) {
            return getNotificationPreferences().getClidPreferences();
        } else if ("PREFERENCES_MANAGER".equals(commonPrefsPackage)) {
            return getPreferencesManager().storage;
        }
        return null;
    }

    /**
     * Turns the bar on and shows it.
     */
    public static void showBar(Context context) {
        BaseSearchLibImpl impl = getImpl();
        // The bar is enabled through the clid manager before the restart, so the restarted
        // notification finds it on.
        impl.notificationPreferences.edit().setEnabled(impl.clidManager, true, 0).apply();
        NotificationStarterHelper.restart(context);
    }

    public static NotificationPreferencesWrapper getNotificationPreferencesWrapper() {
        return getImpl().getNotificationPreferencesWrapper();
    }

    public static LaunchIntentBuilder getLaunchIntentBuilder() {
        return getImpl().getLaunchIntentConfig().getIntentBuilder();
    }

    public static LaunchIntentHandler getLaunchIntentHandler() {
        return getImpl().getLaunchIntentConfig().getIntentHandler();
    }

    public static TrendRetriever getTrendRetriever() {
        return getImpl().getTrendRetriever();
    }

    public static NetworkExecutorProvider getHttpRequestExecutorFactory() {
        return getImpl().networkExecutorProvider;
    }

    /**
     * Logs through the current exception logger and sets the interrupt flag again so code further
     * up the stack can still see the interruption.
     */
    public static void handleInterruption(InterruptedException e) {
        logException(e);
        Thread.currentThread().interrupt();
    }

    public static boolean isVoiceSearchEnabled(Context context) {
        // True exactly when the voice permission check passes.
        return hasVoicePermission(context);
    }

    /**
     * Moves the bar settings kept under the older keys to the current ones.
     */
    public static void migrateLegacyPreferences() {
        NotificationPreferences preferences = getNotificationPreferences();
        NotificationPreferences.Editor editor = preferences.edit();
        // The migration writes into one editor, which is applied once at the end.
        new PreferencesMigration(preferences).migrate(editor);
        editor.apply();
    }

    /**
     * A network came or went: with a network the informers are updated, if they are old.
     */
    public static void onNetworkChanged(int networkType) {
        // isInitialized is tested before isReady, so short-circuiting keeps getImpl from being
        // reached on an uninitialized library.
        if (networkType != NetworkUtil.TYPE_NONE && SearchLibCommon.isInitialized() && isReady()) {
            getImpl().startUpdater();
        }
    }
}
