/*
 * Each public method first looks up the uid in a fresh accounts snapshot and throws
 * MissingValueException when the account is absent. Some methods then send a change to the backend
 * using the account's master token, and every method ends by having AuthCore synchronize that
 * account. The backend client is chosen by the uid's environment, and any backend failure throws
 * before the synchronize call.
 */
package com.yandex.passport.internal.helper;

import android.content.Context;
import android.net.Uri;

import com.yandex.passport.internal.DefaultHelper;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.accounts.AuthCore;
import com.yandex.passport.internal.db.AccountStorage;
import com.yandex.passport.internal.entities.PersonProfile;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.network.error.MissingValueException;
import com.yandex.passport.internal.network.error.ServerResponseException;

import java.io.IOException;

import org.json.JSONException;

/**
 * Works on one account's data at the backend for the applications: reloads it, and sends a new
 * profile or avatar. An account that is not on the device counts as not authorized.
 */
public class AccountSyncer {
    private final Context context;
    public final AccountRetriever accountRetriever;
    public final AccountRepository clientChooser;
    private final ClientConfig clientConfig;
    private final AuthCore authCore;
    private final AccountStorage accountStorage;
    private final DefaultHelper clock;

    public AccountSyncer(Context context, AccountRetriever accountRetriever, AccountRepository clientChooser,
                         ClientConfig clientConfig, AuthCore authCore, AccountStorage accountStorage, DefaultHelper clock) {
        this.context = context;
        this.accountRetriever = accountRetriever;
        this.clientChooser = clientChooser;
        this.clientConfig = clientConfig;
        this.authCore = authCore;
        this.accountStorage = accountStorage;
        this.clock = clock;
    }

    public void syncAccount(Uid2 uid) throws MissingValueException, ServerResponseException, IOException, JSONException {
        // Sends no change first; this path only reloads the account through AuthCore.
        authCore.synchronize(requireAccount(uid), true);
    }

    public void updateInfo(Uid2 uid, PersonProfile profile)
            throws MissingValueException, ServerResponseException, IOException, JSONException {
        MasterAccount account = requireAccount(uid);
        // The profile is sent before the account is synchronized, so the reload picks up what the
        // backend now holds. A failure here throws and skips the synchronize.
        clientChooser.getAuthClient(uid.environment).updatePersonProfile(account.getMasterToken(), profile);
        authCore.synchronize(account, true);
    }

    public void uploadAvatar(Uid2 uid, Uri avatar)
            throws MissingValueException, ServerResponseException, IOException, JSONException {
        MasterAccount account = requireAccount(uid);
        // Same order as updateInfo: upload with the master token, then synchronize. An upload
        // failure throws and skips the synchronize.
        clientChooser.getAuthClient(uid.environment).uploadAvatar(account.getMasterToken(), avatar);
        authCore.synchronize(account, true);
    }

    private MasterAccount requireAccount(Uid2 uid) throws MissingValueException {
        // Takes a new snapshot on each call, so an account removed since an earlier call is
        // reported as missing instead of being used from stale data.
        MasterAccount account = accountRetriever.getAccountsSnapshot().findByUid(uid);
        if (account == null) {
            throw new MissingValueException("account");
        }
        return account;
    }
}
