/*
 * Exposes an account's uid, display name, avatar URL, default email and Plus flag as getters.
 */
package com.yandex.passport.api;

/**
 * An account as the passport hands it to the application.
 */
public interface PassportAccount {

    PassportUid getUid();

    String getPrimaryDisplayName();

    String getAvatarUrl();

    String getNativeDefaultEmail();

    boolean hasPlus();
}
