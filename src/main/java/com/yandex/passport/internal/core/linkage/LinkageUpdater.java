/*
 * Persists a Linkage for an account. It serializes the linkage into the account's stash under the
 * passport_linkage key and writes the stash and pin codes through AccountWriter.
 */
package com.yandex.passport.internal.core.linkage;

import com.yandex.passport.internal.MasterAccountImpl;
import com.yandex.passport.internal.Stash;
import com.yandex.passport.internal.Linkage;
import com.yandex.passport.internal.core.accounts.AccountWriter;

public class LinkageUpdater {

    private static final String TAG = "g";

    final AccountWriter linkageRepository;

    public LinkageUpdater(AccountWriter linkageRepository) {
        this.linkageRepository = linkageRepository;
    }

    /**
     * Package-private, so only classes in this package can call it. The whole stash is rewritten,
     * not just the linkage entry.
     */
    final void updateLinkage(MasterAccountImpl account, Linkage linkage)
    {
        String linkageValue = linkage.serialize();

        Stash stash = account.stash;

        stash.storeValue("passport_linkage", linkageValue);


        linkageRepository.write(
            account.account,
            stash.toJson(),
            account.getPinCodes().toJson()
        );
    }
}
