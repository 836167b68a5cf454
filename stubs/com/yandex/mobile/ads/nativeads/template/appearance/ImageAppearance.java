// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): how an image of an ad is sized.
package com.yandex.mobile.ads.nativeads.template.appearance;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.mobile.ads.nativeads.template.SizeConstraint;

public final class ImageAppearance implements Parcelable {

    private final SizeConstraint widthConstraint;

    ImageAppearance(SizeConstraint widthConstraint) {
        this.widthConstraint = widthConstraint;
    }

    public SizeConstraint getWidthConstraint() {
        return widthConstraint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(widthConstraint, flags);
    }

    public static final Creator<ImageAppearance> CREATOR = new Creator<ImageAppearance>() {
        @Override
        public ImageAppearance createFromParcel(Parcel in) {
            return new ImageAppearance(in.readParcelable(SizeConstraint.class.getClassLoader()));
        }

        @Override
        public ImageAppearance[] newArray(int size) {
            return new ImageAppearance[size];
        }
    };

    public static final class Builder {
        private SizeConstraint widthConstraint;

        public Builder setWidthConstraint(SizeConstraint widthConstraint) {
            this.widthConstraint = widthConstraint;
            return this;
        }

        public ImageAppearance build() {
            return new ImageAppearance(widthConstraint);
        }
    }
}
