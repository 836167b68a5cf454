/*
 * Builds a value of type T for a screen from its arguments.
 */
package ru.yandex.yandexbus.inhouse.navigation;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public interface ScreenCreator<T> {

    T create(Screen screen, Args args);
}
