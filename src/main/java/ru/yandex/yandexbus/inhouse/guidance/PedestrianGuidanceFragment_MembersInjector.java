/*
 * Supplies a PedestrianGuidanceFragment with its pedestrian presenter after the fragment is
 * constructed. The injector keeps a presenter provider, and each injectMembers call takes one
 * presenter from it. It then hands that presenter to the base MVP fragment's injection helper, so
 * the presenter field defined on the base class is the one that gets filled.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class PedestrianGuidanceFragment_MembersInjector implements MembersInjector<PedestrianGuidanceFragment> {
    private final Provider<GuidanceContract.PedestrianPresenter> presenterProvider;

    public PedestrianGuidanceFragment_MembersInjector(Provider<GuidanceContract.PedestrianPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PedestrianGuidanceFragment> create(Provider<GuidanceContract.PedestrianPresenter> presenterProvider) {
        return new PedestrianGuidanceFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PedestrianGuidanceFragment instance) {
        // A null fragment is rejected with a NullPointerException before the provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragment_MembersInjector.injectPresenter(instance, this.presenterProvider.get());
    }
}
