/*
 * Describes a stop for a sliding panel: an item position plus a vertical offset, an optional name,
 * and a signed pixel shift. The offset is given as a fraction of the parent height. offset() turns
 * this into a pixel value for a given parent height. Equality and hashing cover all five fields,
 * and the class can be written to and read back from a Parcel.
 */
package ru.yandex.maps.uikit.slidingpanel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Anchor implements Parcelable {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AbsoluteDirection.UP, AbsoluteDirection.DOWN})
    public @interface AbsoluteDirection {
        // The sign multiplies absoluteOffset in offset(): UP subtracts the pixels and DOWN adds
        // them.
        int UP = -1;
        int DOWN = 1;
    }

    public static Anchor byPercentage(int position, float offset) {
        return byPercentage(position, offset, null);
    }

    /**
     * The absolute offset and direction stay 0, so only the fraction counts.
     */
    public static Anchor byPercentage(int position, float offset, @Nullable String name) {
        return new Builder().setPosition(position).setPercentageOffset(offset).setName(name).build();
    }

    /**
     * percentageOffset stays 0, so the base is the full parent height, which is then shifted by
     * the signed pixels.
     */
    public static Anchor byAbsolute(int position, int offset, @AbsoluteDirection int fromDirection, @Nullable String name) {
        return new Builder().setPosition(position).setAbsoluteOffset(offset, fromDirection).setName(name).build();
    }

    public static final Anchor EXPANDED = byPercentage(0, 1.f, "EXPAND");
    public static final Anchor OPENED = byPercentage(0, 0.7f, "OPENED");
    public static final Anchor SUMMARY = byPercentage(1, 0.f, "SUMMARY");
    /**
     * HIDDEN and NONE hold the same numbers and differ only by name, which equals compares, so
     * they are not equal.
     */
    public static final Anchor HIDDEN = byPercentage(0, 0.f, "HIDDEN");
    public static final Anchor NONE = byPercentage(0, 0.f, "NONE");

    public final String name;

    public final int position;

    public final float percentageOffset;

    public final int absoluteOffset;

    public final int absoluteFrom;

    public static class Builder {
        private String name = null;
        private int position;
        private float percentageOffset;
        private int absoluteOffset;
        private int absoluteFrom;

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setPercentageOffset(float percentageOffset) {
            this.percentageOffset = percentageOffset;
            return this;
        }

        /**
         * The first argument is stored as the pixel amount and the second as its sign.
         */
        public Builder setAbsoluteOffset(int fromHeight, @AbsoluteDirection int absoluteFrom) {
            this.absoluteOffset = fromHeight;
            this.absoluteFrom = absoluteFrom;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Anchor build() {
            return new Anchor(this);
        }
    }

    public Anchor(Builder builder) {
        this.position = builder.position;
        this.percentageOffset = builder.percentageOffset;
        this.absoluteOffset = builder.absoluteOffset;
        this.absoluteFrom = builder.absoluteFrom;
        this.name = builder.name;
    }

    public int offset(int parentHeight) {
        // Example with parentHeight 1000: OPENED gives round(1000 * 0.3) = 300, EXPANDED gives 0
        // and HIDDEN 1000. byAbsolute(p, 100, UP, n) gives 1000 + (-1 * 100) = 900.
        return Math.round(parentHeight * (1.0f - percentageOffset)) + absoluteFrom * absoluteOffset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Anchor anchor = (Anchor) o;

        if (position != anchor.position) return false;
        // Float.compare tells -0.0f apart from +0.0f and treats NaN as equal to itself.
        if (Float.compare(anchor.percentageOffset, percentageOffset) != 0) return false;
        if (absoluteOffset != anchor.absoluteOffset) return false;
        if (absoluteFrom != anchor.absoluteFrom) return false;
        return name != null ? name.equals(anchor.name) : anchor.name == null;
    }

    @Override
    public int hashCode() {
        int result = position;
        // Both +0.0f and -0.0f compare equal to +0.0f here and hash to 0, which stays consistent
        // with equals.
        result = 31 * result + (percentageOffset != +0.0f ? Float.floatToIntBits(percentageOffset) : 0);
        result = 31 * result + absoluteOffset;
        result = 31 * result + absoluteFrom;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Anchor{" +
                "name='" + name + '\'' +
                ", position=" + position +
                ", percentageOffset=" + percentageOffset +
                ", absoluteOffset=" + absoluteOffset +
                ", absoluteFrom=" + absoluteFrom +
                '}';
    }

    // Parcelable

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the order in which the Parcel constructor reads the fields.
        dest.writeInt(position);
        dest.writeFloat(percentageOffset);
        dest.writeInt(absoluteOffset);
        dest.writeInt(absoluteFrom);
        dest.writeString(name);
    }

    protected Anchor(Parcel in) {
        position = in.readInt();
        percentageOffset = in.readFloat();
        absoluteOffset = in.readInt();
        absoluteFrom = in.readInt();
        name = in.readString();
    }

    public static final Creator<Anchor> CREATOR = new Creator<Anchor>() {
        @Override
        public Anchor createFromParcel(Parcel in) {
            return new Anchor(in);
        }

        @Override
        public Anchor[] newArray(int size) {
            return new Anchor[size];
        }
    };
}
