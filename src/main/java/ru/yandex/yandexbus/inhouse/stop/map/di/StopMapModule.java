/*
 * Binds the stop map presenter contract to the concrete StopMapPresenter.
 */
package ru.yandex.yandexbus.inhouse.stop.map.di;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.stop.map.StopMapContract;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapPresenter;

public class StopMapModule {
    /**
     * Returns its argument unchanged, typed as the contract.
     */
    public static StopMapContract.Presenter providePresenter(@NonNull StopMapPresenter stopMapPresenter) {
        return stopMapPresenter;
    }
}
