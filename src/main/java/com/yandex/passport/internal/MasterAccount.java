/*
 * Describes a signed-in account: its Android Account, uid, master token, login forms, stash and
 * settings, plus a nested helper that moves accounts through Bundles. Bundles carry only
 * MasterAccountData. toBundle stores it under "master-account", and fromBundle reads it back and
 * calls toMasterAccount. The list variants do the same under "master-accounts". Writer and reader
 * must use matching keys, or reads fail.
 */
package com.yandex.passport.internal;

import android.accounts.Account;
import android.os.Bundle;

import com.yandex.passport.internal.account.AccountState;
import com.yandex.passport.internal.util.BundleHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Data associated with logged-in user.
 */
public interface MasterAccount {

    Account getAccount();

    String getName();

    Uid2 getUid();

    NullableString getMasterToken();

    String getLogin();

    String getAlias();

    String getEmail();

    String getDisplayLogin();

    boolean isVerified();

    String getSocialCode();

    int getAccountTypeId();

    String getLegacyAccountType();

    Stash getStash();

    AccountState getAccountInfo();

    MasterAccountData getMasterAccountData();

    boolean isHidden();

    boolean isLoginBlocked();

    String getCountryCode();

    String getNickname();

    String getSecondaryLogin();

    final class MasterAccountBundles {

        public static Bundle toBundle(MasterAccount account) {
            Bundle result = new Bundle();
            result.putParcelable("master-account", account.getMasterAccountData());
            return result;
        }

        /**
         * Passes both the stored parcelable and the account converted from it through
         * BundleHelper.requireNonNull. Use fromBundleOrNull when the key may be missing.
         */
        public static MasterAccount fromBundle(Bundle bundle) {
            return BundleHelper.requireNonNull(
                    BundleHelper.requireNonNull((MasterAccountData) bundle.getParcelable("master-account"))
                            .toMasterAccount());
        }

        /**
         * Returns null only when the key is missing. When the key is there, the value goes through
         * fromBundle and its checks, even if it holds null.
         */
        public static MasterAccount fromBundleOrNull(Bundle bundle) {
            if (bundle.containsKey("master-account")) {
                return MasterAccountBundles.fromBundle(bundle);
            } else {
                return null;
            }
        }

        /**
         * Builds a list sized to the input and keeps input order. An empty list gives a Bundle
         * holding an empty list, not a missing key.
         */
        public static Bundle toBundleList(List<MasterAccount> accounts) {
            ArrayList<MasterAccountData> data = new ArrayList<>(accounts.size());
            for (MasterAccount account : accounts) {
                data.add(account.getMasterAccountData());
            }
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("master-accounts", data);
            return bundle;
        }

        /**
         * The list itself goes through requireNonNull, but each element's toMasterAccount result
         * is added as it is, in stored order.
         */
        public static List<MasterAccount> fromBundleList(Bundle bundle) {
            List<MasterAccountData> data = BundleHelper.requireNonNull(
                    bundle.<MasterAccountData>getParcelableArrayList("master-accounts"));
            List<MasterAccount> accounts = new ArrayList<>(data.size());
            for (MasterAccountData d : data) {
                accounts.add(d.toMasterAccount());
            }
            return accounts;
        }
    }
}
