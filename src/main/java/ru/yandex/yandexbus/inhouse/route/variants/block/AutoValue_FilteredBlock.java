/*
 * Makes a filtered block parcelable by writing its route-to-vehicle map and then its set of
 * excluded types through two shared adapters. The block is rebuilt by reading them back in that
 * same order.
 */
package ru.yandex.yandexbus.inhouse.route.variants.block;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;

import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;

final class AutoValue_FilteredBlock extends $AutoValue_FilteredBlock {
    /**
     * The adapters are static so the static CREATOR can use them before any instance exists. They
     * are declared above CREATOR, so they are set before it is built.
     */
    private final static MapParcelAdapter mapAdapter = new MapParcelAdapter();
    private final static TypeSetAdapter typeSetAdapter = new TypeSetAdapter();

    AutoValue_FilteredBlock(Map<MasstransitRouteModel, Vehicle> routes, Set<Type> excludedTypes) {
        super(routes, excludedTypes);
    }

    @Override
    public void writeToParcel(Parcel dataDest, int flags) {
        // The map is written before the set, and createFromParcel must read in exactly this order;
        // otherwise the set would be read from the map's bytes.
        mapAdapter.writeMap(getRoutes(), dataDest);
        typeSetAdapter.writeSet(getExcludedTypes(), dataDest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_FilteredBlock> CREATOR = new Parcelable.Creator<AutoValue_FilteredBlock>() {
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_FilteredBlock createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so readMap consumes the map before readSet
            // reads the set, matching the write order.
            return new AutoValue_FilteredBlock(
                    mapAdapter.readMap(in),
                    typeSetAdapter.readSet(in)
            );
        }

        @Override
        public AutoValue_FilteredBlock[] newArray(int size) {
            return new AutoValue_FilteredBlock[size];
        }

    };
}
