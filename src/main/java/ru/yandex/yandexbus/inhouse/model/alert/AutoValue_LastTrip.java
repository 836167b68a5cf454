/*
 * Parcelable form of an alert holding a text and a mapkit Time, exposed through the accessor
 * getTime. writeToParcel writes the text string and then hands the Time to TimeParcelAdapter.
 * CREATOR reads the string first and the Time second, matching that order.
 */
package ru.yandex.yandexbus.inhouse.model.alert;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.mapkit.Time;

import ru.yandex.yandexbus.inhouse.model.parceladapter.TimeParcelAdapter;

final class AutoValue_LastTrip extends $AutoValue_LastTrip {

    private static final TimeParcelAdapter TIME_PARCEL_ADAPTER = new TimeParcelAdapter();

    public static final Parcelable.Creator<AutoValue_LastTrip> CREATOR = new Parcelable.Creator<AutoValue_LastTrip>() {
        @Override
        public AutoValue_LastTrip createFromParcel(Parcel in) {
            return new AutoValue_LastTrip(
                    in.readString(),
                    TIME_PARCEL_ADAPTER.fromParcel(in)
            );
        }

        @Override
        public AutoValue_LastTrip[] newArray(int size) {
            return new AutoValue_LastTrip[size];
        }
    };

    AutoValue_LastTrip(String text, Time getTime) {
        super(text, getTime);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text());
        // The Time must come after the text, because createFromParcel reads the string before it
        // calls the adapter.
        TIME_PARCEL_ADAPTER.toParcel(getTime(), dest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
