package ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters;

import dagger.Provides;

import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;

/**
 * Declares how the fragment gets its dependencies: withModule yields a Component whose inject
 * fills the fragment, and the Module binds each contract interface to its concrete class by
 * returning the injected instance unchanged.
 */
public interface VehicleFiltersInjector {

    Component withModule(Module module);

    interface Component {
        void inject(VehicleFiltersFragment fragment);
    }

    @dagger.Module
    class Module {

        @Provides
        static VehicleFiltersContract.Navigator provideNavigator(VehicleFiltersNavigator navigator) {
            return navigator;
        }

        @Provides
        static VehicleFiltersContract.Presenter providePresenter(VehicleFiltersPresenter presenter) {
            return presenter;
        }

        @Provides
        static VehicleFiltersContract.Repository provideRepository(VehicleFiltersRepository repository) {
            return repository;
        }
    }
}
