/*
 * Makes TransportModel values Parcelable: writeToParcel flattens the fields in a fixed order, and
 * CREATOR reads them back in that same order to call the constructor. The two nullable ids are
 * each preceded by an int flag, 1 for null and 0 for a following string.
 */
package ru.yandex.yandexbus.inhouse.transport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EnumSet;

import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.VehicleProperty;

final class AutoValue_TransportModel extends $AutoValue_TransportModel {
    public static final Parcelable.Creator<AutoValue_TransportModel> CREATOR = new Parcelable.Creator<AutoValue_TransportModel>() {
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_TransportModel createFromParcel(Parcel source) {
            // The flag decides whether a string follows; reading a string when none was written
            // would shift every later field.
            int isNull_transportId = source.readInt();
            String transportId = isNull_transportId == 0 ? source.readString() : null;
            int isNull_threadId = source.readInt();
            String threadId = isNull_threadId == 0 ? source.readString() : null;
            String lineId = source.readString();
            String name = source.readString();
            // The type travels as its constant name, so renaming a Type constant makes valueOf
            // throw IllegalArgumentException for parcels that carry the old name.
            Type type = Type.valueOf(source.readString());
            // Booleans are stored as ints, 1 for true and 0 for false.
            boolean isSearch = source.readInt() == 1;
            boolean isFavorite = source.readInt() == 1;
            // The cast is unchecked; the set comes back through Java serialization from
            // writeSerializable.
            EnumSet<VehicleProperty> additionalInfo = (EnumSet<VehicleProperty>) source.readSerializable();
            return new AutoValue_TransportModel(
                    transportId,
                    threadId,
                    lineId,
                    name,
                    type,
                    isSearch,
                    isFavorite,
                    additionalInfo);
        }

        @Override
        public AutoValue_TransportModel[] newArray(int size) {
            return new AutoValue_TransportModel[size];
        }
    };

    AutoValue_TransportModel(
            String transportId,
            String threadId,
            String lineId,
            String name,
            Type type,
            boolean isSearch,
            boolean isFavorite,
            EnumSet<VehicleProperty> additionalProperties) {
        super(transportId, threadId, lineId, name, type, isSearch, isFavorite, additionalProperties);
    }

    /**
     * Any change in this write order has to be mirrored in createFromParcel, or the reads pick up
     * the wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (transportId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(transportId());
        }
        if (threadId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(threadId());
        }
        dest.writeString(lineId());
        dest.writeString(name());
        dest.writeString(type().name());
        dest.writeInt(isSearch() ? 1 : 0);
        dest.writeInt(isFavorite() ? 1 : 0);
        dest.writeSerializable(additionalProperties());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
