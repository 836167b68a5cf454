/*
 * Navigator for the route tab, whose root is Screen.ROUTE_SETUP rather than a screen named after
 * the tab.
 */
package ru.yandex.yandexbus.inhouse.navigation.fragmentnavigators;

import android.support.v4.app.Fragment;

import ru.yandex.yandexbus.inhouse.navbar.Tab;
import ru.yandex.yandexbus.inhouse.navigation.ScreenCreator;
import ru.yandex.yandexbus.inhouse.navigation.TabFragmentNavigator;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupArgs;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class RouteTabNavigator extends TabFragmentNavigator {

    public RouteTabNavigator(Fragment fragment, ScreenCreator<Fragment> screenCreator) {
        // One RouteSetupArgs built here is reused by every ensureRoot call; setRoot can supply
        // different args.
        super(Tab.ROUTE, fragment, screenCreator, Screen.ROUTE_SETUP, new RouteSetupArgs(null, null, null, false));
    }
}
