/*
 * Wraps one private SharedPreferences file with typed getters and setters. Every write goes
 * through apply(), so the in-memory value changes at once and reaches disk asynchronously. The
 * current account is recorded under exactly one of two keys, uid or master token, and each setter
 * removes the other key so the two never coexist. Activity is stored inverted, as an inactive flag
 * per serialized uid, so an absent key reads as active.
 */
package com.yandex.passport.internal.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.passport.internal.Uid2;

/**
 * The passport's preferences: the current account (by uid, or by master token for an account of the
 * old account manager), which accounts are active, whether automatic login is allowed, and the key
 * that master tokens are encrypted with, and whether the accounts of the applications that share
 * theirs were taken over once.
 */
public class AccountStorage {
    private static final String PREFERENCES = "passport_preferences";
    private static final String KEY_CURRENT_UID = "current_account_uid";
    private static final String KEY_CURRENT_MASTER_TOKEN = "current_account_master_token";
    private static final String KEY_AUTO_LOGIN_ENABLED = "auto_login_enabled";
    private static final String KEY_MASTER_TOKEN_KEY = "master_token_key";
    private static final String KEY_INACTIVE_PREFIX = "inactive_";
    private static final String KEY_SSO_BOOTSTRAPPED = "sso_bootstrapped";

    private final SharedPreferences preferences;

    public AccountStorage(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public Uid2 getCurrentUid() {
        String value = preferences.getString(KEY_CURRENT_UID, null);
        // A missing key gives null without calling the parser; any stored string is handed to
        // Uid2.fromString as is.
        return value == null ? null : Uid2.fromString(value);
    }

    /**
     * Writing the uid also drops any stored master token, keeping one record of the current
     * account. The uid must not be null, since it is serialized before storing.
     */
    public void setCurrentUid(Uid2 uid) {
        preferences.edit()
                .putString(KEY_CURRENT_UID, uid.toSerializedString())
                .remove(KEY_CURRENT_MASTER_TOKEN)
                .apply();
    }

    public String getCurrentMasterToken() {
        return preferences.getString(KEY_CURRENT_MASTER_TOKEN, null);
    }

    /**
     * The mirror of setCurrentUid: storing a token removes the uid key in the same edit.
     */
    public void setCurrentMasterToken(String masterToken) {
        preferences.edit()
                .putString(KEY_CURRENT_MASTER_TOKEN, masterToken)
                .remove(KEY_CURRENT_UID)
                .apply();
    }

    public void clearCurrentAccount() {
        preferences.edit().remove(KEY_CURRENT_UID).remove(KEY_CURRENT_MASTER_TOKEN).apply();
    }

    /**
     * Accounts are active until the application says otherwise.
     */
    public boolean isActive(Uid2 uid) {
        // A null uid counts as active. A uid that was never passed to setActive has no inactive_
        // key, so the default false makes it read as active.
        return uid == null || !preferences.getBoolean(KEY_INACTIVE_PREFIX + uid.toSerializedString(), false);
    }

    public void setActive(Uid2 uid, boolean active) {
        // Stores the negation, so setActive(uid, true) writes false under the inactive_ key rather
        // than removing the key.
        preferences.edit().putBoolean(KEY_INACTIVE_PREFIX + uid.toSerializedString(), !active).apply();
    }

    public boolean isAutoLoginEnabled() {
        // Defaults to true when the key was never written.
        return preferences.getBoolean(KEY_AUTO_LOGIN_ENABLED, true);
    }

    public void setAutoLoginEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_AUTO_LOGIN_ENABLED, enabled).apply();
    }

    public String getMasterTokenKey() {
        return preferences.getString(KEY_MASTER_TOKEN_KEY, null);
    }

    public void setMasterTokenKey(String key) {
        preferences.edit().putString(KEY_MASTER_TOKEN_KEY, key).apply();
    }

    public boolean isSsoBootstrapped() {
        return preferences.getBoolean(KEY_SSO_BOOTSTRAPPED, false);
    }

    public void setSsoBootstrapped() {
        preferences.edit().putBoolean(KEY_SSO_BOOTSTRAPPED, true).apply();
    }
}
