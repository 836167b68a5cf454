/*
 * Sends every change to the passport's system accounts through CoreComponent and then tells
 * CoreAnnouncer. Full writes (writeAccount, saveAccount) replace the whole record and announce it
 * with an event. The user-data writers touch single keys and send a plain change announcement.
 * Removals are asynchronous and announce only after the account manager reports success.
 */
package com.yandex.passport.internal.core.accounts;

import android.accounts.Account;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.MasterAccountImpl;
import com.yandex.passport.internal.StashCells;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.core.announcing.CoreAnnouncer;

/**
 * Changes the passport's accounts in the system account manager, and announces each change.
 */
public class AccountWriter {

    /** Told how an asynchronous change of the account manager ended. */
    public interface Callback {
        void onSuccess();

        void onFailure(Exception e);
    }

    /** Told how the removal of an account ended. */
    public interface RemoveCallback extends Callback {
    }

    private final CoreComponent coreComponent;
    private final CoreAnnouncer announcer;

    public AccountWriter(CoreComponent coreComponent, CoreAnnouncer announcer) {
        this.coreComponent = coreComponent;
        this.announcer = announcer;
    }

    /**
     * Adds the account or updates all its data.
     */
    public void writeAccount(MasterAccountImpl account, Events.EventBase reason) {
        // The record is put before the announcement, so the announcement always follows a
        // completed write.
        coreComponent.putAccount(account.getMasterAccountData());
        announcer.announce(reason, true);
    }

    /**
     * Writes the account's data as it stands again (any kind of account).
     */
    public void saveAccount(MasterAccount account) {
        coreComponent.putAccount(account.getMasterAccountData());
        announcer.announce(Events.Core.SYNCHRONIZATION, true);
    }

    /**
     * Drops the account's stash and pin codes.
     */
    public void clearAccountData(MasterAccount account) {
        // Passing null for both values is the whole clear: write stores nulls under the stash and
        // legacy extra-data keys, then announces the change.
        write(account.getAccount(), null, null);
    }

    /**
     * Writes the account's stash and pin codes.
     */
    public void write(Account account, String stashJson, String pinCodesJson) {
        coreComponent.setUserData(account, CoreComponent.KEY_STASH, stashJson);
        // The pin codes share KEY_LEGACY_EXTRA_DATA with updateSettings below, so for the same
        // account writing one overwrites the other.
        coreComponent.setUserData(account, CoreComponent.KEY_LEGACY_EXTRA_DATA, pinCodesJson);
        announcer.announceChange();
    }

    /**
     * Writes the settings of an account of the old account manager.
     */
    public void updateSettings(Account account, String settingsJson) {
        coreComponent.setUserData(account, CoreComponent.KEY_LEGACY_EXTRA_DATA, settingsJson);
        announcer.announceChange();
    }

    public void updateUserInfoMeta(MasterAccount account, String userInfoMeta) {
        // Unlike the other user-data writers, this one sends no announcement.
        coreComponent.setUserData(account.getAccount(), CoreComponent.KEY_USER_INFO_META, userInfoMeta);
    }

    /**
     * Forgets the account's master token: it has to sign in again.
     */
    public void invalidateMasterToken(MasterAccount account) {
        // The account stays in the account manager; only its stored password is replaced by what
        // encryption gives for a null token.
        coreComponent.setMasterToken(account.getAccount(), null);
        announcer.announce(Events.Core.MASTER_TOKEN_REVOKING, true);
    }

    /**
     * Drops the account's linkage to other accounts, so that it is fetched again.
     */
    public void clearLinkage(Account account) {
        // The work is done in resetStashCell, with StashCells.PASSPORT_LINKAGE as the cell to
        // clear.
        resetStashCell(account, StashCells.PASSPORT_LINKAGE);
    }

    public void resetLinkage(MasterAccount account) {
        clearLinkage(account.getAccount());
    }

    private void resetStashCell(Account account, String cell) {
        // The record is found by matching each row's account name against the Account's name.
        for (com.yandex.passport.internal.MasterAccountData row : coreComponent.getAccountRows()) {
            if (row.account.equals(account.name)) {
                MasterAccount master = row.toMasterAccount();
                // The stash is rewritten and a change announced only when the row yields a
                // MasterAccount and storeValue returns true.
                if (master != null && master.getStash().storeValue(cell, null)) {
                    coreComponent.setUserData(account, CoreComponent.KEY_STASH, master.getStash().toJson());
                    announcer.announceChange();
                }
                // The method returns after the first matching row whether or not anything was
                // written. An account with no row is passed over without any effect.
                return;
            }
        }
    }

    public void removeAccount(MasterAccount account, final RemoveCallback callback, final boolean announce) {
        // The anonymous Callback wraps the caller's callback. The announcement, when asked for,
        // comes before callback.onSuccess, and failures are passed on unchanged with no
        // announcement.
        coreComponent.removeAccount(account.getAccount(), new Callback() {
            @Override
            public void onSuccess() {
                if (announce) {
                    announcer.announce(Events.Core.ACCOUNT_REMOVING, true);
                }
                callback.onSuccess();
            }

            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }
        });
    }

    public void deleteAccount(Account account) {
        // No caller is told the outcome: success announces ACCOUNT_REMOVING, and a failure ends
        // with nothing done.
        coreComponent.removeAccount(account, new Callback() {
            @Override
            public void onSuccess() {
                announcer.announce(Events.Core.ACCOUNT_REMOVING, true);
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }
}
