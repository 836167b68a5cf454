/*
 * Makes a pedestrian block parcelable by writing its list of walking routes with Parcel's generic
 * list support and reading it back as an ArrayList.
 */
package ru.yandex.yandexbus.inhouse.route.variants.block;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;

final class AutoValue_PedestrianBlock extends $AutoValue_PedestrianBlock {

    AutoValue_PedestrianBlock(List<PedestrianRouteModel> routes) {
        super(routes);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element according to its runtime type, so every
        // PedestrianRouteModel must be a type Parcel can write, such as a Parcelable.
        dest.writeList(getPedestrianRoutes());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_PedestrianBlock> CREATOR = new Parcelable.Creator<AutoValue_PedestrianBlock>() {
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_PedestrianBlock createFromParcel(Parcel in) {
            // The model's class loader lets Parcel resolve the element class. The result is a new
            // ArrayList whatever list type was written.
            return new AutoValue_PedestrianBlock(
                    in.readArrayList(PedestrianRouteModel.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_PedestrianBlock[] newArray(int size) {
            return new AutoValue_PedestrianBlock[size];
        }

    };
}
