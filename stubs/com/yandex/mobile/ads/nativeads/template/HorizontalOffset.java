// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): left and right offsets, in dp.
package com.yandex.mobile.ads.nativeads.template;

import android.os.Parcel;
import android.os.Parcelable;

public final class HorizontalOffset implements Parcelable {

    private final float left;
    private final float right;

    public HorizontalOffset(float left, float right) {
        this.left = left;
        this.right = right;
    }

    public float getLeft() {
        return left;
    }

    public float getRight() {
        return right;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(left);
        dest.writeFloat(right);
    }

    public static final Creator<HorizontalOffset> CREATOR = new Creator<HorizontalOffset>() {
        @Override
        public HorizontalOffset createFromParcel(Parcel in) {
            return new HorizontalOffset(in.readFloat(), in.readFloat());
        }

        @Override
        public HorizontalOffset[] newArray(int size) {
            return new HorizontalOffset[size];
        }
    };
}
