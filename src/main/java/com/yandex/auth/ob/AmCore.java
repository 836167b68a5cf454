/*
 * Holds the process-wide AmCore built by init. It bundles a config assembled from a Bundle of
 * package name, debug flag, affinity and uid flag with the tracker and identifier provider passed
 * in. init must run before getInstance, which throws otherwise; isInitialized lets callers such as
 * AuthUrlBuilder check first. The device id and uuid reach the config later, when the provider's
 * callback runs.
 */
package com.yandex.auth.ob;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.yandex.android.appanalytics.AppAnalyticsTracker;
import com.yandex.android.startup.identifier.StartupClientIdentifierData;
import com.yandex.android.startup.identifier.StartupClientIdentifierDataCallback;
import com.yandex.android.startup.identifier.StartupClientIdentifierProvider;
import com.yandex.auth.AmConfig;
import com.yandex.auth.AmTypes;

/**
 * The started account manager of the process: the app's own config (package, debug flag, affinity,
 * whether a uid is required, and the identifiers once the provider gives them), the analytics
 * tracker and the identifier provider.
 */
public class AmCore {
    /**
     * volatile so a thread reading instance after init sees the fully built AmCore; init itself is
     * synchronized, so two calls never interleave.
     */
    private static volatile AmCore instance;

    public final AmConfig config;
    public final AppAnalyticsTracker tracker;
    public final StartupClientIdentifierProvider startupProvider;

    private AmCore(AmConfig config, AppAnalyticsTracker tracker, StartupClientIdentifierProvider startupProvider) {
        this.config = config;
        this.tracker = tracker;
        this.startupProvider = startupProvider;
    }

    /**
     * A debuggable app counts as a debug one unless forceRelease; isProd picks the production
     * affinity.
     */
    public static synchronized void init(Context context, boolean forceRelease, boolean isProd,
                                         AppAnalyticsTracker tracker, StartupClientIdentifierProvider startupProvider,
                                         boolean uidRequired) {
        Bundle values = new Bundle();
        values.putString(AmConfig.Key.packageName.name(), context.getPackageName());
        // FLAG_DEBUGGABLE is tested with a bit mask, so the app's other application flags do not
        // affect the result.
        values.putBoolean(AmConfig.Key.isDebugApp.name(),
                !forceRelease && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        values.putString(AmConfig.Key.affinity.name(), (isProd ? AmTypes.Affinity.PROD : AmTypes.Affinity.TEST).name());
        values.putBoolean(AmConfig.Key.uidRequired.name(), uidRequired);
        // final so the anonymous callback can capture it; the callback updates the same config
        // object that instance holds.
        final AmConfig config = AmConfig.fromBundle(values);
        // The instance is published before the identifiers arrive, so until the callback runs the
        // config carries no device id or uuid from this call.
        instance = new AmCore(config, tracker, startupProvider);
        startupProvider.a(context, new StartupClientIdentifierDataCallback() {
            @Override
            public void onIdentifiersReceived(StartupClientIdentifierData identifiers) {
                // On an error result the config is left untouched; on success both values are set
                // through chained setters.
                if (!identifiers.isError()) {
                    config.setDeviceId(identifiers.getDeviceId()).setUuid(identifiers.getUuid());
                }
            }
        });
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static AmCore getInstance() {
        if (instance == null) {
            throw new IllegalStateException("The account manager was not started");
        }
        return instance;
    }
}
