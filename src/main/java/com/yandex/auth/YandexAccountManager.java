package com.yandex.auth;

import android.content.Context;
import android.support.annotation.NonNull;

import com.yandex.android.appanalytics.AppAnalyticsTracker;
import com.yandex.android.startup.identifier.StartupClientIdentifierProvider;
import com.yandex.auth.analytics.Analytics;
import com.yandex.auth.network.PinningManager;
import com.yandex.auth.ob.AmCore;
import com.yandex.auth.sync.command.AccountTrackingConfig;
import com.yandex.auth.util.AppContextProvider;
import com.yandex.auth.util.ProcessUtils;
import com.yandex.auth.util.StartupTasks;

public class YandexAccountManager {

    private static final String TAG = AmHelper.tagFor( YandexAccountManager.class );
    /**
     * This flag is static and not synchronized. The caller check runs only once per process, on
     * the first start in the main process.
     */
    private static boolean sIsCallerMethodChecked = false;

    private YandexAccountManager() {
    }

    public static YandexAccountManagerContract from( @NonNull Context context ) {
        // Relies on AmCore having been initialized by a starter first, since the config comes from
        // its instance.
        return from( context, AmCore.getInstance().config );
    }

    public static YandexAccountManagerContract from( @NonNull Context context, @NonNull AmConfig config ) {
        return AmHelper.createContract( context, config );
    }

    /**
     * Checks current status of AM and prepares it if necessary. Prefer to use
     * {@link #enableIfNecessary(Context, AppAnalyticsTracker, StartupClientIdentifierProvider)}.
     */
    @Deprecated
    public static void enableIfNecessary( @NonNull Context context, @NonNull AmConfig config ) {
        // The default tracker and provider are used here, and only the uid requirement is taken
        // from the config.
        getStarter(context, AmHelper.DEFAULT_TRACKER, AmHelper.DEFAULT_PROVIDER).
                requireUid(config.config.isUidRequired()).
                start();
    }

    /**
     * Checks current status of AM and prepares it if necessary.
     * By default:
     * <ul>
     * <li> user info is not required ({@link YandexAccountManagerStarter#requireUid()}
     * <li> all accounts are tracked ({@link YandexAccountManagerStarter#trackAccounts(boolean)}
     * <li> production configuration is used ({@link YandexAccountManagerStarter#production(boolean)}
     * </ul>
     * @param context app context
     * @param analyticsTracker analytics tracker for consuming am events
     * @param startupProvider is used for getting startup params
     */
    public static void enableIfNecessary( @NonNull Context context,
                                          @NonNull AppAnalyticsTracker analyticsTracker,
                                          @NonNull StartupClientIdentifierProvider startupProvider ) {
        getStarter(context, analyticsTracker, startupProvider).start();
    }

    /**
     * Returns a starter for initializing the account manager. Settings are changed with builder-alike methods,
     * then {@link YandexAccountManagerStarter#start()} is called:
     * <pre><code>
     *    YandexAccountManager.getStarter(context, appAnalyticsTracker, startupProvider).
     *                         trackAccounts(true).requireUid(false).production(false).start()
     * </code></pre>
     */
    public static YandexAccountManagerStarter getStarter( @NonNull Context context,
          @NonNull AppAnalyticsTracker analyticsTracker, @NonNull StartupClientIdentifierProvider startupProvider ) {
        return new YandexAccountManagerStarter(context, analyticsTracker, startupProvider);
    }

    /**
     * Checks current status of AM and prepares it if necessary
     * @param context app's context
     * @param analyticsTracker analytics tracker for consuming am events
     * @param startupProvider is used for getting startup params
     * @param requireUid whether user info is required
     */
    public static void enableIfNecessary( @NonNull Context context,
            @NonNull AppAnalyticsTracker analyticsTracker,
            @NonNull StartupClientIdentifierProvider startupProvider,
            boolean requireUid ) {
        getStarter(context, analyticsTracker, startupProvider).
                requireUid(requireUid).
                start();
    }

