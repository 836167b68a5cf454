/*
 * Core of the search library. The constructor wires notification preferences, clid management,
 * install handling, trend settings and caches from a configuration. initialize then attaches a
 * stat reporter, a clid listener, deep-link handlers, informer settings and the search UI.
 * ClidManager, InstallManager and ClidRetriever share one serial executor and the same
 * notification preferences. initialize must follow construction, because it reads fields the
 * constructor sets and calls abstract members that subclasses supply, such as getInformersUpdater
 * and attachSearchUi. Lazily created preference objects use double-checked locking over volatile
 * fields.
 */
package ru.yandex.searchlib;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Handler;

import com.yandex.searchlib.network2.RequestExecutorFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import ru.yandex.common.clid.ClidBroadcastReceiver;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.ClidManagerBehaviorImpl;
import ru.yandex.common.clid.ClidRetriever;
import ru.yandex.common.clid.ClidServiceConnector;
import ru.yandex.common.clid.DefaultSyncPreferencesStrategy;
import ru.yandex.common.clid.SyncPreferencesStrategy;
import ru.yandex.searchlib.NotificationConfig;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.deeplinking.CommonSearchlibDeepLinkHandler;
import ru.yandex.searchlib.deeplinking.DeepLinkHandlerManager;
import ru.yandex.searchlib.informers.BarInformersConsumerSettings;
import ru.yandex.searchlib.informers.InformersConfig;
import ru.yandex.searchlib.informers.InformersConsumers;
import ru.yandex.searchlib.informers.InformersProvider;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.InformersUpdater;
import ru.yandex.searchlib.informers.TimeMachine;
import ru.yandex.searchlib.informers.TrendRetriever;
import ru.yandex.searchlib.network.NetworkExecutorProvider;
import ru.yandex.searchlib.notification.DeviceBan;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.notification.NotificationPreferencesWrapper;
import ru.yandex.searchlib.notification.NotificationStarter;
import ru.yandex.searchlib.notification.NotificationStarterHelper;
import ru.yandex.searchlib.preferences.InformersDataSetterFactoryImpl;
import ru.yandex.searchlib.preferences.LocalPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.search.SearchUi;
import ru.yandex.searchlib.stat.CommonStatCounterSender;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.StatCounterSender;
import ru.yandex.searchlib.stat.StatCounterSenderFactory;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.voice.VoiceEngine;
import ru.yandex.searchlib.widget.WidgetComponent;
import ru.yandex.searchlib.widget.WidgetInfoProvider;

abstract class BaseSearchLibImpl {
    /**
     * Collects informer settings from the bar and, when present, the widget; initialize fills it.
     */
    final InformersConsumers informersConsumers = new InformersConsumers();
    /**
     * This is single-threaded unless the configuration supplies an executor, and it is separate
     * from the serial executor below.
     */
    final Executor workExecutor;
    /**
     * ClidManager, InstallManager and ClidRetriever receive this executor, so the tasks they
     * submit to it run one at a time in submission order.
     */
    final Executor executor = AsyncTask.SERIAL_EXECUTOR;
    final NotificationConfig notificationConfig;
    final ClidManager clidManager;
    private final SyncPreferencesStrategy syncPreferencesStrategy;
    final NotificationPreferences notificationPreferences;
    private final SplashConfig splashConfig;
    final WidgetComponent widgetComponent;
    final InstallManager installManager;
    final ClidServiceConnector clidServiceConnector;
    final ClidRetriever clidRetriever;
    final JsonCache jsonCache;
    final RequestExecutorFactory requestExecutorFactory;
    final SearchLibCommunicationConfig communicationConfig;
    final MetricaLogger metricaLogger;
    final StatCounterSender statCounterSender;
    final Collection<InformersProvider> informersProviders;
    final UiConfig uiConfig;
    final TrendSettings trendSettings;
    final TrendConfig trendConfig;
    private final VoiceEngine voiceEngine;
    protected final Context context;
    final LocalPreferencesHelper localPreferencesHelper;
    final boolean startupEnabled;
    final DeepLinkHandlerManager deepLinkHandlerManager;
    final SearchUi searchUi;
    final TimeMachine timeMachine;
    private volatile PreferencesManager preferencesManager;

    final class ClidManagerListener implements ClidManager.OnMaxVersionApplicationChangedListener {
        /**
         * Remembers the previous bar holder from the last callback, so a change away from this
         * package is still noticed.
         */
        private String maxVersionApplication;

