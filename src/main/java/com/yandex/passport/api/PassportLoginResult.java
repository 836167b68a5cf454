/*
 * Exposes the uid of the signed-in account. Factory.from reads it from the extras of the returned
 * intent through LoginResultImpl.fromBundle.
 */
package com.yandex.passport.api;

import android.content.Intent;

import com.yandex.passport.internal.LoginResultImpl;

/**
 * What the login screen hands back to the application.
 */
public interface PassportLoginResult {

    PassportUid getUid();

    final class Factory {
        private Factory() {
        }

        public static PassportLoginResult from(Intent intent) {
            return LoginResultImpl.fromBundle(intent.getExtras());
        }
    }
}
