/*
 * Answers lookups over a list of stored account records: by platform Account, uid, numeric uid,
 * login or master token, plus lists of parsed users and platform accounts in store order. Records
 * whose getMasterAccount() is null are skipped by user lookups but still appear in getAccounts.
 * The static findUser and findRecord hold the matching rules shared by the instance lookups.
 * getPairs pairs an owner with same-environment accounts of the opposite alias-type group, and
 * findPair searches those pairs.
 */
package com.yandex.passport.internal;

import android.accounts.Account;
import android.text.TextUtils;
import android.util.SparseArray;

import com.yandex.passport.internal.core.accounts.CoreComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccountsSnapshot {
    private static final String TAG = "c";

    public final List<MasterAccountData> accounts;

    public AccountsSnapshot(List<MasterAccountData> accounts) {
        this.accounts = accounts;
    }

    public final MasterAccountData findByAccount(Account account) {
        return findRecord(accounts, account, null, null);
    }

    public final MasterAccount findByUid(Uid2 uid) {
        return findUser(accounts, null, uid, null);
    }

    /**
     * Returns the first user whose token value equals masterToken, which must be non-null since
     * equals is called on it.
     */
    public final MasterAccount getAccountByMasterToken(String masterToken) {
        for (MasterAccountData data : accounts) {
            MasterAccount account = data.getMasterAccount();
            if (account != null && masterToken.equals(account.getMasterToken().value)) {
                return account;
            }
        }
        return null;
    }

    public final MasterAccount findByLogin(String login) {
        return findUser(accounts, null, null, login);
    }

    /**
     * Compares only the numeric uid value, so unlike findByUid a user in any environment matches;
     * the first in list order wins.
     */
    public final MasterAccount findByUidValue(long uid) {
        for (MasterAccountData account : accounts) {
            MasterAccount userAccount = account.getMasterAccount();
            if (userAccount != null && userAccount.getUid().getValue() == uid) {
                return userAccount;
            }
        }
        return null;
    }

    /**
     * Returns accounts in the same order as in store.
     */
    public final List<MasterAccount> getUsers() {
        List<MasterAccount> result = new ArrayList<>(accounts.size());
        for (MasterAccountData masterAccountData : accounts) {
            MasterAccount masterAccount = masterAccountData.getMasterAccount();
            if (masterAccount != null) {
                result.add(masterAccount);
            }
        }
        return result;
    }

    /**
     * Returns android.accounts.Account that corresponds to users in the same order as in store.
     */
    public final List<Account> getAccounts() {
        // One entry per record, including records without a parsed user, so this list can be
        // longer than getUsers().
        List<Account> result = new ArrayList<>(accounts.size());
        for (MasterAccountData masterAccountData : accounts) {
            result.add(masterAccountData.getAccount());
        }
        return result;
    }

    /**
     * Null when the owner has no pairs or none has child, compared with equals, as its second
     * member.
     */
    public final LinkagePair findPair(MasterAccountImpl owner, MasterAccountImpl child) {
        List<LinkagePair> pairs = getPairs(owner);
        if (pairs.size() == 0) {
            return null;
        }
        for (LinkagePair pair : pairs) {
            if (pair.second.equals(child)) {
                return pair;
            }
        }
        return null;
    }


    /**
     * Accounts of types 1, 6, 7 and 5 form one side and type 10 the other; the owner must be on
     * one side and is paired with every account on the other side.
     */
    public final List<LinkagePair> getPairs(final MasterAccountImpl owner) {
        final int type = owner.userInfo.getPrimaryAliasType();
        final boolean checkLink = type == 1 ||
                type == 5 || type == 6 || type == 7 ||
                type == 10;
        if (!checkLink) {
            return Collections.emptyList();
        }
        // Only MasterAccountImpl users in the owner's environment are grouped by type, so the
        // owner falls into its own group.
        SparseArray<List<MasterAccountImpl>> sameTypeAccounts = new SparseArray<>();
        for (MasterAccountData account : accounts) {
            final MasterAccount user = account.getMasterAccount();
            if (user == null || !(user instanceof MasterAccountImpl)) {
                continue;
            }
            final MasterAccountImpl childAccount = (MasterAccountImpl) user;
            // filter by environment
            if (!owner.uid.environment.equals(childAccount.uid.environment)) {
                continue;
            }
            final int accountType = childAccount.userInfo.getPrimaryAliasType();
            if (sameTypeAccounts.indexOfKey(accountType) >= 0) {
                sameTypeAccounts.get(accountType).add(childAccount);
            } else {
                List<MasterAccountImpl> list = new ArrayList<>();
                list.add(childAccount);
                sameTypeAccounts.put(accountType, list);
            }
        }
        List<MasterAccountImpl> ownedAccounts = new ArrayList<>(accounts.size());
        List<MasterAccountImpl> childAccounts = new ArrayList<>(accounts.size());

        // The non-10 side is joined in the order 1, 6, 7, 5, which sets the pair order for a
        // type-10 owner; the default empty list keeps absent groups from adding anything.
        ownedAccounts.addAll(sameTypeAccounts.get(1, new ArrayList<MasterAccountImpl>()));
        ownedAccounts.addAll(sameTypeAccounts.get(6, new ArrayList<MasterAccountImpl>()));
        ownedAccounts.addAll(sameTypeAccounts.get(7, new ArrayList<MasterAccountImpl>()));
        ownedAccounts.addAll(sameTypeAccounts.get(5, new ArrayList<MasterAccountImpl>()));
        childAccounts.addAll(sameTypeAccounts.get(10, new ArrayList<MasterAccountImpl>()));

        final boolean isKid = type == 10;
        final List<MasterAccountImpl> firstList = isKid ? childAccounts : ownedAccounts;
        final List<MasterAccountImpl> secondList = isKid ? ownedAccounts : childAccounts;
        // An owner not found in this snapshot by equals gets no pairs, even if other accounts
        // qualify.
        if (!firstList.contains(owner)) {
            return Collections.emptyList();
        }
        List<LinkagePair> pairs = new ArrayList<>();
        // The third argument is always the non-10 account and the fourth the type-10 one: owner
        // type 1 with type-10 accounts A and B gives (owner, A, owner, A) and (owner, B, owner,
        // B), while owner type 10 with a type-5 account X gives (owner, X, X, owner).
        for (MasterAccountImpl slave : secondList) {
            pairs.add(new LinkagePair(owner, slave,
                    isKid ? slave : owner,
                    isKid ? owner : slave
            ));
        }
        return pairs;
    }

    /**
     * An account-name or uid hit returns the first such user at once, while a login hit only
     * records a candidate and scanning goes on, so the last normalized-name match is returned when
     * nothing else matched.
     */
    public static MasterAccount findUser(List<MasterAccountData> accounts,
                                         Account account, Uid2 uid,
                                         String login) {
        MasterAccount result = null;
        if (login != null) {
            login = CoreComponent.normalize(login);
        }
        for (MasterAccountData accountData : accounts) {
            MasterAccount masterAccount = accountData.getMasterAccount();
            if (masterAccount == null) {
                continue;
            }
            if (account != null && account.name.equals(accountData.account)) {
                return masterAccount;
            }
            if (uid != null && uid.equals(masterAccount.getUid())) {
                return masterAccount;
            }
            if (TextUtils.equals(login, CoreComponent.normalize(accountData.account))) {
                result = masterAccount;
            }
        }
        return result;
    }

    /**
     * Matches like findUser but returns the record, and the account and login tests also apply to
     * records without a parsed user; only the uid test needs one.
     */
    public static MasterAccountData findRecord(List<MasterAccountData> accounts, Account account,
                                 Uid2 uid, String login) {
        MasterAccountData result = null;
        if (login != null) {
            login = CoreComponent.normalize(login);
        }
        for (MasterAccountData accountData : accounts) {
            if (account != null && account.name.equals(accountData.account)) {
                return accountData;
            }
            if (TextUtils.equals(login, CoreComponent.normalize(accountData.account))) {
                result = accountData;
            }
            MasterAccount masterAccount = accountData.getMasterAccount();
            if (masterAccount != null && uid != null && uid.equals(masterAccount.getUid())) {
                return accountData;
            }
        }
        return result;
    }
}
