/*
 * Turns a CoreLogger backup difference into a flat list of per-account changes, each made of an
 * action string and the account's uid. Added and updated rows both map to ACTION_TOKEN_CHANGED,
 * and removed rows map to ACTION_ACCOUNT_REMOVED. Rows that convert to no MasterAccount are
 * dropped.
 */
package com.yandex.passport.internal.core.announcing;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.MasterAccountData;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.core.accounts.CoreLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * One account's change, as the application itself is told of it: its token changed (it was added
 * or updated) or it was removed.
 */
public final class AccountChange {
    public static final String ACTION_TOKEN_CHANGED = "com.yandex.passport.client.TOKEN_CHANGED";
    public static final String ACTION_ACCOUNT_REMOVED = "com.yandex.passport.client.ACCOUNT_REMOVED";

    public final String action;
    public final Uid2 uid;

    /**
     * The constructor is package-private, so code outside the package builds changes only through
     * from.
     */
    AccountChange(String action, Uid2 uid) {
        this.action = action;
        this.uid = uid;
    }

    /**
     * The changes of a backup's difference; accounts without a uid (of the old account manager)
     * are left out.
     */
    public static List<AccountChange> from(CoreLogger.Difference difference) {
        List<AccountChange> changes = new ArrayList<>();
        // The result lists added rows first, then updated rows, then removed rows, each group in
        // its list's order.
        add(changes, difference.added, ACTION_TOKEN_CHANGED);
        add(changes, difference.updated, ACTION_TOKEN_CHANGED);
        add(changes, difference.removed, ACTION_ACCOUNT_REMOVED);
        return changes;
    }

    private static void add(List<AccountChange> changes, List<MasterAccountData> rows, String action) {
        for (MasterAccountData row : rows) {
            MasterAccount account = row.toMasterAccount();
            // A null from toMasterAccount is the only filter; such rows produce no change.
            if (account != null) {
                changes.add(new AccountChange(action, account.getUid()));
            }
        }
    }
}
