/*
 * Dependency-injection surface for the screen: a component that fills the fragment, and a module
 * exposing the concrete presenter under its contract type.
 */
package ru.yandex.yandexbus.inhouse.road.events.add;

public interface RoadEventAddInjector {

    Component createComponent(Module module);

    interface Component {

        void inject(RoadEventAddFragment target);
    }

    class Module {

        public static RoadEventAddContract.Presenter providePresenter(RoadEventAddPresenter presenter) {
            return presenter;
        }
    }
}
