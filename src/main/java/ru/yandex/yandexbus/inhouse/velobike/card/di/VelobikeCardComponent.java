/*
 * Declares that the velobike card's dependency graph injects into a VelobikeCardFragment.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.di;

import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardFragment;

public interface VelobikeCardComponent {

    void inject(VelobikeCardFragment fragment);
}
