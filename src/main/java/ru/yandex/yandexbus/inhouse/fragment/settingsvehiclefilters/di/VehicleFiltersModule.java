/*
 * Keeps the VehicleFiltersFragment it was built with and maps three concrete classes (presenter,
 * navigator and repository) onto their VehicleFiltersContract interfaces, each method returning
 * its argument unchanged. The factories in this package call these methods and null-check what
 * they return.
 */
package ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.di;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersContract;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersFragment;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersNavigator;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersPresenter;
import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;

public class VehicleFiltersModule {
    private final VehicleFiltersFragment fragment;

    public VehicleFiltersModule(VehicleFiltersFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * NonNull is only a marker here: the constructor accepts null, and it is the fragment factory
     * that rejects null on get.
     */
    @NonNull
    public VehicleFiltersFragment getFragment() {
        return fragment;
    }

    @NonNull
    VehicleFiltersContract.Presenter providePresenter(VehicleFiltersPresenter presenter) {
        return presenter;
    }

    @NonNull
    VehicleFiltersContract.Navigator provideNavigator(VehicleFiltersNavigator navigator) {
        return navigator;
    }

    @NonNull
    VehicleFiltersContract.Repository provideRepository(VehicleFiltersRepository repository) {
        return repository;
    }
}
