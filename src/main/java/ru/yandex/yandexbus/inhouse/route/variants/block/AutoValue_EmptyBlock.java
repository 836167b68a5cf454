/*
 * Makes an empty-result block parcelable by storing only its reason, written as the enum
 * constant's name and turned back into the same constant when read.
 */
package ru.yandex.yandexbus.inhouse.route.variants.block;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.yandexbus.inhouse.route.variants.model.Reason;

final class AutoValue_EmptyBlock extends $AutoValue_EmptyBlock {

    AutoValue_EmptyBlock(Reason reason) {
        super(reason);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Calling name() needs a non-null reason, and the stored name must still match a Reason
        // constant when the parcel is read.
        dest.writeString(getReason().name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_EmptyBlock> CREATOR = new Parcelable.Creator<AutoValue_EmptyBlock>() {
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_EmptyBlock createFromParcel(Parcel in) {
            // Enum.valueOf throws IllegalArgumentException if the stored name matches no Reason
            // constant, for example after a constant is renamed.
            return new AutoValue_EmptyBlock(Reason.valueOf(in.readString()));
        }

        @Override
        public AutoValue_EmptyBlock[] newArray(int size) {
            return new AutoValue_EmptyBlock[size];
        }

    };
}
