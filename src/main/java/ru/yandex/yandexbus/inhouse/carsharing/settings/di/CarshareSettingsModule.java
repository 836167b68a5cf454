/*
 * Holds the FragmentActivity for the carsharing settings screen and maps concrete settings classes
 * to their contract interfaces. The generated factories call these methods with an instance taken
 * from a provider. Each provide method returns its argument unchanged, typed as the interface.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.di;

import android.support.v4.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsContract;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsInteractor;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsNavigator;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsPresenter;

public class CarshareSettingsModule {

    private final FragmentActivity activity;

    public CarshareSettingsModule(final FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The generated factory rejects a null result here, so the activity passed to the constructor
     * must not be null.
     */
    public FragmentActivity getActivity() {
        return activity;
    }

    CarshareSettingsContract.Presenter providePresenter(final CarshareSettingsPresenter presenter) {
        return presenter;
    }

    CarshareSettingsContract.Navigator provideNavigator(final CarshareSettingsNavigator navigator) {
        return navigator;
    }

    CarshareSettingsContract.Interactor provideInteractor(final CarshareSettingsInteractor interactor) {
        return interactor;
    }
}
