/*
 * Removes the stored linkage of one account. It sets the linkage entry in the account's stash to
 * null and writes the stash back with the pin codes, using LinkageUpdater's AccountWriter directly
 * instead of updateLinkage.
 */
package com.yandex.passport.internal.core.linkage;

import com.yandex.passport.api.exception.PassportAccountNotFoundException;
import com.yandex.passport.api.exception.PassportLinkageNotPossibleException;
import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.MasterAccountImpl;
import com.yandex.passport.internal.Stash;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.core.accounts.AccountRetriever;

/**
 * Відповідає за скидання зв'язків акаунтів.
 */
public final class LinkageDropper {

    private final AccountRetriever accountRetriever;
    private final LinkageUpdater linkageUpdater;

    public LinkageDropper(AccountRetriever accountRetriever, LinkageUpdater linkageUpdater) {
        this.accountRetriever = accountRetriever;
        this.linkageUpdater = linkageUpdater;
    }

    public void dropLinkage(Uid2 uid) throws
        PassportAccountNotFoundException, PassportLinkageNotPossibleException {

        AccountsSnapshot snapshot = accountRetriever.getAccountsSnapshot();
        MasterAccount account = snapshot.findByUid(uid);

        // An unknown uid is not an error here: the method returns without writing, whereas the
        // coordinator and creator throw PassportAccountNotFoundException.
        if (account == null) {
            return;
        }

        if (!(account instanceof MasterAccountImpl)) {
            throw new PassportLinkageNotPossibleException();
        }

        MasterAccountImpl modernAccount = (MasterAccountImpl) account;
        Stash stash = modernAccount.stash;

        // This is the same key that LinkageUpdater serializes the linkage under, so the stored
        // linkage is replaced with null.
        stash.storeValue("passport_linkage", null);

        // This write has the same form as LinkageUpdater.updateLinkage and reaches its
        // package-private linkageRepository field.
        linkageUpdater.linkageRepository.write(
            modernAccount.account,
            stash.toJson(),
            modernAccount.getPinCodes().toJson()
        );
    }
}
