/*
 * Exposes the dependency component that injects RoadEventsSettingsFragment, and a module binding
 * the contract's presenter to RoadEventsSettingsPresenter.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings;

public interface RoadEventsSettingsInjector {
    Component component();

    class Module {
        public static RoadEventsSettingsContract.Presenter providePresenter(RoadEventsSettingsPresenter presenter) {
            return presenter;
        }
    }

    interface Component {
        void inject(RoadEventsSettingsFragment fragment);
    }
}
