/*
 * Holds the host activity and binds three concrete classes, the card presenter, the card navigator
 * and VehicleFiltersRepository, to their contract interfaces. Each provide method returns its
 * argument unchanged, so callers get the same object typed as the interface. The four factory
 * classes beside this one call these methods.
 */
package ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.di;

import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersContract;
import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;
import ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardContract;
import ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardNavigator;
import ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardPresenter;

public class VehicleFiltersCardModule {

    @NonNull
    private final FragmentActivity activity;

    public VehicleFiltersCardModule(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public VehicleFiltersCardContract.Presenter providePresenter(@NonNull VehicleFiltersCardPresenter presenter) {
        return presenter;
    }

    public VehicleFiltersCardContract.Navigator provideNavigator(@NonNull VehicleFiltersCardNavigator navigator) {
        return navigator;
    }

    /**
     * The repository contract comes from the settings vehicle filters package, so the card works
     * against the same Repository interface as that screen.
     */
    public VehicleFiltersContract.Repository provideRepository(@NonNull VehicleFiltersRepository repository) {
        return repository;
    }

    public FragmentActivity getActivity() {
        return activity;
    }
}
