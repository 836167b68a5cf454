/*
 * Parcelable pair of strings that are passed through StringSanitizer when built in code but
 * restored from a Parcel as written. writeToParcel and the Parcel constructor must keep the same
 * order, first then second, or the two values swap on restore.
 */
package com.yandex.passport.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.util.StringSanitizer;

class BaseCredentials implements Parcelable {
    private final String first;
    private final String second;

    BaseCredentials(String first, String second) {
        this.first = StringSanitizer.sanitize(first);
        this.second = StringSanitizer.sanitize(second);
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    /**
     * Restores the fields without calling StringSanitizer again.
     */
    protected BaseCredentials(Parcel in) {
        first = in.readString();
        second = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }

    @SuppressWarnings("unused")
    public static final Creator<BaseCredentials> CREATOR = new Creator<BaseCredentials>() {
        @Override
        public BaseCredentials createFromParcel(Parcel in) {
            return new BaseCredentials(in);
        }

        @Override
        public BaseCredentials[] newArray(int size) {
            return new BaseCredentials[size];
        }
    };

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are written, so no content flags are
        // reported.
        return 0;
    }
}
