/*
 * Dagger members injector for RoadEventsSettingsFragment: it keeps one presenter provider and, for
 * each fragment handed to injectMembers, passes that provider to
 * BaseMvpFragment_MembersInjector.injectPresenter.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class RoadEventsSettingsFragment_MembersInjector implements MembersInjector<RoadEventsSettingsFragment> {

    private final Provider<RoadEventsSettingsContract.Presenter> presenterProvider;

    public RoadEventsSettingsFragment_MembersInjector(Provider<RoadEventsSettingsContract.Presenter> presenterProvider) {
        // The assert runs only when the JVM has assertions enabled; otherwise a null provider is
        // stored as is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RoadEventsSettingsFragment> create(Provider<RoadEventsSettingsContract.Presenter> presenterProvider) {
        return new RoadEventsSettingsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RoadEventsSettingsFragment instance) {
        // A null fragment is rejected before any injection starts.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
