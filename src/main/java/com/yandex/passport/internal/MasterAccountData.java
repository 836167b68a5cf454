/*
 * Holds an account-manager record as raw strings and turns it into a MasterAccount when asked. It
 * picks the full form or the lite form depending on which strings are present. The Parcel code
 * writes the nine strings in constructor order, and CREATOR reads them back in that same order.
 */
package com.yandex.passport.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An account as the system account manager stores it: the account's name, its master token and the
 * user data strings beside it. A record with a uid and user info is a full account; one without is a
 * legacy account of the old account manager.
 */
public final class MasterAccountData implements Parcelable {
    /** The account's name in the system account manager. */
    public final String account;
    public final String masterToken;
    public final String uid;
    public final String userInfo;
    public final String login;
    public final String stash;
    public final String legacyAccountType;
    public final String environment;
    public final String legacyExtraData;

    public MasterAccountData(String account, String masterToken, String uid, String userInfo, String login,
                             String stash, String legacyAccountType, String environment, String legacyExtraData) {
        this.account = account;
        this.masterToken = masterToken;
        this.uid = uid;
        this.userInfo = userInfo;
        this.login = login;
        this.stash = stash;
        this.legacyAccountType = legacyAccountType;
        this.environment = environment;
        this.legacyExtraData = legacyExtraData;
    }

    public Account getAccount() {
        // The account type comes from PassportConstants.PackageName, so every record maps to an
        // account of that one type, named by the stored account string.
        return new Account(account, PassportConstants.PackageName.getPackageName());
    }

    /**
     * The account that the record holds; null when its data can't be read.
     */
    public MasterAccount toMasterAccount() {
        // The full form needs both uid and userInfo. If either is null, the record goes to
        // LiteAccount.create, which gets the legacy type instead of the stash and user info.
        if (uid != null && userInfo != null) {
            return MasterAccountImpl.createFromStrings(account, masterToken, uid, environment, userInfo, stash, legacyExtraData);
        }
        return LiteAccount.create(account, masterToken, legacyExtraData, legacyAccountType, environment);
    }

    public MasterAccount getMasterAccount() {
        return toMasterAccount();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(masterToken);
        dest.writeString(uid);
        dest.writeString(userInfo);
        dest.writeString(login);
        dest.writeString(stash);
        dest.writeString(legacyAccountType);
        dest.writeString(environment);
        dest.writeString(legacyExtraData);
    }

    public static final Creator<MasterAccountData> CREATOR = new Creator<MasterAccountData>() {
        @Override
        public MasterAccountData createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the nine readString calls fill the fields
            // in the order writeToParcel wrote them. A new field must be added at the same
            // position in both places.
            return new MasterAccountData(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public MasterAccountData[] newArray(int size) {
            return new MasterAccountData[size];
        }
    };
}
