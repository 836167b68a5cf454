/*
 * Adds Android Parcel support to Transport. writeToParcel writes recordId behind a 0/1 presence
 * marker, then title, tags, line id and the type's constant name, and CREATOR reads them back in
 * the same order. The enum is written with name() and restored with Type.valueOf, so renaming a
 * constant breaks the reading of parcels written before the rename.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Transport extends $AutoValue_Transport {

    public static final Parcelable.Creator<AutoValue_Transport> CREATOR
            = new Parcelable.Creator<AutoValue_Transport>() {
        @Override
        public final AutoValue_Transport createFromParcel(Parcel in) {
            // Type.valueOf throws IllegalArgumentException when the stored name matches no
            // constant.
            return new AutoValue_Transport(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readArrayList(String.class.getClassLoader()),
                    in.readString(),
                    Type.valueOf(in.readString())
            );
        }

        @Override
        public final AutoValue_Transport[] newArray(int size) {
            return new AutoValue_Transport[size];
        }
    };

    AutoValue_Transport(
            String recordId,
            String title,
            List<String> tags,
            String lineId,
            Type type) {
        super(recordId, title, tags, lineId, type);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        if (recordId == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(recordId);
        }

        out.writeString(title);
        out.writeList(tags);
        // Reads the line id through the getter because the field is private in the superclass.
        out.writeString(getLineId());
        out.writeString(type.name());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
