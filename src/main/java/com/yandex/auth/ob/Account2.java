/*
 * Extends YandexAccount with an ExtraData object that answers the uid, display name, avatar, staff
 * and beta-tester getters. Those getters therefore change whenever that ExtraData is merged in
 * place. mergeFrom folds a newer copy of the same account into this one field by field.
 */
package com.yandex.auth.ob;

import com.yandex.auth.AmTypes;
import com.yandex.auth.ExtraData;
import com.yandex.auth.YandexAccount;

/**
 * The account as the account manager keeps it: name, xtoken, type name, affinity and the server's
 * data about it.
 */
public class Account2 extends YandexAccount {
    private final ExtraData extraData;

    /**
     * Creates a fresh ExtraData and sets only its uid, leaving every other server field at its
     * ExtraData default.
     */
    public Account2(String name, String xtoken, String accountType, String uid, AmTypes.Affinity affinity) {
        this(name, xtoken, accountType, affinity, new ExtraData());
        extraData.uid = uid;
    }

    /**
     * The ExtraData is kept by reference, so the caller and this account share one object.
     */
    public Account2(String name, String xtoken, String accountType, AmTypes.Affinity affinity, ExtraData extraData) {
        super(name, xtoken, accountType, affinity);
        this.extraData = extraData;
    }

    @Override
    public String getUid() {
        return extraData.uid;
    }

    @Override
    public String getDisplayName() {
        return extraData.displayName;
    }

    @Override
    public String getAvatarUrl() {
        return extraData.avatarUrl;
    }

    @Override
    public boolean isStaff() {
        return extraData.isStaff;
    }

    @Override
    public boolean isBetaTester() {
        return extraData.isBetaTester;
    }

    @Override
    public ExtraData getExtraData() {
        return extraData;
    }

    /**
     * Takes the newer xtoken and server data of the same account; an empty xtoken keeps the old one.
     */
    public void mergeFrom(Account2 other) {
        if (other.hasValidPassword()) {
            mXtoken = other.mXtoken;
        }
        // A null type or affinity in the other account leaves ours as it is, so a partial update
        // never clears a known value.
        if (other.mAccountType != null) {
            mAccountType = other.mAccountType;
        }
        if (other.mAffinity != null) {
            mAffinity = other.mAffinity;
        }
        // ExtraData merges in place, so anyone already holding this account's ExtraData sees the
        // new values.
        extraData.mergeFrom(other.extraData);
    }
}
