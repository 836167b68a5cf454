/*
 * Requires implementations to be Parcelable and to name an environment, as AuthProperties does
 * through its uid.
 */
package com.yandex.passport.internal;

import android.os.Parcelable;

/**
 * What a sign-in track was started with: the properties of the screen that started it, which name
 * the environment that its requests go to.
 */
public interface AuthContext extends Parcelable {
    Environment getEnvironment();
}
