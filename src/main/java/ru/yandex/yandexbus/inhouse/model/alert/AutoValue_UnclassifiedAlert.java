/*
 * Parcelable form of an alert that has only a text, written as one string and read back by CREATOR
 * into a new instance.
 */
package ru.yandex.yandexbus.inhouse.model.alert;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UnclassifiedAlert extends $AutoValue_UnclassifiedAlert {

    public static final Parcelable.Creator<AutoValue_UnclassifiedAlert> CREATOR = new Parcelable.Creator<AutoValue_UnclassifiedAlert>() {
        @Override
        public AutoValue_UnclassifiedAlert createFromParcel(Parcel in) {
            return new AutoValue_UnclassifiedAlert(
                    in.readString()
            );
        }

        @Override
        public AutoValue_UnclassifiedAlert[] newArray(int size) {
            return new AutoValue_UnclassifiedAlert[size];
        }
    };

    /**
     * CREATOR passes in whatever string readString returns, including null if null was written.
     */
    AutoValue_UnclassifiedAlert(String text) {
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
