/*
 * Parcelable pair of a code string and an optional Throwable, so an error can travel in a Bundle
 * between screens. The exception is written as a Serializable after the code and read back in the
 * same order.
 */
package com.yandex.passport.internal.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An error to show: the server's (or the passport's own) error code, and the exception that caused
 * it, if any.
 */
public final class ErrorCode implements Parcelable {
    public final String code;
    /**
     * May be null; ErrorCode(code) and the byte form both leave it null.
     */
    public final Throwable exception;

    public ErrorCode(String code) {
        this(code, (Throwable) null);
    }

    /**
     * The same as ErrorCode(code): the byte only tells the constructors apart.
     */
    public ErrorCode(String code, byte unused) {
        this(code, (Throwable) null);
    }

    public ErrorCode(String code, Throwable exception) {
        this.code = code;
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "ErrorCode{code='" + code + "', exception=" + exception + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        // Throwable is Serializable, so writeSerializable accepts it, and a null exception is
        // written as null.
        dest.writeSerializable(exception);
    }

    public static final Creator<ErrorCode> CREATOR = new Creator<ErrorCode>() {
        @Override
        public ErrorCode createFromParcel(Parcel in) {
            // Reads the code first and the exception second, matching the order writeToParcel
            // used.
            return new ErrorCode(in.readString(), (Throwable) in.readSerializable());
        }

        @Override
        public ErrorCode[] newArray(int size) {
            return new ErrorCode[size];
        }
    };
}
