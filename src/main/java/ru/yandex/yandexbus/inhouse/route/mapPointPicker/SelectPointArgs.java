/*
 * Navigation arguments for the map point picker: a channel id and a point type. They are parcelled
 * as an int followed by the enum constant's name, and CREATOR rebuilds them in that same order.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.navigation.Args;

public class SelectPointArgs implements Args {
    public final int channelId;
    public final PointType pointType;

    public SelectPointArgs(int channelId, PointType pointType) {
        this.channelId = channelId;
        this.pointType = pointType;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The channel id, then the point type by name; CREATOR reads them back in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(channelId);
        // pointType must be non-null here, since name() on null throws NullPointerException.
        dest.writeString(pointType.name());
    }

    public static final Parcelable.Creator<SelectPointArgs> CREATOR = new Parcelable.Creator<SelectPointArgs>() {
        @Override
        public SelectPointArgs createFromParcel(Parcel in) {
            // valueOf throws IllegalArgumentException if the stored name no longer matches a
            // PointType constant.
            return new SelectPointArgs(in.readInt(), PointType.valueOf(in.readString()));
        }

        @Override
        public SelectPointArgs[] newArray(int size) {
            return new SelectPointArgs[size];
        }
    };
}
