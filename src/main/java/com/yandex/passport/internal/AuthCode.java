/*
 * An immutable value that crosses processes as a Parcelable, written as environment, value and
 * expiresIn in that order.
 */
package com.yandex.passport.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A one-time code that signs an account in on another device or application, valid for
 * expiresIn seconds.
 */
public final class AuthCode implements Parcelable {
    public final Environment environment;
    public final String value;
    /**
     * A relative lifetime in seconds, not a point in time, so it has meaning only against when the
     * code was received.
     */
    public final int expiresIn;

    public AuthCode(Environment environment, String value, int expiresIn) {
        this.environment = environment;
        this.value = value;
        this.expiresIn = expiresIn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(environment, flags);
        dest.writeString(value);
        dest.writeInt(expiresIn);
    }

    public static final Creator<AuthCode> CREATOR = new Creator<AuthCode>() {
        @Override
        public AuthCode createFromParcel(Parcel in) {
            Environment environment = in.readParcelable(Environment.class.getClassLoader());
            // Arguments are evaluated left to right, so the string is read before the int,
            // matching the write order.
            return new AuthCode(environment, in.readString(), in.readInt());
        }

        @Override
        public AuthCode[] newArray(int size) {
            return new AuthCode[size];
        }
    };
}
