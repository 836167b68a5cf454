package ru.yandex.yandexbus.inhouse.utils.events;

import ru.yandex.yandexbus.inhouse.model.Vehicle;

/**
 * Carries the vehicle a card item was tapped for. The field is public and may be null until set.
 */
public class BaseCardItemTapEvent {

    public Vehicle vehicle;
}
