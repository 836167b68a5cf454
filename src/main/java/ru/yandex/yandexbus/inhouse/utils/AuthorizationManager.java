/*
 * Keeps the current account in the account manager in step with MapKit and DataSync: login adapts
 * the account to a runtime Account and hands it to both, and logout clears both. Credentials come
 * from the account-list activity's result Intent. saveCredentials asks the account manager to
 * refresh the user info; on success with a uid it makes that account current, invalidates the
 * passed token, logs into DataSync and MapKit, and then notifies the optional listener.
 * Construction immediately migrates a user name and token stored in shared preferences through the
 * same path, then deletes those keys.
 */
package ru.yandex.yandexbus.inhouse.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.yandex.auth.AccountListActivity;
import com.yandex.auth.ConfigBuilder;
import com.yandex.auth.YandexAccount;
import com.yandex.auth.YandexAccountManager;
import com.yandex.auth.YandexAccountManagerContract;
import com.yandex.auth.YandexAccountUpdateCallback;
import com.yandex.auth.exceptions.EmptyXTokenException;
import com.yandex.mapkit.MapKit;
import com.yandex.maps.auth.AccountFactory;
import com.yandex.runtime.auth.Account;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.migration.MigrationManager;
import ru.yandex.yandexbus.inhouse.migration.MigrationStage;
import ru.yandex.yandexbus.inhouse.utils.yandex.YandexAuthConfigGenerator;

public final class AuthorizationManager {

    @NonNull
    private final YandexAccountManagerContract accountManager;

    @NonNull
    private final MigrationManager migrationManager;

    @NonNull
    private final MapKit mapkit;

    @NonNull
    private final DataSyncManager dataSyncManager;

    public AuthorizationManager(@NonNull YandexAccountManagerContract accountManager,
                                @NonNull MapKit mapkit,
                                @NonNull DataSyncManager dataSyncManager,
                                @NonNull MigrationManager migrationManager) {
        this.dataSyncManager = dataSyncManager;
        this.mapkit = mapkit;
        this.accountManager = accountManager;
        this.migrationManager = migrationManager;
        // Runs last in the constructor because the migration's callback uses all four fields.
        migrationYandexAccountFrom251();
    }

    @Nullable
    public String getCurrentUserName() {
        // Returns null when no account is current.
        return Optional.ofNullable(accountManager.getCurrentAccount())
                .map(account -> account.name)
                .orElse(null);
    }

    /**
     * Static variant that reads the account manager from the application context instead of the
     * injected one; returns null if no context is available or no account is current.
     */
    public static String getUserName() {
        Context context = BusApplication.getContext();
        YandexAccount account = null;
        if (context != null) {
            account = YandexAccountManager.from(context).getCurrentAccount();
        }
        return account == null ? null : account.name;
    }

    public boolean isAuthorized() {
        YandexAccount account = accountManager.getCurrentAccount();
        // An account without a uid counts as not authorized; saveCredentials also adopts only
        // accounts that have a uid.
        return account != null && account.getUid() != null;
    }

    public boolean hasAccounts() {
        return accountManager.getAccounts().size() > 0;
    }

    public static void startAuthActivity(Activity activity) {
        // Uses request code 201, so the result reaches the activity's onActivityResult under that
        // code.
        startAuthActivity(activity, 201);
    }

    public void logout() {
        // Order: clear the current account, reopen DataSync with a null account (which also runs
        // the AFTER_LOGIN migration stage), then clear the MapKit account.
        accountManager.setCurrentAccount((YandexAccount) null);
        loginToDataSync(null);
        logoutFromMapkit();
    }

    public void loginToDataSyncWithCurrentAccount() {
        loginToDataSync(accountManager.getCurrentAccount());
    }

    public void loginToDataSync(@Nullable YandexAccount account) {
        // The AFTER_LOGIN migration stage runs after every open, including logout's call with a
        // null account.
        dataSyncManager.openWithMigration(adapt(account));
        migrationManager.migrate(MigrationStage.AFTER_LOGIN);
    }

    public void logoutFromDataSync() {
        dataSyncManager.reset();
    }