    /**
     * Checks current status of AM and prepares it if necessary
     * @param context app's context
     * @param analyticsTracker analytics tracker for consuming am events
     * @param startupProvider is used for getting startup params
     * @param forceRelease force apply release configuration
     * @param isProd enable production server configuration
     * @param trackAccounts whether all accounts are tracked
     * @param requireUid whether user info is required
     */
    public static void enableIfNecessary( @NonNull Context context,
            @NonNull AppAnalyticsTracker analyticsTracker,
            @NonNull StartupClientIdentifierProvider startupProvider,
            boolean forceRelease, boolean isProd,
            boolean trackAccounts,
            boolean requireUid ) {
        getStarter(context, analyticsTracker, startupProvider).
                forceRelease(forceRelease).
                production(isProd).
                trackAccounts(trackAccounts).
                requireUid(requireUid).
                start();
    }

    private static void checkCallerMethod( Context context, boolean debug ) {
        if ( !sIsCallerMethodChecked ) {
            // This only logs. Initializing outside Application.onCreate is not stopped.
            if (!ProcessUtils.isCalledFrom(context.getApplicationInfo().className, "onCreate")) {
                AmHelper.log(TAG, "Seems AM initialization is calling not from Application.onCreate", debug, null);
            }
            sIsCallerMethodChecked = true;
        }
    }

    /**
     * This is a builder. The setters only store flags, and nothing takes effect until start().
     */
    public static class YandexAccountManagerStarter {
        final Context mContext;
        protected final AppAnalyticsTracker mAnalyticsTracker;
        protected final StartupClientIdentifierProvider mStartupProvider;

        protected boolean mIsUidRequired = false;
        protected boolean mIsForceRelease = false;
        protected boolean mIsTrackAccounts = true;
        protected boolean mIsProd = true;

        public YandexAccountManagerStarter( @NonNull Context context,
                                            @NonNull AppAnalyticsTracker analyticsTracker,
                                            @NonNull StartupClientIdentifierProvider startupProvider ) {
            mContext = context;
            mAnalyticsTracker = analyticsTracker;
            mStartupProvider = startupProvider;
        }

        /**
         * Set that user info is needed. Default is {@code false}.
         */
        public YandexAccountManagerStarter requireUid() {
            return requireUid(true);
        }

        /**
         * See {@link #requireUid()}
         */
        public YandexAccountManagerStarter requireUid( boolean requireUid ) {
            mIsUidRequired = requireUid;
            return this;
        }

        /**
         * Set that we forcibly should use released configuration. Default is {@code false}.
         */
        public YandexAccountManagerStarter forceRelease() {
            return forceRelease(true);
        }

        /**
         * See {@link #forceRelease()}
         */
        public YandexAccountManagerStarter forceRelease( boolean forceRelease ) {
            mIsForceRelease = forceRelease;
            return this;
        }

        /**
         * Whether we should use production server configuration. Default is {@code true}.
         */
        public YandexAccountManagerStarter production( boolean isProd ) {
            mIsProd = isProd;
            return this;
        }

        /**
         * Whether should track all accounts. Default is {@code true}.
         */
        public YandexAccountManagerStarter trackAccounts( boolean isTrackAccounts ) {
            mIsTrackAccounts = isTrackAccounts;
            return this;
        }

        public void start() {
            // In any other process start() does nothing at all. AmCore stays uninitialized there,
            // and from(context) then cannot read its config.
            if( !ProcessUtils.isMainProcess( mContext ) ) {
                //we are required to run on application's process
                return;
            }

            // Account tracking is set before AmCore.init, and AmCore.init comes before
            // getInstance().config is read just below.
            AccountTrackingConfig.setTrackAccounts( mIsTrackAccounts );
            AppContextProvider.init(mContext);
            AmCore.init( mContext, mIsForceRelease, mIsProd, mAnalyticsTracker, mStartupProvider, mIsUidRequired );

            AmConfig config = AmCore.getInstance().config;

            // The caller check runs after AmCore init because the debug flag comes from the config
            // built there.
            checkCallerMethod( mContext, config.isDebugApp() );

            StartupTasks.run(mContext);
            PinningManager.startAccountSync();

            Analytics.ensureSetupAndReport();
        }
    }

}
