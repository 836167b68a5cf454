/*
 * Declares injection of dependencies into an EdadealCardFragment instance.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card.di;

import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardFragment;

public interface EdadealCardComponent {
    void inject(EdadealCardFragment edadealCardFragment);
}
