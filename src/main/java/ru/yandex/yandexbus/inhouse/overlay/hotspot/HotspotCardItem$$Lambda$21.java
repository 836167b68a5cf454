/*
 * Stream mapping function that turns each Vehicle into whatever the card's static
 * createVehicleItem returns, using a Set captured at construction.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;

import com.annimon.stream.function.Function;

import java.util.Set;

import ru.yandex.yandexbus.inhouse.model.Vehicle;

final class HotspotCardItem$$Lambda$21 implements Function {
    /**
     * Raw Set held by reference; createVehicleItem decides how its elements are used.
     */
    private final Set set;

    private HotspotCardItem$$Lambda$21(Set set) {
        this.set = set;
    }

    public static Function lambdaFactory$(Set set) {
        return new HotspotCardItem$$Lambda$21(set);
    }

    @Override
    public Object apply(Object obj) {
        return HotspotCardItem.createVehicleItem(this.set, (Vehicle) obj);
    }
}
