/*
 * Navigator for the map tab; its root screen is Screen.MAP, created with null args.
 */
package ru.yandex.yandexbus.inhouse.navigation.fragmentnavigators;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import ru.yandex.yandexbus.inhouse.navbar.Tab;
import ru.yandex.yandexbus.inhouse.navigation.ScreenCreator;
import ru.yandex.yandexbus.inhouse.navigation.TabFragmentNavigator;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class MapTabNavigator extends TabFragmentNavigator {
    public MapTabNavigator(@NonNull Fragment fragment, ScreenCreator<Fragment> screenCreator) {
        // With null root args, ensureRoot hands the ScreenCreator null whenever the map root is
        // rebuilt.
        super(Tab.MAP, fragment, screenCreator, Screen.MAP, null);
    }
}
