/*
 * Writes a set of Type values to a Parcel as its size followed by each element serialized, and
 * reads them back in that order into a new HashSet.
 */
package ru.yandex.yandexbus.inhouse.route.variants.block;

import android.os.Parcel;

import com.annimon.stream.Stream;

import java.util.HashSet;
import java.util.Set;

import ru.yandex.yandexbus.inhouse.model.Type;

@SuppressWarnings("unused")
class TypeSetAdapter {
    public Set<Type> readSet(Parcel in) {
        int size = in.readInt();
        return Stream.range(0, size)
                .reduce((Set<Type>) new HashSet<Type>(), (set, index) -> {
                    // Each element is read with readSerializable and cast to Type, which matches
                    // the writeSerializable calls in writeSet.
                    set.add((Type) in.readSerializable());
                    return set;
                });
    }

    public void writeSet(Set<Type> value, Parcel dest) {
        dest.writeInt(value.size());
        Stream
                .of(value)
                .forEach(dest::writeSerializable);
    }
}
