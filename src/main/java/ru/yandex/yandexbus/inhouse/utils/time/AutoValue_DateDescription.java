/*
 * Makes a date of year, month and day of month parcelable by writing its three ints to an Android
 * Parcel in writeToParcel and reading them back through CREATOR. Both sides must keep the same
 * field order.
 */
package ru.yandex.yandexbus.inhouse.utils.time;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DateDescription extends $AutoValue_DateDescription{
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<AutoValue_DateDescription> CREATOR = new Parcelable.Creator<AutoValue_DateDescription>() {
        @Override
        public AutoValue_DateDescription createFromParcel(Parcel in) {
            return readDateDescription(in);
        }

        @Override
        public AutoValue_DateDescription[] newArray(int size) {
            return newDateDescriptionArray(size);
        }

        AutoValue_DateDescription readDateDescription(android.os.Parcel in) {
            // The reads must follow the order used in writeToParcel (year, then month, then
            // dayOfMonth). Swapping any two would quietly move values between fields, because all
            // three are plain ints.
            return new AutoValue_DateDescription(
                    in.readInt(), 
                    in.readInt(), 
                    in.readInt()
            );
        }

        AutoValue_DateDescription[] newDateDescriptionArray(int size) {
            return new AutoValue_DateDescription[size];
        }

    };

    AutoValue_DateDescription(
            int year, 
            int month, 
            int dayOfMonth) {
        super(year, month, dayOfMonth);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only plain ints are written, so the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year());
        dest.writeInt(month());
        dest.writeInt(dayOfMonth());
    }

}
