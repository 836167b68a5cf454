/*
 * Carries the id of the result channel and the point type to the address search screen. It
 * implements Parcelable so both values can travel through Android bundles, writing them in a fixed
 * order that CREATOR reads back.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.navigation.Args;

public class SearchAddressArgs implements Args {

    public final int channelId;
    public final PointType pointType;

    public SearchAddressArgs(int channelID, PointType pointType) {
        this.channelId = channelID;
        this.pointType = pointType;
    }

    @Override
    public int describeContents() {
        // Only an int and a string are written, with no file descriptors, so no content flags are
        // reported.
        return 0;
    }

    /**
     * The channel id, then the point type by name; CREATOR reads them back in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(channelId);
        // The enum is stored by constant name, so pointType must be non-null here or name() throws
        // a NullPointerException.
        dest.writeString(pointType.name());
    }

    public static final Parcelable.Creator<SearchAddressArgs> CREATOR = new Parcelable.Creator<SearchAddressArgs>() {
        @Override
        public SearchAddressArgs createFromParcel(Parcel in) {
            // valueOf throws IllegalArgumentException if the stored name no longer matches a
            // PointType constant.
            return new SearchAddressArgs(in.readInt(), PointType.valueOf(in.readString()));
        }

        @Override
        public SearchAddressArgs[] newArray(int size) {
            return new SearchAddressArgs[size];
        }
    };
}
