/*
 * Parcelable form of an alert with a text and a mapkit Time. The text is written as a plain
 * string, then the Time is passed to a shared TimeParcelAdapter, which wraps it in a parcelable.
 * CREATOR reads them back in that same order.
 */
package ru.yandex.yandexbus.inhouse.model.alert;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.mapkit.Time;

import ru.yandex.yandexbus.inhouse.model.parceladapter.TimeParcelAdapter;

final class AutoValue_ClosedUntil extends $AutoValue_ClosedUntil {

    /**
     * Shared by CREATOR and writeToParcel; the adapter has no fields, so one instance serves every
     * read and write.
     */
    private static final TimeParcelAdapter TIME_PARCEL_ADAPTER = new TimeParcelAdapter();

    public static final Parcelable.Creator<AutoValue_ClosedUntil> CREATOR = new Parcelable.Creator<AutoValue_ClosedUntil>() {
        @Override
        public AutoValue_ClosedUntil createFromParcel(Parcel in) {
            return new AutoValue_ClosedUntil(
                    in.readString(),
                    TIME_PARCEL_ADAPTER.fromParcel(in)
            );
        }

        @Override
        public AutoValue_ClosedUntil[] newArray(int size) {
            return new AutoValue_ClosedUntil[size];
        }
    };

    AutoValue_ClosedUntil(String text, Time time) {
        super(text, time);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text());
        TIME_PARCEL_ADAPTER.toParcel(time(), dest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
