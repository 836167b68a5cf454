/*
 * Wraps Android's AccountManager for the passport's account type, which is read through
 * PassportConstants. Rows go in and out as MasterAccountData. getAccountRows reads each account's
 * password and user-data keys, and putAccount writes them back. CoreFlags encrypts and decrypts
 * the master token around every password access. Removal is asynchronous, and the static result
 * handlers deliver its outcome to an AccountWriter.Callback.
 */
package com.yandex.passport.internal.core.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.os.Bundle;

import com.yandex.passport.internal.MasterAccountData;
import com.yandex.passport.internal.PassportConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The passport's accounts in the system account manager: each account holds its master token
 * (encrypted) as its password and the rest of its record as user data.
 */
public class CoreComponent {
    /**
     * These keys name each account's user-data slots. Renaming one leaves data already written
     * under the old name unread by getAccountRows.
     */
    static final String KEY_UID = "uid";
    static final String KEY_USER_INFO = "user_info_body";
    static final String KEY_USER_INFO_META = "user_info_meta";
    static final String KEY_LOGIN = "login";
    static final String KEY_STASH = "stash";
    static final String KEY_LEGACY_ACCOUNT_TYPE = "account_type";
    static final String KEY_ENVIRONMENT = "environment";
    static final String KEY_LEGACY_EXTRA_DATA = "extra_data";

    private final AccountManager accountManager;
    private final CoreFlags coreFlags;

    public CoreComponent(AccountManager accountManager, CoreFlags coreFlags) {
        this.accountManager = accountManager;
        this.coreFlags = coreFlags;
    }

    /**
     * A login as account names are compared: lower case, with "." and "-" the same.
     */
    public static String normalize(String login) {
        // Locale.US keeps the lower-casing independent of the device locale; a Turkish locale, for
        // example, would map "I" to a dotless i. Example: "Foo.Bar-Baz" becomes "foo-bar-baz".
        return login == null ? null : login.toLowerCase(Locale.US).replace('.', '-');
    }

    public Account[] getAccounts() {
        return accountManager.getAccountsByType(PassportConstants.PackageName.getPackageName());
    }

    /**
     * The records of the passport's accounts, in the account manager's order; an account whose master
     * token can't be decrypted is given without one.
     */
    public List<MasterAccountData> getAccountRows() {
        List<MasterAccountData> rows = new ArrayList<>();
        for (Account account : getAccounts()) {
            String masterToken;
            try {
                // Only a ChecksumMismatchException is turned into a null token; any other
                // exception from decrypt reaches the caller.
                masterToken = coreFlags.decrypt(accountManager.getPassword(account));
            } catch (CoreFlags.ChecksumMismatchException e) {
                masterToken = null;
            }
            // The argument order must match the MasterAccountData constructor: name and token
            // first, then the user-data values. KEY_USER_INFO_META is not part of a row.
            rows.add(new MasterAccountData(account.name, masterToken,
                    accountManager.getUserData(account, KEY_UID),
                    accountManager.getUserData(account, KEY_USER_INFO),
                    accountManager.getUserData(account, KEY_LOGIN),
                    accountManager.getUserData(account, KEY_STASH),
                    accountManager.getUserData(account, KEY_LEGACY_ACCOUNT_TYPE),
                    accountManager.getUserData(account, KEY_ENVIRONMENT),
                    accountManager.getUserData(account, KEY_LEGACY_EXTRA_DATA)));
        }
        return rows;
    }

    /**
     * Adds the account, or updates it when the account manager already has it.
     */
    public void putAccount(MasterAccountData row) {
        Account account = row.getAccount();
        Bundle userData = new Bundle();
        userData.putString(KEY_UID, row.uid);
        userData.putString(KEY_USER_INFO, row.userInfo);
        userData.putString(KEY_LOGIN, row.login);
        userData.putString(KEY_STASH, row.stash);
        userData.putString(KEY_LEGACY_ACCOUNT_TYPE, row.legacyAccountType);
        userData.putString(KEY_ENVIRONMENT, row.environment);
        userData.putString(KEY_LEGACY_EXTRA_DATA, row.legacyExtraData);
        String password = coreFlags.encrypt(row.masterToken);
        // A new account gets the values that it has: the account manager keeps strings, not nulls.
        Bundle presentData = new Bundle();
        for (String key : userData.keySet()) {
            if (userData.getString(key) != null) {
                presentData.putString(key, userData.getString(key));
            }
        }
        // addAccountExplicitly returns false when it does not add the account, which is taken here
        // to mean the account exists. In that case the password and every user-data key are
        // overwritten instead.
        if (!accountManager.addAccountExplicitly(account, password, presentData)) {
            accountManager.setPassword(account, password);
            // The update path walks the full key set, so a null value clears a key that the older
            // record had, which the add path never needs to do.
            for (String key : userData.keySet()) {
                accountManager.setUserData(account, key, userData.getString(key));
            }
        }
    }

    public void setUserData(Account account, String key, String value) {
        accountManager.setUserData(account, key, value);
    }

    public void setMasterToken(Account account, String masterToken) {
        // The token is encrypted the same way as in putAccount, so that getAccountRows can decrypt
        // it.
        accountManager.setPassword(account, coreFlags.encrypt(masterToken));
    }

    @SuppressWarnings("deprecation")
    public void removeAccount(Account account, AccountWriter.Callback callback) {
        // The deprecated three-argument removeAccount is used, and its future's result is a
        // Boolean. With a null handler, the account manager runs the callback on the main thread.
        accountManager.removeAccount(account, RemoveAccountCallback.create(callback), null);
    }

    static void onAddAccountResult(AccountWriter.Callback callback, AccountManagerFuture future) {
        try {
            // getResult throws when the operation failed or was cancelled. An exception thrown by
            // onSuccess itself is also caught and passed to onFailure.
            future.getResult();
            callback.onSuccess();
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    static void onRemoveAccountResult(AccountWriter.Callback callback, AccountManagerFuture future) {
        try {
            // Boolean.TRUE.equals treats a null or false result as a failure, which is reported
            // with an IllegalStateException.
            if (Boolean.TRUE.equals(future.getResult())) {
                callback.onSuccess();
            } else {
                callback.onFailure(new IllegalStateException("The account manager didn't remove the account"));
            }
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }
}
