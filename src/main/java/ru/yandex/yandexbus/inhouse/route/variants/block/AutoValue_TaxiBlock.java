/*
 * Makes a taxi block parcelable by writing its list of taxi routes with Parcel's generic list
 * support and reading it back with the taxi model's class loader.
 */
package ru.yandex.yandexbus.inhouse.route.variants.block;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;

final class AutoValue_TaxiBlock extends $AutoValue_TaxiBlock {

    AutoValue_TaxiBlock(List<TaxiRouteModel> routes) {
        super(routes);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Elements are written according to their runtime type, so each TaxiRouteModel must be of
        // a type Parcel can write.
        dest.writeList(getTaxiRoutes());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_TaxiBlock> CREATOR = new Parcelable.Creator<AutoValue_TaxiBlock>() {
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_TaxiBlock createFromParcel(Parcel in) {
            // Reading with TaxiRouteModel's class loader lets Parcel find the element class, and
            // the list comes back as an ArrayList.
            return new AutoValue_TaxiBlock(
                    in.readArrayList(TaxiRouteModel.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_TaxiBlock[] newArray(int size) {
            return new AutoValue_TaxiBlock[size];
        }

    };
}
