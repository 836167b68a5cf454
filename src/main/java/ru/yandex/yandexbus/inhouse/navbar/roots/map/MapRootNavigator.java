/*
 * Map root navigator that carries out every query and move by calling the shared RootNavigator.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class MapRootNavigator implements MapRootContract.Navigator {

    private final RootNavigator rootNavigator;

    public MapRootNavigator(final RootNavigator rootNavigator) {
        this.rootNavigator = rootNavigator;
    }

    // Returns to the search suggest screen if it is already present, otherwise opens it.
    @Override
    public final void toggleSearchSuggest() {
        if (rootNavigator.containsScreen(Screen.SEARCH_SUGGEST)) {
            rootNavigator.goBackToScreen(Screen.SEARCH_SUGGEST);
        } else {
            // If no search suggest screen is present, one is opened with null arguments.
            rootNavigator.openScreenWithArgs(Screen.SEARCH_SUGGEST, null);
        }
    }

    @Override
    public final void showMap() {
        // This returns to the map screen through goBackToScreen rather than opening a new one.
        rootNavigator.goBackToScreen(Screen.MAP);
    }

    @Override
    public final Screen getCurrentScreen() {
        return rootNavigator.currentScreen();
    }

    @Override
    public final boolean isScreenShown(final Screen screen) {
        // Here "shown" means the root navigator contains the screen, which is not the same as it
        // being current; getCurrentScreen reports the current one.
        return rootNavigator.containsScreen(screen);
    }

}