        ClidManagerListener() {
        }

        @Override
        public final void onMaxVersionApplicationChanged(String application, String type, String newMaxVersionApplication) {
            String packageName = BaseSearchLibImpl.this.context.getPackageName();
            Log.debug("[SL:BaseSearchLibImpl]", packageName + " START SERVICE: onMaxVersionApplicationChanged");
            // Only bar changes for the search plugin are handled. Any other application or type is
            // ignored and leaves maxVersionApplication untouched.
            if ("ru.yandex.searchplugin".equals(application) && "bar".equals(type)) {
                Log.debug("[SL:BaseSearchLibImpl]", packageName + " ClidManagerListener!");
                Log.debug("[SL:BaseSearchLibImpl]", "START SERVICE: onMaxVersionApplicationChanged");
                // Notification startup runs in the background on every matching change, whether or
                // not this package now holds the bar.
                NotificationStarterHelper.startInBackground(BaseSearchLibImpl.this.context, NotificationStarter.Params.DEFAULT, false);
                // This is true when this package is the new highest-version application for the
                // bar.
                boolean equals = packageName.equals(newMaxVersionApplication);
                // A report is considered only when notifications are enabled and this package is
                // involved, either gaining the bar now or having held it before. For example, if
                // the old holder was this package and the new one is another, equals is false but
                // the second test passes, so the change is logged with will_show_bar false.
                if (BaseSearchLibImpl.this.notificationPreferences.isNotificationEnabled() && (equals || packageName.equals(this.maxVersionApplication))) {
                    MetricaLogger metricaLogger = BaseSearchLibImpl.this.metricaLogger;
                    if (newMaxVersionApplication != null) {
                        // This reports only a real change. It is skipped when no source is known
                        // yet (sourceName null) and when the source is unchanged. sourceName is
                        // updated either way, so the next comparison uses the latest holder.
                        if (!(metricaLogger.sourceName == null || metricaLogger.sourceName.equals(newMaxVersionApplication))) {
                            metricaLogger.report("searchlib_bar_application_changed", MetricaLogger.params(2).put("app", newMaxVersionApplication).put("will_show_bar", Boolean.valueOf(equals)));
                        }
                        metricaLogger.sourceName = newMaxVersionApplication;
                    }
                }
                // This is updated even when nothing was reported, so it always tracks the latest
                // holder, including null.
                this.maxVersionApplication = newMaxVersionApplication;
            }
        }
    }

    /**
     * Subclasses may override this to add handlers; this version registers only the common
     * searchlib handler.
     */
    protected void registerDeepLinkHandlers(DeepLinkHandlerManager deepLinkHandlerManager) {
        deepLinkHandlerManager.addHandler(null, new CommonSearchlibDeepLinkHandler(this.installManager));
    }