    public void loginToMapkit(@Nullable YandexAccount account) {
        mapkit.setAccount(adapt(account));
    }

    public void logoutFromMapkit() {
        mapkit.setAccount(null);
    }


    public void saveCredentials(@NonNull Intent data,
                                @Nullable OnYandexAccountUpdated onYandexAccountUpdated) {
        Bundle bundle = data.getExtras();
        // Bundle.getString returns null for a missing key, so either value may be null here.
        String currentUserName = bundle.getString("authAccount");
        String authToken = bundle.getString("authtoken");
        saveCredentials(currentUserName, authToken, onYandexAccountUpdated);
    }

    private void saveCredentials(@Nullable final String currentUserName,
                                 @Nullable final String authToken,
                                 @Nullable final OnYandexAccountUpdated onYandexAccountUpdated) {
        try {
            // The success callback does all the login work; onUpdateError is empty, so a failed
            // update leaves the current account unchanged and never calls the listener.
            accountManager.updateAccountUserInfo(currentUserName, new YandexAccountUpdateCallback() {
                @Override
                public void onUpdateSuccess(YandexAccount yandexAccount) {
                    // Only an account with a uid is adopted, matching isAuthorized; otherwise
                    // nothing changes and the listener is not called.
                    if (yandexAccount.getUid() != null) {
                        accountManager.setCurrentAccount(yandexAccount);
                        accountManager.invalidateAuthToken(authToken);
                        loginToDataSync(yandexAccount);
                        loginToMapkit(yandexAccount);
                        if (onYandexAccountUpdated != null)
                            onYandexAccountUpdated.onUpdate();
                    }
                }

                @Override
                public void onUpdateError(YandexAccount yandexAccount, int i) {
                }
            }, null, null);
            // The login reminder is switched off as soon as updateAccountUserInfo returns, whether
            // or not an account is later adopted.
            BusApplication.getInstance().settingsService.loginReminderSettings.getLoginReminder().setValue(false);
        } catch (EmptyXTokenException e) {
            // If EmptyXTokenException is thrown, the reminder flag stays unchanged and only the
            // stack trace is printed.
            e.printStackTrace();
        }
    }

    public static void startAuthActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AccountListActivity.class);
        // The ADD_ACCOUNT action, the default category and the auth config written into the Intent
        // configure AccountListActivity.
        intent.setAction("com.yandex.intent.ADD_ACCOUNT");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("test", "test");
        ConfigBuilder.putToIntent(new YandexAuthConfigGenerator(activity).buildConfig(), intent);
        activity.startActivityForResult(intent, requestCode);
        supplySession(activity);
    }

    private void migrationYandexAccountFrom251() {
        String userName = BusApplication.getSharedPreferences()
                .getString("transport.user_name", null);
        String authToken = BusApplication.getSharedPreferences()
                .getString("transport.auth_token", null);
        // Only a non-empty stored name triggers migration, and the token may be null. The keys are
        // removed right after the save is issued, whatever the update later reports.
        if (!TextUtils.isEmpty(userName)) {
            saveCredentials(userName, authToken, null);
            removeAccountFromSharedPref();
        }
    }

    private void removeAccountFromSharedPref() {
        // commit writes synchronously, so both keys are gone before the constructor returns.
        BusApplication.getSharedPreferences()
                .edit()
                .remove("transport.auth_token")
                .remove("transport.user_name")
                .commit();
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the caller needs a thread that has
     * one, such as the main thread; the session starts 2000 ms later.
     */
    static private void supplySession(final Activity activity){
        // start the session after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventLogger.onStartSession(activity);
            }
        }, 2_000);
    }

    private static Account adapt(@Nullable YandexAccount account) {
        // Converts to the runtime Account type that MapKit and DataSync take; null stays null so
        // callers can clear the account.
        return account == null ? null : AccountFactory.createAccount(account);
    }

    /**
     * Called only after a successful update with a uid, once the DataSync and MapKit logins have
     * been issued.
     */
    public interface OnYandexAccountUpdated {
        void onUpdate();
    }

}
