/*
 * Makes a mass-transit block parcelable by writing its single route-to-vehicle map through a
 * shared adapter and rebuilding the block from the map it reads back.
 */
package ru.yandex.yandexbus.inhouse.route.variants.block;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;

final class AutoValue_MassTransitBlock extends $AutoValue_MassTransitBlock {
    /**
     * Static so the static CREATOR can use it. It is declared before CREATOR, so it is already set
     * when CREATOR is built.
     */
    private final static MapParcelAdapter mapAdapter = new MapParcelAdapter();

    AutoValue_MassTransitBlock(Map<MasstransitRouteModel, Vehicle> routes) {
        super(routes);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The map is the block's only value, so the parcel holds nothing else for this block.
        mapAdapter.writeMap(getRoutes(), dest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_MassTransitBlock> CREATOR = new Parcelable.Creator<AutoValue_MassTransitBlock>() {
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_MassTransitBlock createFromParcel(Parcel in) {
            // The map that is read back goes straight to the constructor, which passes it on to
            // the superclass.
            return new AutoValue_MassTransitBlock(mapAdapter.readMap(in));
        }

        @Override
        public AutoValue_MassTransitBlock[] newArray(int size) {
            return new AutoValue_MassTransitBlock[size];
        }

    };
}
