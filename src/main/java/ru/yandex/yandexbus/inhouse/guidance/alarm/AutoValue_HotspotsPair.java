/*
 * Makes a pair of hotspots Parcelable: writeToParcel writes the preceding hotspot and then the
 * transfer hotspot, and CREATOR reads two Hotspot parcelables back in the same order into a new
 * pair through the package-private constructor.
 */
package ru.yandex.yandexbus.inhouse.guidance.alarm;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.yandexbus.inhouse.model.Hotspot;

final class AutoValue_HotspotsPair extends $AutoValue_HotspotsPair {
    public static final Parcelable.Creator<AutoValue_HotspotsPair> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newArrayOf(i);
        }

        public AutoValue_HotspotsPair readFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so the first value read becomes
            // the preceding hotspot, matching the write order; changing the order on either side
            // would swap the two hotspots on restore.
            return new AutoValue_HotspotsPair((Hotspot) in.readParcelable(Hotspot.class.getClassLoader()), (Hotspot) in.readParcelable(Hotspot.class.getClassLoader()));
        }

        public AutoValue_HotspotsPair[] newArrayOf(int size) {
            return new AutoValue_HotspotsPair[size];
        }
    };

    AutoValue_HotspotsPair(Hotspot precendingHotspot, Hotspot transferHotspot) {
        super(precendingHotspot, transferHotspot);
    }

    @Override // ru.yandex.yandexbus.inhouse.guidance.alarm.$AutoValue_HotspotsPair, android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getPrecedingHotspot(), flags);
        dest.writeParcelable(getTransferHotspot(), flags);
    }

    @Override // ru.yandex.yandexbus.inhouse.guidance.alarm.$AutoValue_HotspotsPair, android.os.Parcelable
    public int describeContents() {
        // Returning 0 declares that the parcel carries no special contents such as file
        // descriptors.
        return 0;
    }
}
