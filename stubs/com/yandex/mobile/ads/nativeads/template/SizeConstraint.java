// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): a size of an image: fixed in dp, or a ratio of its width.
package com.yandex.mobile.ads.nativeads.template;

import android.os.Parcel;
import android.os.Parcelable;

public final class SizeConstraint implements Parcelable {

    public enum SizeConstraintType {
        FIXED, FIXED_RATIO
    }

    private final SizeConstraintType type;
    private final float value;

    public SizeConstraint(SizeConstraintType type, float value) {
        this.type = type;
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type.ordinal());
        dest.writeFloat(value);
    }

    public static final Creator<SizeConstraint> CREATOR = new Creator<SizeConstraint>() {
        @Override
        public SizeConstraint createFromParcel(Parcel in) {
            return new SizeConstraint(SizeConstraintType.values()[in.readInt()], in.readFloat());
        }

        @Override
        public SizeConstraint[] newArray(int size) {
            return new SizeConstraint[size];
        }
    };
}
