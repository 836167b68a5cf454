/*
 * Base of the presenter's parcelable states. nextState returns the following state, or null to
 * stop advanceStates, which leaves the current state in place.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcelable;

abstract class AuthSdkState implements Parcelable {
    public abstract AuthSdkState nextState(AuthSdkPresenter authSdkPresenter);

    @Override
    public int describeContents() {
        return 0;
    }

    AuthSdkState() {
    }

    AuthSdkState(byte b2) {
    }
}
