/*
 * Binds the map screen's presenter contract to its concrete CarsharingMapPresenter and returns the
 * given instance unchanged.
 */
package ru.yandex.yandexbus.inhouse.carsharing.map.di;

import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapContract;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapPresenter;

public class CarsharingMapModule {

    public static CarsharingMapContract.Presenter providePresenter(CarsharingMapPresenter presenter) {
        return presenter;
    }
}
