/*
 * Static helpers shared by the account manager's screens and services, plus an instance role as
 * the web view's success callback bound to one activity. Identifiers come from the system's
 * ANDROID_ID and from a random uuid stored once, which DEFAULT_PROVIDER hands out as a ready
 * answer. Preferences live in one private file, read through AppContextProvider or through a given
 * context, and tagFor shortens log tags, which the four other tag methods return unchanged.
 */
package com.yandex.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.yandex.android.appanalytics.AppAnalytics;
import com.yandex.android.appanalytics.AppAnalyticsTracker;
import com.yandex.android.startup.identifier.StartupClientIdentifierDataCallback;
import com.yandex.android.startup.identifier.StartupClientIdentifierProvider;
import com.yandex.android.startup.identifier.StartupClientIdentifierData;
import com.yandex.auth.ob.AccountStore;
import com.yandex.auth.ob.YandexAccountManagerImpl;
import com.yandex.auth.reg.CellProviderUtil;
import com.yandex.auth.util.AppContextProvider;
import com.yandex.auth.util.PatternHandler;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * The account manager's shared helpers: log tags, its preferences and identifiers, the contract
 * for a client config, and the success callback of the web view, which hands the matched URL back
 * as "ret_path".
 */
public class AmHelper implements PatternHandler.PatternCallback {
    private static final String PREFERENCES = "com.yandex.auth";
    private static final String KEY_UUID = "uuid";

    /**
     * Analytics falls back to this tracker whenever AmCore is not initialized.
     */
    public static final AppAnalyticsTracker DEFAULT_TRACKER = AppAnalytics.getInstance();

    /**
     * Answers at once with this device's id and the account manager's own uuid.
     */
    public static final StartupClientIdentifierProvider DEFAULT_PROVIDER = new StartupClientIdentifierProvider() {
        @Override
        public void a(Context context, StartupClientIdentifierDataCallback callback) {
            // Both values are read on the calling thread, and the callback runs, with no error,
            // before this method returns.
            final String deviceId = getDeviceId(context);
            final String uuid = getUuid(context);
            callback.onIdentifiersReceived(new StartupClientIdentifierData() {
                @Override
                public String getDeviceId() {
                    return deviceId;
                }

                @Override
                public String getUuid() {
                    return uuid;
                }

                @Override
                public boolean isError() {
                    return false;
                }

                @Override
                public boolean isNetworkError() {
                    return false;
                }

                @Override
                public String getMessage() {
                    return null;
                }
            });
        }
    };

    private final Activity activity;

    public AmHelper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMatch(String url) {
        // The result has to be set before finish, so that the starting activity receives it in
        // onActivityResult.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("ret_path", url));
        activity.finish();
    }

    /**
     * Log tags are at most 23 characters.
     */
    public static String tagFor(Class<?> cls) {
        String tag = "AM_" + cls.getSimpleName();
        // For example, "AM_" plus AuthenticatorActivity is 24 characters and becomes
        // AM_AuthenticatorActivit; shorter tags pass unchanged.
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static String getTag(Class<?> cls) {
        return tagFor(cls);
    }

    public static String makeLogTag(Class<?> cls) {
        return tagFor(cls);
    }

    public static String initClass(Class<?> cls) {
        return tagFor(cls);
    }

    public static String register(Class<?> cls) {
        return tagFor(cls);
    }

    /**
     * Only debug apps log.
     */
    public static void log(String tag, String message, boolean debug, Throwable error) {
        // With debug false nothing is written, the error's stack trace included; with true the
        // message goes out at warning level.
        if (debug) {
            Log.w(tag, message, error);
        }
    }

    public static YandexAccountManagerContract createContract(Context context, AmConfig config) {
        // The contract is given the application context rather than the caller's, so an activity
        // passed here is not what the contract receives.
        return new YandexAccountManagerImpl(context.getApplicationContext(), config);
    }

    public static AccountStore getAccountStore(Context context, AmConfig config) {
        return new AccountStore(context, config.getAffinity());
    }

    /**
     * An account screen in front makes sure that the system can reach the authenticator.
     */
    public static void onResume(Activity activity) {
        AuthenticationService.ensureComponentEnabled(activity);
    }

    public static CharSequence formatLogin(Context context, String login) {
        // Null gives an empty string, and other logins lose surrounding whitespace, e.g. " bob "
        // becomes "bob".
        return login == null ? "" : login.trim();
    }

    /**
     * The PKCE S256 challenge: the SHA-256 of the verifier, base64url without padding.
     */
    public static String computeCodeChallenge(String codeVerifier) {
        try {
            // The verifier is encoded as US-ASCII; the 32-byte digest gives 43 characters once
            // padding is dropped, and NO_WRAP keeps out the line break that Base64 would otherwise
            // add.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes(Charset.forName("US-ASCII")));
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to offer SHA-256, so this branch turns the checked
            // exception into an unchecked one instead of handling it.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A dialog with the same tag already shown is kept.
     */
    public static void showDialog(FragmentManager fragmentManager, DialogFragment dialog, String tag) {
        // Prevents a second copy when the call repeats, e.g. on a double tap, while the first
        // dialog is still attached under the tag.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            dialog.show(fragmentManager, tag);
        }
    }

    /**
     * A package broadcast counts when it names a package, and unless includeOwnPackage, one other
     * than this app.
     */
    public static boolean shouldHandleIntent(Context context, Intent intent, boolean includeOwnPackage) {
        if (intent.getData() == null || intent.getAction() == null) {
            return false;
        }
        // For a package broadcast the data is package:<name>, so the scheme-specific part is the
        // package name, e.g. com.example.app.
        String pkg = intent.getData().getSchemeSpecificPart();
        // With includeOwnPackage true every package is accepted, this app's included.
        return includeOwnPackage || !context.getPackageName().equals(pkg);
    }

    public static SharedPreferences getPreferences() {
        return AppContextProvider.getInstance().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Forgets what a registration in progress confirmed; a saved registration to resume stays.
     */
    public static void resetRegistrationState() {
        CellProviderUtil.clearConfirmation(getPreferences());
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Made once per install and kept in the account manager's preferences.
     */
    public static synchronized String getUuid(Context context) {
        // Reads the same preference file as getPreferences, but through the given context rather
        // than through AppContextProvider.
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String uuid = preferences.getString(KEY_UUID, null);
        // Being synchronized makes the check and the write one step within the process, so two
        // first calls cannot store different uuids.
        if (TextUtils.isEmpty(uuid)) {
            // A random UUID with its dashes removed: 32 hex characters.
            uuid = UUID.randomUUID().toString().replace("-", "");
            // apply writes to disk later but updates the in-memory preferences at once, so the
            // next call reads this value back.
            preferences.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
