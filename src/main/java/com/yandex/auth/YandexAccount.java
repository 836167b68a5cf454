/*
 * Abstract Android Account that carries an x-token, a library-level account type and an affinity,
 * with subclasses supplying the profile getters. Identity rests on the normalized name: equals and
 * hashCode ignore type and token. The platform type passed to Account is derived from the library
 * type.
 */
package com.yandex.auth;

import android.accounts.Account;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.yandex.auth.ob.Account2;
import com.yandex.auth.util.AccountNameUtil;

public abstract class YandexAccount extends Account {

    @Nullable
    public abstract String getUid();
    @Nullable
    public abstract String getDisplayName();
    @Nullable
    public abstract String getAvatarUrl();
    public abstract boolean isStaff();
    public abstract boolean isBetaTester();
    public abstract ExtraData getExtraData();

    /**
     * Computed once from the name at construction; equals and hashCode rely on it alone.
     */
    private final String mNormalizedName;
    protected String mXtoken;
    protected String mAccountType;
    protected AmTypes.Affinity mAffinity;

    protected YandexAccount( String name, String xtoken, String accountType, AmTypes.Affinity affinity ) {
        super( name, getSystemAccountType(accountType) );
        this.mNormalizedName = AccountNameUtil.normalize(name);
        this.mXtoken = xtoken;
        this.mAccountType = accountType;
        this.mAffinity = affinity;
    }

    public static YandexAccount newInstance( String name, String xtoken, String accountType,
                                             String uid, AmTypes.Affinity affinity ) {
        // Builds an Account2 that also carries the uid and returns it as a YandexAccount.
        return new Account2(name, xtoken, accountType, uid, affinity);
    }

    @Override
    public boolean equals( Object other ) {
        if ( other == null ) {
            return false;
        } else if ( this == other ) {
            return true;
        } else if ( other instanceof YandexAccount ) {
            YandexAccount otherAccount = (YandexAccount) other;
            // Two accounts with equal normalized names are equal even when their tokens or types
            // differ.
            return mNormalizedName.equals( otherAccount.mNormalizedName );
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return mNormalizedName.hashCode();
    }

    public boolean hasValidPassword() {
        // A null or empty x-token counts as no valid password.
        return !TextUtils.isEmpty(mXtoken);
    }

    public String getNormalizedName() {
        return mNormalizedName;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(name).append("(").append(mAccountType).append(")").
                append(", extra = ").append(getExtraData().toString());
        return sb.toString();
    }

    /**
     * Returns the x-token itself.
     */
    public String getPassword() {
        return mXtoken;
    }

    private static String getSystemAccountType( String accountType ) {
        // Only managed_v1 maps to the old system type; every other value, including null, maps to
        // the current one.
        return "managed_v1".equals(accountType) ?
                Authenticator.getOldAccountTypeInSystem() : Authenticator.getCurrentAccountTypeInSystem();
    }

    public String getAccountType() {
        return mAccountType;
    }

    public AmTypes.Affinity getAffinity() {
        return mAffinity;
    }

}
