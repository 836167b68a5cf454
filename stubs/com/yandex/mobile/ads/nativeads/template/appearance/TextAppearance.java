// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): how a text of an ad looks.
package com.yandex.mobile.ads.nativeads.template.appearance;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextAppearance implements Parcelable {

    private final int textColor;
    private final float textSize;
    private final String fontFamilyName;
    private final int fontStyle;

    TextAppearance(int textColor, float textSize, String fontFamilyName, int fontStyle) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.fontFamilyName = fontFamilyName;
        this.fontStyle = fontStyle;
    }

    public int getTextColor() {
        return textColor;
    }

    /** In sp. */
    public float getTextSize() {
        return textSize;
    }

    public String getFontFamilyName() {
        return fontFamilyName;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(textColor);
        dest.writeFloat(textSize);
        dest.writeString(fontFamilyName);
        dest.writeInt(fontStyle);
    }

    public static final Creator<TextAppearance> CREATOR = new Creator<TextAppearance>() {
        @Override
        public TextAppearance createFromParcel(Parcel in) {
            return new TextAppearance(in.readInt(), in.readFloat(), in.readString(), in.readInt());
        }

        @Override
        public TextAppearance[] newArray(int size) {
            return new TextAppearance[size];
        }
    };

    public static final class Builder {
        private int textColor = 0xff000000;
        private float textSize = 14f;
        private String fontFamilyName;
        private int fontStyle;

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setFontFamilyName(String fontFamilyName) {
            this.fontFamilyName = fontFamilyName;
            return this;
        }

        public Builder setFontStyle(int fontStyle) {
            this.fontStyle = fontStyle;
            return this;
        }

        public TextAppearance build() {
            return new TextAppearance(textColor, textSize, fontFamilyName, fontStyle);
        }
    }
}
