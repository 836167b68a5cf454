/*
 * Comparator for Vehicle objects that leaves the ordering to the card's static compareVehicles.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;

import java.util.Comparator;

import ru.yandex.yandexbus.inhouse.model.Vehicle;

final class HotspotCardItem$$Lambda$16 implements Comparator {
    /**
     * The comparator holds no state, so every factory call returns this single shared instance.
     */
    private static final HotspotCardItem$$Lambda$16 instance = new HotspotCardItem$$Lambda$16();

    private HotspotCardItem$$Lambda$16() {
    }

    public static Comparator lambdaFactory$() {
        return instance;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return HotspotCardItem.compareVehicles((Vehicle) obj, (Vehicle) obj2);
    }
}
