package ru.yandex.yandexbus.inhouse.utils.events;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Vehicle;

/**
 * Carries the vehicle and the hotspot a card item was tapped for. The fields are public and may be
 * null until set.
 */
public class BaseCardItemTapEvent {

    public Vehicle vehicle;

    public Hotspot hotspot;
}
