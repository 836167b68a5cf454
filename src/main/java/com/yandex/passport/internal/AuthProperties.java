/*
 * Implements AuthContext by taking the environment from the account's uid. It parcels the uid, the
 * phone number and the editable flag in that order.
 */
package com.yandex.passport.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The properties of a task on one signed-in account (binding a phone to it): the account's uid,
 * whose environment the requests go to, and the number to offer and whether the user may change it.
 */
public final class AuthProperties implements AuthContext {
    public final Uid2 uid;
    private final String phoneNumber;
    private final boolean phoneEditable;

    public AuthProperties(Uid2 uid, String phoneNumber, boolean phoneEditable) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
        this.phoneEditable = phoneEditable;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isPhoneEditable() {
        return phoneEditable;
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
        // The uid is written inline with its own writeToParcel rather than writeParcelable, so no
        // class name precedes it and createFromParcel must call Uid2.CREATOR directly.
        uid.writeToParcel(dest, flags);
        dest.writeString(phoneNumber);
        // The boolean goes out as 1 or 0, and reading treats any non-zero int as true.
        dest.writeInt(phoneEditable ? 1 : 0);
    }

    public static final Parcelable.Creator<AuthProperties> CREATOR = new Parcelable.Creator<AuthProperties>() {
        @Override
        public AuthProperties createFromParcel(Parcel in) {
            // Left-to-right argument evaluation reads the uid, then the phone number, then the
            // flag, matching the write order.
            return new AuthProperties(Uid2.CREATOR.createFromParcel(in), in.readString(), in.readInt() != 0);
        }

        @Override
        public AuthProperties[] newArray(int size) {
            return new AuthProperties[size];
        }
    };
}
