/*
 * Binds the concrete TransportMapPresenter to the presenter contract by returning the same
 * instance unchanged, so callers see only the interface.
 */
package ru.yandex.yandexbus.inhouse.transport.map.di;

import ru.yandex.yandexbus.inhouse.transport.map.TransportMapContract;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapPresenter;

public class TransportMapModule {
    public static TransportMapContract.Presenter providePresenter(TransportMapPresenter presenter) {
        return presenter;
    }
}
