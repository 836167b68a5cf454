// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): how a button of an ad looks.
package com.yandex.mobile.ads.nativeads.template.appearance;

import android.os.Parcel;
import android.os.Parcelable;

public final class ButtonAppearance implements Parcelable {

    private final TextAppearance textAppearance;

    ButtonAppearance(TextAppearance textAppearance) {
        this.textAppearance = textAppearance;
    }

    public TextAppearance getTextAppearance() {
        return textAppearance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(textAppearance, flags);
    }

    public static final Creator<ButtonAppearance> CREATOR = new Creator<ButtonAppearance>() {
        @Override
        public ButtonAppearance createFromParcel(Parcel in) {
            return new ButtonAppearance(in.readParcelable(TextAppearance.class.getClassLoader()));
        }

        @Override
        public ButtonAppearance[] newArray(int size) {
            return new ButtonAppearance[size];
        }
    };

    public static final class Builder {
        private TextAppearance textAppearance = new TextAppearance.Builder().build();

        public Builder setTextAppearance(TextAppearance textAppearance) {
            this.textAppearance = textAppearance;
            return this;
        }

        public ButtonAppearance build() {
            return new ButtonAppearance(textAppearance);
        }
    }
}
