/*
 * Dependency setup for the time selection screen: Module carries the request id and initial time
 * taken from the fragment arguments, and maps the concrete presenter and navigator onto their
 * contract interfaces; Component injects the fragment.
 */
package ru.yandex.yandexbus.inhouse.route.time;

import ru.yandex.yandexbus.inhouse.route.time.items.TimeItem;

public interface TimeSelectionInjector {
    class Module {
        final int requestId;
        final TimeItem initialTime;

        public Module(int requestId, TimeItem initialTime) {
            this.requestId = requestId;
            this.initialTime = initialTime;
        }

        /**
         * Returns its argument unchanged, so callers receive the concrete presenter typed as the
         * contract interface.
         */
        static TimeSelectionContract.Presenter providePresenter(TimeSelectionPresenter timeSelectionPresenter) {
            return timeSelectionPresenter;
        }

        static TimeSelectionContract.Navigator provideNavigator(TimeSelectionNavigator timeSelectionNavigator) {
            return timeSelectionNavigator;
        }
    }

    interface Component {
        void inject(TimeSelectionFragment fragment);
    }

    Component createComponent(Module module);
}
