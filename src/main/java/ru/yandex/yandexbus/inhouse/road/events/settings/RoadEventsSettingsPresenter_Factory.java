/*
 * Dagger factory that builds a RoadEventsSettingsPresenter each time get() is called. It asks the
 * settings service and navigator providers for their values, passes them to the presenter's
 * constructor, and then runs the members injector on the new object before returning it. The
 * factory holds no instance of its own, so every get() call constructs a new presenter. The static
 * create method only wraps the constructor.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class RoadEventsSettingsPresenter_Factory implements Factory<RoadEventsSettingsPresenter> {

    private final MembersInjector<RoadEventsSettingsPresenter> membersInjector;

    private final Provider<SettingsService> settingsServiceProvider;

    private final Provider<RoadEventsSettingsNavigator> navigatorProvider;

    public RoadEventsSettingsPresenter_Factory(MembersInjector<RoadEventsSettingsPresenter> roadEventsSettingsPresenterMembersInjector, Provider<SettingsService> settingsServiceProvider, Provider<RoadEventsSettingsNavigator> navigatorProvider) {
        // The three asserts check the dependencies only when assertions are enabled; each one is
        // then stored unchanged.
        assert roadEventsSettingsPresenterMembersInjector != null;
        this.membersInjector = roadEventsSettingsPresenterMembersInjector;
        assert settingsServiceProvider != null;
        this.settingsServiceProvider = settingsServiceProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public RoadEventsSettingsPresenter get() {
        // Constructor injection happens first and member injection second, so injected members can
        // rely on both constructor arguments already being set.
        return MembersInjectors.injectMembers(this.membersInjector, new RoadEventsSettingsPresenter(this.settingsServiceProvider.get(), this.navigatorProvider.get()));
    }

    /**
     * Static entry point that takes the same three arguments, in the same order, as the
     * constructor.
     */
    public static Factory<RoadEventsSettingsPresenter> create(MembersInjector<RoadEventsSettingsPresenter> roadEventsSettingsPresenterMembersInjector, Provider<SettingsService> settingsServiceProvider, Provider<RoadEventsSettingsNavigator> navigatorProvider) {
        return new RoadEventsSettingsPresenter_Factory(roadEventsSettingsPresenterMembersInjector, settingsServiceProvider, navigatorProvider);
    }
}
