/*
 * Immutable set of four intro flags passed to IntroActivity as a Parcelable extra. Each flag is
 * written as a single byte, 1 for true and 0 for false, and read back in the same order; any
 * nonzero byte reads as true.
 */
package ru.yandex.yandexbus.inhouse.intro.old;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Getters only; the shown way to build an instance is from a Parcel.
 */
final class IntroOptions implements Parcelable {
    private final boolean mustAcceptEula;
    private final boolean shouldOfferAuth;
    private final boolean mustPromo;
    private final boolean isUpdatedApp;

    public boolean getMustAcceptEula() {
        return mustAcceptEula;
    }

    public boolean getShouldOfferAuth() {
        return shouldOfferAuth;
    }

    public boolean getMustPromo() {
        return mustPromo;
    }

    public boolean getIsUpdatedApp() {
        return isUpdatedApp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reading constructor exactly, or the flags come back
        // swapped.
        dest.writeByte(this.mustAcceptEula ? (byte) 1 : (byte) 0);
        dest.writeByte(this.shouldOfferAuth ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mustPromo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUpdatedApp ? (byte) 1 : (byte) 0);
    }

    /**
     * Used by CREATOR; it reads the four bytes in the same order writeToParcel wrote them.
     */
    protected IntroOptions(Parcel in) {
        this.mustAcceptEula = in.readByte() != 0;
        this.shouldOfferAuth = in.readByte() != 0;
        this.mustPromo = in.readByte() != 0;
        this.isUpdatedApp = in.readByte() != 0;
    }

    /**
     * Android unparcels the "options" extra through this static CREATOR field.
     */
    public static final Parcelable.Creator<IntroOptions> CREATOR = new Parcelable.Creator<IntroOptions>() {
        public IntroOptions createFromParcel(Parcel source) {
            return new IntroOptions(source);
        }

        public IntroOptions[] newArray(int size) {
            return new IntroOptions[size];
        }
    };
}
