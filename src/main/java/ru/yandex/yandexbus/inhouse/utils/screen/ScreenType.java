/*
 * Non-instantiable holder of the Screen enum, whose single value is SEARCH_RESULTS.
 */
package ru.yandex.yandexbus.inhouse.utils.screen;

/**
 * The kinds of screen that the older map screens say they are.
 */
public final class ScreenType {

    private ScreenType() {
    }

    public enum Screen {
        SEARCH_RESULTS
    }
}
