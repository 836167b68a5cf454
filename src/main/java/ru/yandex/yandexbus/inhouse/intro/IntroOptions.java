/*
 * Carries the four intro flags from the launcher to IntroActivity inside an Intent, writing each
 * flag as one byte and reading them back in the same order.
 */
package ru.yandex.yandexbus.inhouse.intro;

import android.os.Parcel;
import android.os.Parcelable;

final class IntroOptions implements Parcelable {
    private final boolean mustAcceptEula;
    private final boolean shouldOfferAuth;
    private final boolean mustPromo;
    private final boolean isUpdated;

    public IntroOptions(boolean mustAcceptEula, boolean shouldOfferAuth, boolean mustPromo, boolean isUpdated) {
        this.mustAcceptEula = mustAcceptEula;
        this.shouldOfferAuth = shouldOfferAuth;
        this.mustPromo = mustPromo;
        this.isUpdated = isUpdated;
    }

    public boolean getMustAcceptEula() {
        return mustAcceptEula;
    }

    public boolean getShouldOfferAuth() {
        return shouldOfferAuth;
    }

    public boolean getMustPromo() {
        return mustPromo;
    }

    public boolean isUpdated() {
        return isUpdated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor; each flag
        // takes one byte, 1 for true and 0 for false.
        dest.writeByte(this.mustAcceptEula ? (byte) 1 : (byte) 0);
        dest.writeByte(this.shouldOfferAuth ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mustPromo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUpdated ? (byte) 1 : (byte) 0);
    }

    protected IntroOptions(Parcel in) {
        // Any nonzero byte reads as true.
        this.mustAcceptEula = in.readByte() != 0;
        this.shouldOfferAuth = in.readByte() != 0;
        this.mustPromo = in.readByte() != 0;
        this.isUpdated = in.readByte() != 0;
    }

    /**
     * Required by the Parcelable contract; getParcelableExtra in IntroActivity uses it to rebuild
     * the options.
     */
    public static final Creator<IntroOptions> CREATOR = new Creator<IntroOptions>() {
        @Override
        public IntroOptions createFromParcel(Parcel source) {
            return new IntroOptions(source);
        }

        @Override
        public IntroOptions[] newArray(int size) {
            return new IntroOptions[size];
        }
    };
}
