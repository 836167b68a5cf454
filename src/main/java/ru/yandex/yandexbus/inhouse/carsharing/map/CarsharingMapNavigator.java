/*
 * Holds a RootNavigator for the map, and its package-private constructor means it can only be
 * built within this package.
 */
package ru.yandex.yandexbus.inhouse.carsharing.map;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public class CarsharingMapNavigator {

    final RootNavigator rootNavigator;

    CarsharingMapNavigator(RootNavigator rootNavigator) {
        this.rootNavigator = rootNavigator;
    }
}
