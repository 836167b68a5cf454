/*
 * Confirms, with the master token of an account on this device, either a device code or a track id
 * that another sign-in started. The account is looked up by uid in a fresh accounts snapshot, and
 * the request goes to the auth client of the uid's environment. Both confirmations share
 * requireAccount, so they fail the same way when the account is absent.
 */
package com.yandex.passport.internal.helper;

import android.content.Context;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.network.error.MissingValueException;
import com.yandex.passport.internal.network.error.ServerResponseException;

import java.io.IOException;

import org.json.JSONException;

/**
 * Lets an account on this device sign another device in: by the code that the other device shows,
 * or by the track that it started. An account that is not on the device counts as not authorized.
 */
public class DeviceAuthorizer {
    private final Context context;
    public final AccountRepository accountRepository;
    private final AccountRetriever accountRetriever;

    public DeviceAuthorizer(Context context, AccountRepository accountRepository, AccountRetriever accountRetriever) {
        this.context = context;
        this.accountRepository = accountRepository;
        this.accountRetriever = accountRetriever;
    }

    public void confirmDeviceCode(Uid2 uid, String deviceCode)
            throws MissingValueException, ServerResponseException, IOException, JSONException {
        // The client is chosen by uid.environment, so the confirmation goes to the backend of the
        // account's own environment.
        accountRepository.getAuthClient(uid.environment).confirmDeviceCode(requireAccount(uid).getMasterToken(), deviceCode);
    }

    public void confirmTrackId(Uid2 uid, String trackId)
            throws MissingValueException, ServerResponseException, IOException, JSONException {
        accountRepository.getAuthClient(uid.environment).confirmTrackId(requireAccount(uid).getMasterToken(), trackId);
    }

    /**
     * Throws MissingValueException naming "account" when the snapshot holds no account with this
     * uid; the throw happens while the call's arguments are evaluated, so the confirmation request
     * is never sent.
     */
    private MasterAccount requireAccount(Uid2 uid) throws MissingValueException {
        MasterAccount account = accountRetriever.getAccountsSnapshot().findByUid(uid);
        if (account == null) {
            throw new MissingValueException("account");
        }
        return account;
    }
}
