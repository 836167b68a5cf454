/*
 * Wraps a Uid2 as the PassportLoginResult and moves it through an Android Bundle. toBundle writes
 * the environment as an int and the uid value as a long under two fixed keys. fromBundle reads
 * those keys back and rebuilds the Uid2 through Environment.from and Uid2.of. Equality and hashing
 * depend only on the uid.
 */
package com.yandex.passport.internal;

import android.os.Bundle;

import com.yandex.passport.api.PassportLoginResult;
import com.yandex.passport.api.PassportUid;

public final class LoginResultImpl implements PassportLoginResult {

    public final Uid2 uid;

    private LoginResultImpl(Uid2 uid) {
        this.uid = uid;
    }

    public static LoginResultImpl fromUid(Uid2 uid) {
        return new LoginResultImpl(uid);
    }

    /**
     * A null bundle or a missing key throws RuntimeException instead of returning null; the key
     * strings must stay identical to those written in toBundle.
     */
    public static LoginResultImpl fromBundle(Bundle bundle) {
        if (bundle == null
                || !bundle.containsKey("passport-login-result-environment")
                || !bundle.containsKey("passport-login-result-uid")
        ) {
            throw new RuntimeException("Fatal error: no passport-login-result-environment or passport-login-result-uid key in bundle");
        }
        final int environmentInteger = bundle.getInt("passport-login-result-environment");
        final long uid = bundle.getLong("passport-login-result-uid");
        final Environment environment = Environment.from(environmentInteger);
        return new LoginResultImpl(Uid2.of(environment, uid));
    }

    public final Bundle toBundle() {
        final Bundle bundle = new Bundle();
        bundle.putInt("passport-login-result-environment", uid.environment.getInteger());
        bundle.putLong("passport-login-result-uid", uid.getValue());
        return bundle;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "{uid=" + uid + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LoginResultImpl that = (LoginResultImpl) o;
        return uid.equals(that.uid);
    }

    @Override
    public final int hashCode() {
        return uid.hashCode();
    }

    @Override
    public final PassportUid getUid() {
        return uid;
    }

}
