/*
 * Compares the account manager's rows with the rows saved in CoreAccounts, pairing them by account
 * name, and replaces the saved set when the two differ. restore writes rows back through
 * CoreComponent.putAccount. Both public methods are synchronized on the instance, so a backup and
 * a restore through the same CoreLogger never interleave.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.MasterAccountData;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.db.CoreAccounts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the passport's database copy of the system's accounts: a backup takes the system's accounts
 * into the database and tells what changed since the last one; a restore puts the database's
 * accounts back into an account manager that lost them.
 */
public class CoreLogger {

    /** The accounts that a backup found added, removed or changed since the previous backup. */
    public static final class Difference {
        public final List<MasterAccountData> added;
        public final List<MasterAccountData> removed;
        public final List<MasterAccountData> updated;

        Difference(List<MasterAccountData> added, List<MasterAccountData> removed, List<MasterAccountData> updated) {
            this.added = added;
            this.removed = removed;
            this.updated = updated;
        }

        public boolean hasChanges() {
            return !added.isEmpty() || !removed.isEmpty() || !updated.isEmpty();
        }
    }

    private final CoreComponent coreComponent;
    private final CoreAccounts coreAccounts;
    private final AccountCache accountCache;

    public CoreLogger(CoreComponent coreComponent, CoreAccounts coreAccounts, AccountCache accountCache) {
        this.coreComponent = coreComponent;
        this.coreAccounts = coreAccounts;
        this.accountCache = accountCache;
    }

    /**
     * Example: saved rows a and b, and current rows b (changed) and c, give added [c], updated [b]
     * and removed [a]. The saved set is then replaced by [b, c].
     */
    public synchronized Difference backup() {
        List<MasterAccountData> current = coreComponent.getAccountRows();
        Map<String, MasterAccountData> previous = new LinkedHashMap<>();
        for (MasterAccountData row : coreAccounts.getAccountRows()) {
            previous.put(row.account, row);
        }
        List<MasterAccountData> added = new ArrayList<>();
        List<MasterAccountData> updated = new ArrayList<>();
        for (MasterAccountData row : current) {
            // Each matched entry is removed from the map, so the saved rows left at the end are
            // exactly those with no current counterpart, and they become the removed list.
            MasterAccountData before = previous.remove(row.account);
            if (before == null) {
                added.add(row);
            } else if (!sameData(before, row)) {
                updated.add(row);
            }
        }
        List<MasterAccountData> removed = new ArrayList<>(previous.values());
        Difference difference = new Difference(added, removed, updated);
        if (difference.hasChanges()) {
            // The database is written only when something changed. It is then replaced wholesale
            // with the current rows, not patched from the three lists.
            coreAccounts.replaceAccountRows(current);
        }
        return difference;
    }

    /**
     * Puts the rows back into the system's account manager.
     */
    public synchronized void restore(List<MasterAccountData> rows, String reason) {
        for (MasterAccountData row : rows) {
            // Rows are put one at a time, so an exception partway leaves the earlier rows restored
            // and skips the report.
            coreComponent.putAccount(row);
        }
        accountCache.tracker.reportEvent(Events.Core.ACCOUNTS_RESTORATION,
                Collections.singletonMap("reason", reason));
    }

    private static boolean sameData(MasterAccountData a, MasterAccountData b) {
        // The account name is not compared, because the rows are already paired by it.
        return equal(a.masterToken, b.masterToken) && equal(a.uid, b.uid) && equal(a.userInfo, b.userInfo)
                && equal(a.stash, b.stash) && equal(a.legacyAccountType, b.legacyAccountType)
                && equal(a.environment, b.environment) && equal(a.legacyExtraData, b.legacyExtraData);
    }

    private static boolean equal(String a, String b) {
        // Two nulls count as equal; a null and a string do not.
        return a == null ? b == null : a.equals(b);
    }
}
