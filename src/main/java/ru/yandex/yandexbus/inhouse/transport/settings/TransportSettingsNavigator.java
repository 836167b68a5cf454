/*
 * Carries out the settings navigator contract by passing back navigation to the root navigator it
 * gets at construction.
 */
package ru.yandex.yandexbus.inhouse.transport.settings;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public class TransportSettingsNavigator implements TransportSettingsContract.Navigator {

    private final RootNavigator rootNavigator;

    public TransportSettingsNavigator(RootNavigator rootNavigator) {
        this.rootNavigator = rootNavigator;
    }

    @Override
    public final void navigateBack() {
        rootNavigator.goBack();
    }
}
