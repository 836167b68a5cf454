/*
 * Makes an hour and minute time value parcelable by writing both ints to an Android Parcel and
 * rebuilding it through CREATOR. The two sides depend on matching field order.
 */
package ru.yandex.yandexbus.inhouse.utils.time;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TimeDescription extends $AutoValue_TimeDescription{
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<AutoValue_TimeDescription> CREATOR = new Parcelable.Creator<AutoValue_TimeDescription>() {
        @Override
        public AutoValue_TimeDescription createFromParcel(Parcel in) {
            return readTimeDescription(in);
        }

        @Override
        public AutoValue_TimeDescription[] newArray(int size) {
            return newTimeDescriptionArray(size);
        }

        AutoValue_TimeDescription readTimeDescription(android.os.Parcel in) {
            // The reads must match writeToParcel's order, hour and then minute. Both are ints, so
            // a swap would go unnoticed and turn 9:45 into 45:09.
            return new AutoValue_TimeDescription(
                    in.readInt(), 
                    in.readInt()
            );
        }

        AutoValue_TimeDescription[] newTimeDescriptionArray(int size) {
            return new AutoValue_TimeDescription[size];
        }

    };

    AutoValue_TimeDescription(
            int hour, 
            int minute) {
        super(hour, minute);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only two ints are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hour());
        dest.writeInt(minute());
    }

}