    /**
     * Call once, after construction. The reporter is set first so that later steps which report
     * through metricaLogger have it.
     */
    final void initialize(StatEventReporter statEventReporter) {
        this.metricaLogger.reporter = statEventReporter;
        ClidManager clidManager = this.clidManager;
        ClidManagerListener clidManagerListener = new ClidManagerListener();
        clidManager.maxVersionApplicationListeners.add(clidManagerListener);
        // new Handler() binds to the calling thread's Looper, so initialize must run on a thread
        // that has one. The 100 ms delay runs the notification check after initialize returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                NotificationStarterHelper.startIfUpdateDue(BaseSearchLibImpl.this.context);
            }
        }, 100);
        registerDeepLinkHandlers(this.deepLinkHandlerManager);
        // The bar's informer settings are always added. The widget's are added only when a widget
        // component and its info provider supply non-null settings.
        addInformersSettings(new BarInformersConsumerSettings(this.notificationPreferences, this.clidManager, this.context.getPackageName(), getInformersSettings()));
        WidgetComponent widgetComponent = this.widgetComponent;
        WidgetInfoProvider infoProvider = widgetComponent != null ? widgetComponent.getInfoProvider() : null;
        if (infoProvider != null) {
            InformersSettings informersSettings = infoProvider.getInformersSettings();
            if (informersSettings != null) {
                addInformersSettings(informersSettings);
            }
        }
        attachSearchUi(this.searchUi);
        // Every informer update restarts notifications through NotificationStarterHelper.
        getInformersUpdater().addUpdateListener(new UpdateListener() {
            @Override
            public final void onUpdate() {
                NotificationStarterHelper.restart(BaseSearchLibImpl.this.context);
            }
        });
    }

    protected BaseSearchLibImpl(Application application, BaseSearchLibConfiguration baseSearchLibConfiguration, NotificationConfig notificationConfig, MetricaLogger metricaLogger, StatCounterSenderFactory statCounterSenderFactory, DeepLinkHandlerManager deepLinkHandlerManager) {
        this.context = application;
        this.notificationConfig = notificationConfig;
        this.deepLinkHandlerManager = deepLinkHandlerManager;
        // A supplied factory wins; otherwise a CommonStatCounterSender over the application is
        // used.
        this.statCounterSender = statCounterSenderFactory != null ? statCounterSenderFactory.create() : new CommonStatCounterSender(application);
        this.metricaLogger = metricaLogger;
        // Falls back to the default strategy when the configuration leaves it null. The same
        // strategy later goes to NotificationPreferences and PreferencesManager.
        this.syncPreferencesStrategy = baseSearchLibConfiguration.syncPreferencesStrategy == null ? new DefaultSyncPreferencesStrategy(this.context, metricaLogger) : baseSearchLibConfiguration.syncPreferencesStrategy;
        this.notificationPreferences = new NotificationPreferences(application, this.notificationConfig, this.metricaLogger, this.syncPreferencesStrategy);
        this.localPreferencesHelper = new LocalPreferencesHelper(this.context, new LocalPreferences(this.context, new InformersDataSetterFactoryImpl()));
        this.clidManager = new ClidManager(application, "ru.yandex.searchplugin", this.executor, this.notificationPreferences, this.localPreferencesHelper, new ClidManagerBehaviorImpl());
        this.uiConfig = baseSearchLibConfiguration.uiConfig;
        this.splashConfig = baseSearchLibConfiguration.splashConfig;
        this.widgetComponent = baseSearchLibConfiguration.widgetComponent;
        this.startupEnabled = baseSearchLibConfiguration.startupEnabled;
        this.installManager = new InstallManager(application, this.notificationPreferences, this.clidManager, this.executor, this.localPreferencesHelper, this.metricaLogger, this.splashConfig, this.widgetComponent, baseSearchLibConfiguration.splashLauncher, baseSearchLibConfiguration.deviceScreenChecker);
        // A missing trend config becomes a disabled one, so FilteredTrendSettings always has a
        // config to query.
        this.trendConfig = baseSearchLibConfiguration.trendConfig != null ? baseSearchLibConfiguration.trendConfig : SimpleTrendConfig.createDisabled();
        this.trendSettings = new FilteredTrendSettings(this.notificationPreferences, this.trendConfig);
        this.clidServiceConnector = new ClidServiceConnector(application, this.clidManager);
        this.clidRetriever = new ClidRetriever(application, this.clidManager, this.executor);
        this.jsonCache = new JsonCache(application);
        this.requestExecutorFactory = baseSearchLibConfiguration.requestExecutorFactory;
        this.communicationConfig = baseSearchLibConfiguration.communicationConfig;
        this.voiceEngine = baseSearchLibConfiguration.voiceEngine;
        // Null providers become an empty list, so callers can iterate without null checks.
        this.informersProviders = baseSearchLibConfiguration.informersProviders == null ? Collections.emptyList() : baseSearchLibConfiguration.informersProviders;
        this.searchUi = baseSearchLibConfiguration.searchUi;
        // The configuration's executor field is always null, so each instance creates its own new
        // single-thread executor.
        this.workExecutor = baseSearchLibConfiguration.executor == null ? Executors.newSingleThreadExecutor() : baseSearchLibConfiguration.executor;
        this.timeMachine = baseSearchLibConfiguration.timeMachine;
    }

    protected final Context getContext() {
        return this.context;
    }

    /**
     * Double-checked locking. The volatile field makes the instance built inside the lock visible
     * to later unlocked reads. The second null check stops two threads that both passed the first
     * check from creating two managers.
     */
    final PreferencesManager getPreferencesManager() {
        if (this.preferencesManager == null) {
            synchronized (this) {
                if (this.preferencesManager == null) {
                    this.preferencesManager = new PreferencesManager(this.context, this.syncPreferencesStrategy);
                }
            }
        }
        return this.preferencesManager;
    }

    /**
     * A device ban overrides everything. Otherwise the bar is on unless the app defines a string
     * resource enable_bar equal to "false".
     */
    final boolean isBarEnabled() {
        if (DeviceBan.isBarBanned(this.context)) {
            return false;
        }
        boolean enabled = true;
        try {
            // getIdentifier returns 0 when the resource is absent, and getString(0) throws
            // Resources.NotFoundException. That lands in the catch below and keeps the bar
            // enabled.
            if ("false".equals(this.context.getString(this.context.getResources().getIdentifier("enable_bar", "string", this.context.getPackageName())))) {
                enabled = false;
            }
            return enabled;
        } catch (Resources.NotFoundException e) {
            Log.error("[SL:BaseSearchLibImpl]", "enable_bar string resource not found, assuming true");
            return true;
        }
    }

    final boolean isDeviceAllowed() {
        return !DeviceBan.isDeviceBanned(this.context);
    }

    private void addInformersSettings(InformersSettings informersSettings) {
        this.informersConsumers.add(informersSettings);
    }

    /**
     * Starts informer updates with the application context; onAllInformersDisabled stops them
     * again.
     */
    final void startUpdater() {
        getInformersUpdater().start(this.context);
    }

    final void checkInstallOrUpdate() {
        LocalPreferences migratedPreferences = this.localPreferencesHelper.getMigratedPreferences();
        // Install handling needs both conditions: no stored startup_version and the helper
        // flagging a fresh install. A missing version alone does not count as an install.
        if (!this.localPreferencesHelper.getMigratedPreferences().sharedPreferences.contains("startup_version") && this.localPreferencesHelper.isFreshInstall) {
            ClidBroadcastReceiver.handleInstall(this.context);
            migratedPreferences.saveStartupVersion();
            this.metricaLogger.report("searchlib_install", MetricaLogger.params(0));
        }
        // The update branch fires whenever the stored startup_version differs from the library id,
        // including when none is stored. For example, an existing install with no saved version
        // reads null, "543".equals(null) is false, and an update is reported.
        if (!SearchLibInternalCommon.getSearchLibId().equals(migratedPreferences.sharedPreferences.getString("startup_version", null))) {
            ClidBroadcastReceiver.handleUpdate(this.context);
            migratedPreferences.saveStartupVersion();
            this.metricaLogger.report("searchlib_update", MetricaLogger.params(0));
        }
    }

    VoiceEngine getVoiceEngine() {
        return this.voiceEngine;
    }

    /**
     * This version string also serves as the library id that checkInstallOrUpdate compares with
     * the stored startup_version.
     */
    static String getVersion() {
        return "543";
    }

    static String getSearchLibId() {
        return getVersion();
    }

    /**
     * @return whether {@link SearchLib#init} has finished
     */
    final boolean isReady() {
        // A CountDownLatch never counts back up, so once this returns true it stays true.
        return SearchLibCommon.initLatch.getCount() == 0;
    }

    /**
     * No consumer shows an informer: the updates stop until one does again.
     */
    final void onAllInformersDisabled() {
        getInformersUpdater().stop();
    }

    abstract boolean hasVoicePermission(Context context);

    abstract IdsProvider getIdsProvider();

    abstract InformersConfig getInformersConfig();

    abstract InformersSettings getInformersSettings();

    abstract InformersUpdater getInformersUpdater();

    abstract boolean isSupported(Context context);

    protected abstract void attachSearchUi(SearchUi searchUi);

    final NetworkExecutorProvider networkExecutorProvider = new NetworkExecutorProvider();
    /**
     * Built lazily by the getter below, under the same double-checked locking as
     * preferencesManager.
     */
    private volatile NotificationPreferencesWrapper notificationPreferencesWrapper;

    /**
     * @return the preferences of the bar under their older names, over the same file
     */
    final NotificationPreferencesWrapper getNotificationPreferencesWrapper() {
        if (notificationPreferencesWrapper == null) {
            synchronized (this) {
                if (notificationPreferencesWrapper == null) {
                    notificationPreferencesWrapper = new NotificationPreferencesWrapper(context, notificationConfig, metricaLogger);
                }
            }
        }
        return notificationPreferencesWrapper;
    }

    abstract LaunchIntentConfig getLaunchIntentConfig();

    abstract TrendRetriever getTrendRetriever();
}
