package com.yandex.passport.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The properties of a task on one signed-in account (binding a phone to it): the account's uid,
 * whose environment the requests go to.
 */
public final class AuthProperties implements AuthContext {
    public final Uid2 uid;

    public AuthProperties(Uid2 uid) {
        this.uid = uid;
    }

    public Uid2 getUid() {
        return uid;
    }

    @Override
    public Environment getEnvironment() {
        return uid.environment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        uid.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<AuthProperties> CREATOR = new Parcelable.Creator<AuthProperties>() {
        @Override
        public AuthProperties createFromParcel(Parcel in) {
            return new AuthProperties(Uid2.CREATOR.createFromParcel(in));
        }

        @Override
        public AuthProperties[] newArray(int size) {
            return new AuthProperties[size];
        }
    };
}
