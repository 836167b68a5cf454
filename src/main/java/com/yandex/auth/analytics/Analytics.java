/*
 * Reports named events with parameter maps. Each call picks its tracker anew, so events sent after
 * AmCore initializes go to AmCore's tracker. A single instance serves the one instance method, and
 * every other method is static.
 */
package com.yandex.auth.analytics;

import android.content.Context;

import com.yandex.android.appanalytics.AppAnalyticsTracker;
import com.yandex.auth.AmConfig;
import com.yandex.auth.AmHelper;
import com.yandex.auth.YandexAccount;
import com.yandex.auth.ob.AccountStore;
import com.yandex.auth.ob.AmCore;
import com.yandex.auth.sync.AmDetector;
import com.yandex.auth.sync.command.AccountTrackingConfig;
import com.yandex.auth.util.AppContextProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * The account manager's events, reported to the tracker given at start (AppAnalytics before it).
 * Account names and tokens are never reported.
 */
public class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    static AppAnalyticsTracker tracker() {
        // Checked on each call; events sent before initialization are not replayed to the later
        // tracker.
        return AmCore.isInitialized() ? AmCore.getInstance().tracker : AmHelper.DEFAULT_TRACKER;
    }

    static void report(String event, String key, Object value) {
        // A fresh one-entry map for each event, so nothing carries over between events.
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        tracker().reportEventWithParams(event, params);
    }

    /**
     * A token request for a client.
     */
    public void log(AmConfig config) {
        Map<String, Object> params = new HashMap<>();
        params.put("client_id", config.getClientId());
        params.put("package", config.getPackageName());
        // errorFlag, which toBytes never writes, reaches analytics here.
        params.put("error", config.config.errorFlag);
        tracker().reportEventWithParams("am_token_request", params);
    }

    /**
     * The start of the account manager: its version and, when accounts are tracked, how many there
     * are.
     */
    public static void ensureSetupAndReport() {
        Context context = AppContextProvider.getInstance();
        Map<String, Object> params = new HashMap<>();
        // The version is read for this app's own package.
        params.put("version", AmDetector.getVersion(context.getPackageManager(), context.getPackageName()));
        // Counting accounts reads the account store, so it happens only when tracking is on;
        // otherwise the event carries the version alone.
        if (AccountTrackingConfig.isTrackAccounts()) {
            params.put("accounts", AccountStore.get(context).getAccounts().size());
        }
        tracker().reportEventWithParams("am_started", params);
    }

    public static void trackAccount(YandexAccount account, String source) {
        Map<String, Object> params = new HashMap<>();
        // Only the account's type and the source go out with this event.
        params.put("type", account.getAccountType());
        params.put("source", source);
        tracker().reportEventWithParams("am_account_added", params);
    }

    /**
     * Each single-parameter event goes through report, which wraps the pair in a map.
     */
    public static void trackClientId(String clientId) {
        report("am_login_client", "client_id", clientId);
    }

    public static void trackLoginSuccess(String systemAccountType) {
        report("am_login_success", "account_type", systemAccountType);
    }

    public static void reportLoginStarted(String clientId) {
        report("am_sdk_login_started", "client_id", clientId);
    }

    public static void reportPermissionsAccepted(String clientId) {
        report("am_sdk_permissions_accepted", "client_id", clientId);
    }

    public static void reportPermissionsDeclined(String clientId) {
        report("am_sdk_permissions_declined", "client_id", clientId);
    }

    public static void reportRegistrationShown(AmConfig config) {
        // Reports the config's package, not its client id.
        report("am_registration_shown", "package", config.getPackageName());
    }
}
