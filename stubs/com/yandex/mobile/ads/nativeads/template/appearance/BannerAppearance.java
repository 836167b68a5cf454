// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): how a banner of an ad looks.
package com.yandex.mobile.ads.nativeads.template.appearance;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.mobile.ads.nativeads.template.HorizontalOffset;

public final class BannerAppearance implements Parcelable {

    private final int backgroundColor;
    private final HorizontalOffset contentPadding;
    private final HorizontalOffset imageMargins;

    BannerAppearance(int backgroundColor, HorizontalOffset contentPadding, HorizontalOffset imageMargins) {
        this.backgroundColor = backgroundColor;
        this.contentPadding = contentPadding;
        this.imageMargins = imageMargins;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public HorizontalOffset getContentPadding() {
        return contentPadding;
    }

    public HorizontalOffset getImageMargins() {
        return imageMargins;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(backgroundColor);
        dest.writeParcelable(contentPadding, flags);
        dest.writeParcelable(imageMargins, flags);
    }

    public static final Creator<BannerAppearance> CREATOR = new Creator<BannerAppearance>() {
        @Override
        public BannerAppearance createFromParcel(Parcel in) {
            ClassLoader loader = HorizontalOffset.class.getClassLoader();
            return new BannerAppearance(in.readInt(), in.readParcelable(loader), in.readParcelable(loader));
        }

        @Override
        public BannerAppearance[] newArray(int size) {
            return new BannerAppearance[size];
        }
    };

    public static final class Builder {
        private int backgroundColor;
        private HorizontalOffset contentPadding = new HorizontalOffset(0f, 0f);
        private HorizontalOffset imageMargins = new HorizontalOffset(0f, 0f);

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setContentPadding(HorizontalOffset contentPadding) {
            this.contentPadding = contentPadding;
            return this;
        }

        public Builder setImageMargins(HorizontalOffset imageMargins) {
            this.imageMargins = imageMargins;
            return this;
        }

        public BannerAppearance build() {
            return new BannerAppearance(backgroundColor, contentPadding, imageMargins);
        }
    }
}
