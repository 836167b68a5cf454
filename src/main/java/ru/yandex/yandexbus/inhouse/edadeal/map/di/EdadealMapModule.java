/*
 * Binds the map presenter contract to its concrete presenter; the provider method hands back the
 * injected presenter instance unchanged.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map.di;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapContract;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapPresenter;

public class EdadealMapModule {

    public EdadealMapContract.Presenter providePresenter(@NonNull EdadealMapPresenter presenter) {
        return presenter;
    }
}
