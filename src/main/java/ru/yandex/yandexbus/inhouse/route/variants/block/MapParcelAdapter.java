/*
 * Converts a map from mass-transit route models to vehicles to and from an Android Parcel.
 * writeMap stores the entry count, then each key and value as parcelables, and readMap reads them
 * back in that same order into a new HashMap.
 */
package ru.yandex.yandexbus.inhouse.route.variants.block;

import android.os.Parcel;

import com.annimon.stream.Stream;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;

@SuppressWarnings("unused")
class MapParcelAdapter {

    public Map<MasstransitRouteModel, Vehicle> readMap(Parcel in) {
        int size = in.readInt();
        // reduce mutates one HashMap as its accumulator, and each step reads one key and one
        // value. A count of zero gives an empty map.
        return Stream.range(0, size)
                .reduce((Map<MasstransitRouteModel, Vehicle>) new HashMap<MasstransitRouteModel, Vehicle>(), (map, index) -> {
                    map.put(in.readParcelable(MasstransitRouteModel.class.getClassLoader()), in.readParcelable(Vehicle.class.getClassLoader()));
                    return map;
                });
    }

    public void writeMap(Map<MasstransitRouteModel, Vehicle> value, Parcel dest) {
        Set<Map.Entry<MasstransitRouteModel, Vehicle>> entries = value.entrySet();
        dest.writeInt(entries.size());
        Stream
                .of(entries)
                .forEach(entry -> {
                    // The key is written before the value. For example, two entries write 2, k1,
                    // v1, k2, v2, which is the order readMap expects.
                    dest.writeParcelable(entry.getKey(), 0);
                    dest.writeParcelable(entry.getValue(), 0);
                });
    }
}
