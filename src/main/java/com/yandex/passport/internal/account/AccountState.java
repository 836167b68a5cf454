/*
 * Holds a snapshot of an account's public fields and moves it between processes as a Parcelable.
 * fromBundle and the instance toBundle carry one account under one key, while listFromBundle and
 * the static toBundle carry a list under another. writeToParcel and CREATOR must keep the same
 * field order. The five booleans travel packed in one array, and a missing birthday travels as a
 * sentinel long. getPrimaryDisplayName and getNativeDefaultEmail derive the values shown to
 * applications from the stored names.
 */
package com.yandex.passport.internal.account;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.api.PassportAccount;
import com.yandex.passport.internal.Stash;
import com.yandex.passport.internal.Uid2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An account as the passport hands it to applications: its uid and names, its kind and flags, and
 * whether it is signed in (has a master token).
 */
public final class AccountState implements PassportAccount, Parcelable {
    /**
     * Separate keys for one account and for a list, so one bundle may hold both without either
     * overwriting the other.
     */
    private static final String KEY_ACCOUNT = "passport-account";
    private static final String KEY_ACCOUNTS = "passport-account-list";

    public final Uid2 uid;
    public final String login;
    public final String alias;
    public final String displayLogin;
    public final boolean isVerified;
    public final String displayName;
    public final boolean hasPlus;
    public final boolean isBetaTester;
    public final boolean hasMasterToken;
    public final Stash stash;
    public final Account account;
    public final int accountType;
    public final String socialCode;
    public final boolean isHidden;
    public final String countryCode;
    /**
     * Boxed so it may also be null; writeValue and readValue carry that null through the parcel.
     */
    public final Boolean hasMusicSubscription;
    /**
     * A null birthday is written as Long.MIN_VALUE and read back as null.
     */
    public final Date birthday;

    public AccountState(Uid2 uid, String login, String alias, String displayLogin, boolean isVerified, String displayName,
                        boolean hasPlus, boolean isBetaTester, boolean hasMasterToken, Stash stash, Account account,
                        int accountType, String socialCode, boolean isHidden, String countryCode,
                        Boolean hasMusicSubscription, Date birthday) {
        this.uid = uid;
        this.login = login;
        this.alias = alias;
        this.displayLogin = displayLogin;
        this.isVerified = isVerified;
        this.displayName = displayName;
        this.hasPlus = hasPlus;
        this.isBetaTester = isBetaTester;
        this.hasMasterToken = hasMasterToken;
        this.stash = stash;
        this.account = account;
        this.accountType = accountType;
        this.socialCode = socialCode;
        this.isHidden = isHidden;
        this.countryCode = countryCode;
        this.hasMusicSubscription = hasMusicSubscription;
        this.birthday = birthday;
    }

    public static AccountState fromBundle(Bundle bundle) {
        // This class's loader lets the bundle find the CREATOR and the nested parcelables.
        bundle.setClassLoader(AccountState.class.getClassLoader());
        AccountState state = bundle.getParcelable(KEY_ACCOUNT);
        // A bundle without an account fails here, unlike listFromBundle, which yields an empty
        // list.
        if (state == null) {
            throw new IllegalStateException("Bundle has no " + AccountState.class.getSimpleName());
        }
        return state;
    }

    public static List<AccountState> listFromBundle(Bundle bundle) {
        bundle.setClassLoader(AccountState.class.getClassLoader());
        List<AccountState> list = bundle.getParcelableArrayList(KEY_ACCOUNTS);
        // A missing list gives a new, empty, mutable list rather than null.
        return list == null ? new ArrayList<AccountState>() : list;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_ACCOUNT, this);
        return bundle;
    }

    public static Bundle toBundle(List<AccountState> accounts) {
        Bundle bundle = new Bundle();
        // Copied because putParcelableArrayList accepts only an ArrayList.
        bundle.putParcelableArrayList(KEY_ACCOUNTS, new ArrayList<>(accounts));
        return bundle;
    }

    @Override
    public Uid2 getUid() {
        return uid;
    }

    @Override
    public String getPrimaryDisplayName() {
        // Falls back from displayName to displayLogin to login; e.g. a null displayName with
        // displayLogin "x" gives "x".
        return displayName != null ? displayName : (displayLogin != null ? displayLogin : login);
    }

    @Override
    public String getAvatarUrl() {
        return null;
    }

    @Override
    public String getNativeDefaultEmail() {
        // Only an alias containing @ counts; "a@b" is returned, while "abc" or a null alias gives
        // null.
        return alias != null && alias.contains("@") ? alias : null;
    }

    @Override
    public boolean hasPlus() {
        return hasPlus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uid, flags);
        dest.writeString(login);
        dest.writeString(alias);
        dest.writeString(displayLogin);
        // Flag order is isVerified, hasPlus, isBetaTester, hasMasterToken, isHidden;
        // createFromParcel reads them by index 0 to 4, so both sides must change together.
        dest.writeBooleanArray(new boolean[]{isVerified, hasPlus, isBetaTester, hasMasterToken, isHidden});
        dest.writeString(displayName);
        dest.writeParcelable(stash, flags);
        dest.writeParcelable(account, flags);
        dest.writeInt(accountType);
        dest.writeString(socialCode);
        dest.writeString(countryCode);
        dest.writeValue(hasMusicSubscription);
        // Long.MIN_VALUE stands for no birthday, so a date at exactly that instant would also read
        // back as null.
        dest.writeLong(birthday == null ? Long.MIN_VALUE : birthday.getTime());
    }

    public static final Creator<AccountState> CREATOR = new Creator<AccountState>() {
        @Override
        public AccountState createFromParcel(Parcel in) {
            // Uses this class's loader so the nested Uid2, Stash and Account parcelables can be
            // found.
            ClassLoader loader = AccountState.class.getClassLoader();
            Uid2 uid = in.readParcelable(loader);
            String login = in.readString();
            String alias = in.readString();
            String displayLogin = in.readString();
            // Must have the length that writeToParcel wrote, five; readBooleanArray fills it in
            // place.
            boolean[] flags = new boolean[5];
            in.readBooleanArray(flags);
            String displayName = in.readString();
            Stash stash = in.readParcelable(loader);
            Account account = in.readParcelable(loader);
            int accountType = in.readInt();
            String socialCode = in.readString();
            String countryCode = in.readString();
            // readValue returns null when null was written, which keeps the three states of
            // hasMusicSubscription.
            Boolean music = (Boolean) in.readValue(loader);
            long birthday = in.readLong();
            // flags[0..4] go back to the constructor slots they came from, with isHidden,
            // flags[4], placed after socialCode.
            return new AccountState(uid, login, alias, displayLogin, flags[0], displayName, flags[1], flags[2], flags[3],
                    stash, account, accountType, socialCode, flags[4], countryCode, music,
                    birthday == Long.MIN_VALUE ? null : new Date(birthday));
        }

        @Override
        public AccountState[] newArray(int size) {
            return new AccountState[size];
        }
    };
}
