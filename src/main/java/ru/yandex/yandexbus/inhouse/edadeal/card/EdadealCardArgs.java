/*
 * Carries the GeoModel a card is opened for as navigation Args and makes it Parcelable.
 * writeToParcel writes only geoModel and CREATOR reads it back in the same order, so any field
 * added later must be written and read in both places.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.navigation.Args;

public class EdadealCardArgs implements Args {
    
    public final GeoModel geoModel;
    
    public EdadealCardArgs(GeoModel geoModel) {
        this.geoModel = geoModel;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, hence zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(geoModel, flags);
    }

    public static final Parcelable.Creator<EdadealCardArgs> CREATOR = new Parcelable.Creator<EdadealCardArgs>() {
        @Override
        public EdadealCardArgs createFromParcel(Parcel in) {
            // GeoModel's own class loader is passed so the app's GeoModel class can be found while
            // unparcelling.
            return new EdadealCardArgs(in.readParcelable(GeoModel.class.getClassLoader()));
        }

        @Override
        public EdadealCardArgs[] newArray(int size) {
            return new EdadealCardArgs[size];
        }
    };
}
