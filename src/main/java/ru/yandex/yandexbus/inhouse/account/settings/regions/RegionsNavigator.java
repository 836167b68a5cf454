/*
 * Closes the region screen by asking the root navigator to go back.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public class RegionsNavigator implements RegionsContract.Navigator {

    private final RootNavigator rootNavigator;

    /**
     * Package-private, so instances come from RegionsNavigator_Factory or other code in this
     * package.
     */
    RegionsNavigator(RootNavigator rootNavigator) {
        this.rootNavigator = rootNavigator;
    }

    @Override
    public final void close() {
        rootNavigator.goBack();
    }
}
