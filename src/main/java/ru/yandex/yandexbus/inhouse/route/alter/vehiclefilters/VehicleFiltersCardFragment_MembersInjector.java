/*
 * Injects the fragment's presenter field. It holds a Provider of the presenter and, on each
 * injectMembers call, assigns the result of get() to instance.presenter. The static create method
 * only forwards to the constructor.
 */
package ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleFiltersCardFragment_MembersInjector implements MembersInjector<VehicleFiltersCardFragment> {

    private final Provider<VehicleFiltersCardContract.Presenter> presenterProvider;

    public VehicleFiltersCardFragment_MembersInjector(Provider<VehicleFiltersCardContract.Presenter> presenterProvider) {
        // The assert runs only when JVM assertions are enabled. Otherwise a null provider is
        // stored and fails later at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VehicleFiltersCardFragment> create(Provider<VehicleFiltersCardContract.Presenter> presenterProvider) {
        return new VehicleFiltersCardFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(VehicleFiltersCardFragment instance) {
        if (instance == null) {
            // A null target is rejected right away, before the provider is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether this is a new or a shared presenter depends on the provider passed in.
        instance.presenter = presenterProvider.get();
    }
}
