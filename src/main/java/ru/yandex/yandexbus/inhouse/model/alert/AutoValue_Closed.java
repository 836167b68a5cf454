/*
 * Parcelable form of an alert that carries only a text: writeToParcel writes the text as one
 * string and CREATOR reads that string back into a new instance.
 */
package ru.yandex.yandexbus.inhouse.model.alert;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Closed extends $AutoValue_Closed {

    public static final Parcelable.Creator<AutoValue_Closed> CREATOR = new Parcelable.Creator<AutoValue_Closed>() {
        @Override
        public AutoValue_Closed createFromParcel(Parcel in) {
            // Reads exactly what writeToParcel writes, so any added field must be written and read
            // in the same order.
            return new AutoValue_Closed(
                    in.readString()
            );
        }

        @Override
        public AutoValue_Closed[] newArray(int size) {
            return new AutoValue_Closed[size];
        }
    };

    AutoValue_Closed(String text) {
        super(text);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
