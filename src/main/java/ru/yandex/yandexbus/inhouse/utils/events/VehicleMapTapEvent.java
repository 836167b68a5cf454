/*
 * Map-tap event type that only reuses the inherited vehicle and hotspot fields.
 */
package ru.yandex.yandexbus.inhouse.utils.events;

public class VehicleMapTapEvent extends BaseCardItemTapEvent {
}
