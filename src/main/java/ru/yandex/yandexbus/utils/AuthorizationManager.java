/*
 * Static helpers around the account manager of the application context: reading the current
 * account's token and name, opening the account list screen for a result, and making that screen's
 * answer the current account. Updating the account works through a callback. saveCredentials asks
 * the manager to refresh the account by name, and only a successful update with a uid sets it as
 * current and logs the bookmark manager in. The screen's answer comes back to the calling activity
 * under AUTH_REQUEST_CODE, and its intent is what saveCredentials reads. Logout clears both the
 * current account and the bookmarks.
 */
package ru.yandex.yandexbus.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.yandex.auth.AccountListActivity;
import com.yandex.auth.ConfigBuilder;
import com.yandex.auth.YandexAccount;
import com.yandex.auth.YandexAccountManager;
import com.yandex.auth.YandexAccountManagerContract;
import com.yandex.auth.YandexAccountUpdateCallback;
import com.yandex.auth.exceptions.EmptyXTokenException;

import ru.yandex.yandexbus.BusApplication;
import ru.yandex.yandexbus.bookmarks.TransportBookmarkManager;
import ru.yandex.yandexbus.utils.yandex.YandexAuthConfigGenerator;

/**
 * The user's account: the account manager's current account, the login screen (answered under
 * request code 201) and the bookmarks database that a login opens.
 */
public final class AuthorizationManager {

    public static final int AUTH_REQUEST_CODE = 201;

    /**
     * These are the preference keys of the earlier stored login, read and removed only by the
     * migration.
     */
    private static final String USER_NAME_KEY = "transport.user_name";
    private static final String AUTH_TOKEN_KEY = "transport.auth_token";

    /**
     * The class has only static members and no instances.
     */
    private AuthorizationManager() {
    }

    public interface OnYandexAccountUpdated {
        void onUpdate();
    }

    private static YandexAccountManagerContract accountManager() {
        // The manager is looked up again on every call, always from the application context, so no
        // activity is held.
        return YandexAccountManager.from(BusApplication.getContext());
    }

    /**
     * The current account's token; null while nobody with a uid is logged in.
     */
    public static String getToken() {
        final YandexAccount account = accountManager().getCurrentAccount();
        // The returned token is the password field of the current account.
        return account == null || account.getUid() == null ? null : account.getPassword();
    }

    public static String getUserName() {
        final YandexAccount account = accountManager().getCurrentAccount();
        // Unlike getToken, this returns the name even when the account has no uid.
        return account == null ? null : account.name;
    }

    public static void startAuthActivity(Activity activity) {
        final Intent intent = new Intent(activity, AccountListActivity.class);
        // The action and the default category open the account list screen's add-account flow, and
        // the config built for this activity travels in the intent.
        intent.setAction("com.yandex.intent.ADD_ACCOUNT");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        ConfigBuilder.putToIntent(new YandexAuthConfigGenerator(activity).buildConfig(), intent);
        activity.startActivityForResult(intent, AUTH_REQUEST_CODE);
    }

    public static void saveCredentials(Intent data) {
        saveCredentials(data, null);
    }

    /**
     * Takes the account that the login screen answered with; once the account manager knows its
     * uid it becomes the current account and its bookmarks are opened.
     */
    public static void saveCredentials(Intent data, OnYandexAccountUpdated onYandexAccountUpdated) {
        // The intent must carry extras: getExtras returns null otherwise, and reading from that
        // null bundle would throw.
        final Bundle bundle = data.getExtras();
        saveCredentials(bundle.getString("authAccount"), bundle.getString("authtoken"), onYandexAccountUpdated);
    }

    private static void saveCredentials(String userName, final String authToken,
                                        final OnYandexAccountUpdated onYandexAccountUpdated) {
        final YandexAccountManagerContract accountManager = accountManager();
        try {
            // The outcome arrives only through this callback, and this method itself reports
            // nothing about success.
            accountManager.updateAccountUserInfo(userName, new YandexAccountUpdateCallback() {
                @Override
                public void onUpdateSuccess(YandexAccount yandexAccount) {
                    // An update without a uid is ignored: nothing becomes current and the listener
                    // is not called.
                    if (yandexAccount.getUid() != null) {
                        accountManager.setCurrentAccount(yandexAccount);
                        // The token from the login answer is invalidated only once the account is
                        // current, and the listener runs last, after the bookmarks have logged in.
                        accountManager.invalidateAuthToken(authToken);
                        TransportBookmarkManager.getInstance().login(yandexAccount);
                        if (onYandexAccountUpdated != null) {
                            onYandexAccountUpdated.onUpdate();
                        }
                    }
                }

                @Override
                public void onUpdateError(YandexAccount yandexAccount, int i) {
                }
            }, null, null);
        } catch (EmptyXTokenException e) {
            // With no token the update is abandoned; the exception is only printed and the
            // listener is not called.
            e.printStackTrace();
        }
    }

    public static void logout() {
        // The cast picks the overload that takes an account.
        accountManager().setCurrentAccount((YandexAccount) null);
        TransportBookmarkManager.getInstance().logout();
    }

    /**
     * Version 2.5.1 kept the login in the preferences: it is handed to the account manager once.
     */
    public static void migrationYandexAccountFrom251() {
        // When a stored name exists, this runs the same update as a fresh login, without a
        // listener. Both keys are removed right away, before the update's result is known, so each
        // stored login is migrated at most once.
        final SharedPreferences preferences = BusApplication.getSharedPreferences();
        final String userName = preferences.getString(USER_NAME_KEY, null);
        // An empty or missing name skips everything and leaves any stored token in place.
        if (!TextUtils.isEmpty(userName)) {
            saveCredentials(userName, preferences.getString(AUTH_TOKEN_KEY, null), null);
            preferences.edit().remove(AUTH_TOKEN_KEY).remove(USER_NAME_KEY).apply();
        }
    }
}
