/*
 * Keeps one static current Screen, which starts as MAP. Any class may change it through the
 * synchronized setter, but only this package can read it.
 */
package ru.yandex.yandexbus.inhouse.utils.analytics;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public class CurrentScreenHolder {
    private static Screen currentScreen;

    static {
        currentScreen = Screen.MAP;
    }

    static Screen getCurrentScreen() {
        return currentScreen;
    }

    public static synchronized void setCurrentScreen(Screen screen) {
        currentScreen = screen;
    }
}
