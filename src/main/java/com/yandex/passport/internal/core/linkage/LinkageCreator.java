/*
 * Records a new entry in the main account's linkage for a pair of local accounts, without any
 * network call. addLinkage resolves both uids from one AccountsSnapshot and lets the snapshot's
 * pair decide which account is main. It then appends the current time in seconds to that account's
 * Linkage.secondIds and persists the result through LinkageUpdater.
 */
package com.yandex.passport.internal.core.linkage;

import com.yandex.passport.api.exception.PassportAccountNotFoundException;
import com.yandex.passport.api.exception.PassportLinkageNotPossibleException;
import com.yandex.passport.api.exception.PassportRuntimeUnknownException;
import com.yandex.passport.internal.DefaultHelper;
import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.Linkage;
import com.yandex.passport.internal.LinkagePair;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.MasterAccountImpl;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.core.accounts.AccountRetriever;

/**
 * Відповідальний за побудову внутрішніх зв'язків акаунтів.
 */
public final class LinkageCreator {

    private final AccountRetriever accountRetriever;
    private final DefaultHelper idGenerator;
    private final LinkageUpdater linkageUpdater;

    public LinkageCreator(AccountRetriever accountRetriever, DefaultHelper idGenerator, LinkageUpdater linkageUpdater) {
        this.accountRetriever = accountRetriever;
        this.idGenerator = idGenerator;
        this.linkageUpdater = linkageUpdater;
    }

    /**
     * Adds a freshly generated id to the main account of the pair and saves it. Both accounts are
     * checked for type, so a non-MasterAccountImpl account fails with
     * PassportLinkageNotPossibleException.
     */
    public void addLinkage(Uid2 uid1, Uid2 uid2) throws
        PassportAccountNotFoundException, PassportLinkageNotPossibleException,
        PassportRuntimeUnknownException {

        // Lookups run in argument order, so when both uids are missing the exception names uid1.
        AccountsSnapshot snapshot = accountRetriever.getAccountsSnapshot();

        MasterAccount account1 = snapshot.findByUid(uid1);
        if (account1 == null) {
            throw new PassportAccountNotFoundException(uid1);
        }

        MasterAccount account2 = snapshot.findByUid(uid2);
        if (account2 == null) {
            throw new PassportAccountNotFoundException(uid2);
        }

        if (!(account1 instanceof MasterAccountImpl) || !(account2 instanceof MasterAccountImpl)) {
            throw new PassportLinkageNotPossibleException();
        }

        // A null pair from findPair ends the call before anything is written.
        LinkagePair pair = snapshot.findPair((MasterAccountImpl) account1, (MasterAccountImpl) account2);
        if (pair == null) {
            throw new PassportLinkageNotPossibleException();
        }

        // Only the pair's first account is modified; the second account is never written, even if
        // it was passed as uid1.
        MasterAccountImpl main = pair.first;

        Linkage linkage = main.linkage;
        // The offer's time, in seconds, joins the linkage's offer starts.
        int id = DefaultHelper.getCurrentSeconds();
        // Every call adds a value, and two calls within the same second produce the same number.
        linkage.secondIds.add(id);

        // Saving rewrites the account's whole stash, together with its pin codes, through
        // AccountWriter.
        linkageUpdater.updateLinkage(main, linkage);
    }
}
