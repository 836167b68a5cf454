/*
 * Adds Android Parcel support to the Stop value. writeToParcel emits the properties in a fixed
 * order, and CREATOR.createFromParcel reads them back in the same order to rebuild an equal
 * instance. Each nullable string is preceded by an int marker, 0 for present and 1 for null, while
 * required strings are written directly. Reads and writes must stay in step: changing the order or
 * a marker on one side corrupts every later field.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport;

final class AutoValue_Stop extends $AutoValue_Stop {

    public static final Parcelable.Creator<AutoValue_Stop> CREATOR
            = new Parcelable.Creator<AutoValue_Stop>() {
        @Override
        public final AutoValue_Stop createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, which matches the write order. Each ternary
            // reads the marker first and reads the string only when the marker is 0.
            return new AutoValue_Stop(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(String.class.getClassLoader()),
                    in.readDouble(),
                    in.readDouble(),
                    in.readArrayList(Transport.class.getClassLoader())
            );
        }

        @Override
        public final AutoValue_Stop[] newArray(int size) {
            return new AutoValue_Stop[size];
        }
    };

    AutoValue_Stop(
            String recordId,
            String stopId,
            String title,
            List<String> tags,
            double latitude,
            double longitude,
            List<Transport> children) {
        super(recordId, stopId, title, tags, latitude, longitude, children);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        if (recordId == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(recordId);
        }

        out.writeString(stopId);

        if (title == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(title);
        }

        // writeList writes each element through writeValue, so the Transport children are
        // flattened as Parcelables, and readArrayList needs the Transport class loader to restore
        // them.
        out.writeList(tags);
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeList(children);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
