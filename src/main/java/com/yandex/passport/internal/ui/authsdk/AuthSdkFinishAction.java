/*
 * Terminal Auth SDK state that only carries the uid of the account and whether the failure that
 * led here was temporary. nextState always returns null, and the two fields round-trip through a
 * Parcel in the order they are written.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.Uid2;

final class AuthSdkFinishAction extends AuthSdkState implements Parcelable {
    public static final Parcelable.Creator<AuthSdkFinishAction> CREATOR = new Parcelable.Creator<AuthSdkFinishAction>() {
        @Override
        public final AuthSdkFinishAction createFromParcel(Parcel parcel) {
            return new AuthSdkFinishAction(parcel);
        }

        @Override
        public final AuthSdkFinishAction[] newArray(int size) {
            return new AuthSdkFinishAction[size];
        }
    };
    final boolean isTemporaryError;
    final Uid2 uid;

    /**
     * Shorthand for a finish that is not marked as a temporary error.
     */
    AuthSdkFinishAction(Uid2 uid) {
        this(uid, false);
    }

    AuthSdkFinishAction(Uid2 uid, boolean isTemporaryError) {
        this.uid = uid;
        this.isTemporaryError = isTemporaryError;
    }

    private AuthSdkFinishAction(Parcel parcel) {
        this.uid = (Uid2) parcel.readParcelable(Uid2.class.getClassLoader());
        // The flag is stored as one byte, 1 for true and 0 for false, so any non-zero byte reads
        // as true.
        this.isTemporaryError = parcel.readByte() != 0;
    }

    @Override
    public final AuthSdkState nextState(AuthSdkPresenter authSdkPresenter) {
        return null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.uid, flags);
        parcel.writeByte(this.isTemporaryError ? (byte) 1 : (byte) 0);
    }
}
