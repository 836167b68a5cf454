/*
 * Supplies a component that injects a FavoriteTransportFragment's dependencies.
 */
package ru.yandex.yandexbus.inhouse.favorites.transport;

public interface FavoriteTransportInjector {

    Component getComponent();

    interface Component {
        void inject(FavoriteTransportFragment fragment);
    }
}
