/*
 * Parcelable form of a time limitation made of a timestamp, a TimeType and a useCurrentTime flag,
 * written and read in that fixed order.
 */
package ru.yandex.yandexbus.inhouse.repos;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TimeLimitation extends $AutoValue_TimeLimitation {

    public static final Parcelable.Creator<AutoValue_TimeLimitation> CREATOR = new Parcelable.Creator<AutoValue_TimeLimitation>() {
        @Override
        public AutoValue_TimeLimitation createFromParcel(Parcel parcel) {
            return readTimeLimitation(parcel);
        }

        @Override
        public AutoValue_TimeLimitation[] newArray(int i) {
            return createArray(i);
        }

        public AutoValue_TimeLimitation readTimeLimitation(Parcel in) {
            return new AutoValue_TimeLimitation(
                    in.readLong(),
                    TimeLimitation.TimeType.valueOf(in.readString()),
                    in.readInt() == 1
            );
        }

        public AutoValue_TimeLimitation[] createArray(int size) {
            return new AutoValue_TimeLimitation[size];
        }
    };

    AutoValue_TimeLimitation(Long time, TimeLimitation.TimeType timeType, boolean useCurrentTime) {
        super(time, timeType, useCurrentTime);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // time() is unboxed here, so it must not be null when the object is parcelled.
        dest.writeLong(time());
        dest.writeString(timeType().name());
        // The flag is stored as 1 or 0 and is read back as true only for 1.
        dest.writeInt(useCurrentTime() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
