/*
 * Boolean property that can be written to an Android Parcel as one byte, 1 for true and 0 for
 * false; only the value travels, not its subscribers.
 */
package ru.yandex.yandexbus.inhouse.common.util;

import android.os.Parcel;
import android.os.Parcelable;

public class BooleanProperty extends BaseProperty<Boolean> implements Parcelable {

    public BooleanProperty(boolean enabled) {
        super(enabled);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (getValue() ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected BooleanProperty(Parcel in) {
        // Must read exactly the single byte writeToParcel writes; any nonzero byte restores as
        // true.
        super(in.readByte() != 0);
    }

    public static final Parcelable.Creator<BooleanProperty> CREATOR = new Parcelable.Creator<BooleanProperty>() {
        @Override
        public BooleanProperty createFromParcel(Parcel source) {
            return new BooleanProperty(source);
        }

        @Override
        public BooleanProperty[] newArray(int size) {
            return new BooleanProperty[size];
        }
    };
}
