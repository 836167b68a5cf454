/*
 * Binds the concrete VelobikeMapPresenter to the Presenter contract by returning it unchanged, for
 * the generated factory to call.
 */
package ru.yandex.yandexbus.inhouse.velobike.map.di;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapContract;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapPresenter;

public class VelobikeMapModule {

    public static VelobikeMapContract.Presenter providePresenter(@NonNull VelobikeMapPresenter presenter) {
        return presenter;
    }
}
