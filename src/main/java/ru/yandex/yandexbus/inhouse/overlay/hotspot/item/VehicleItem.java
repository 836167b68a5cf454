/*
 * Common contract for list items showing a vehicle's payload, arrival estimate, frequency and
 * bookmark state. The implementations return null Integers for values that do not apply.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot.item;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public interface VehicleItem<T> extends Item {
    T getData();

    Integer getEstimation();

    Integer getFrequency();

    boolean isBookmarked();
}
