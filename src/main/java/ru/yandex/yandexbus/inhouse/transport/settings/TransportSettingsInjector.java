/*
 * Describes how the settings fragment gets its component and which concrete presenter and
 * navigator stand behind their contract interfaces; both module methods return their argument
 * unchanged.
 */
package ru.yandex.yandexbus.inhouse.transport.settings;

public interface TransportSettingsInjector {

	Component getComponent();

	interface Component {
		void inject(TransportSettingsFragment fragment);
	}

	class Module {

		public static TransportSettingsContract.Presenter providePresenter(TransportSettingsPresenter presenter) {
			return presenter;
		}

		public static TransportSettingsContract.Navigator provideNavigator(TransportSettingsNavigator navigator) {
			return navigator;
		}
	}
}
