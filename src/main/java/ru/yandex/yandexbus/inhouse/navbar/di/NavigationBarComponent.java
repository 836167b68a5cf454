/*
 * Injection contract that fills the dependencies of a NavigationBarFrame.
 */
package ru.yandex.yandexbus.inhouse.navbar.di;

import ru.yandex.yandexbus.inhouse.navbar.NavigationBarFrame;

public interface NavigationBarComponent {

    void inject(NavigationBarFrame view);
}
