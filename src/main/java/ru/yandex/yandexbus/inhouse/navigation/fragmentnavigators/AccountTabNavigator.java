/*
 * Navigator for the profile tab; its root screen is Screen.PROFILE, created with null args.
 */
package ru.yandex.yandexbus.inhouse.navigation.fragmentnavigators;

import android.support.v4.app.Fragment;

import ru.yandex.yandexbus.inhouse.navbar.Tab;
import ru.yandex.yandexbus.inhouse.navigation.ScreenCreator;
import ru.yandex.yandexbus.inhouse.navigation.TabFragmentNavigator;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class AccountTabNavigator extends TabFragmentNavigator {
    public AccountTabNavigator(Fragment fragment, ScreenCreator<Fragment> screenCreator) {
        // Null root args are passed to the ScreenCreator each time the root is created through
        // ensureRoot.
        super(Tab.PROFILE, fragment, screenCreator, Screen.PROFILE, null);
    }
}
