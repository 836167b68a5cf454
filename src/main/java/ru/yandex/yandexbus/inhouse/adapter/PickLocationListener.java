/*
 * Receives the pick-location row's two button taps, without arguments.
 */
package ru.yandex.yandexbus.inhouse.adapter;

/**
 * Hears the two buttons of the list's pick-location row.
 */
public interface PickLocationListener {
    void onShowOnMapClick();

    void onMyLocationClick();
}
