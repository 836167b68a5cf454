/*
 * Declares injection of dependencies into a given PromoDetailsFragment.
 */
package ru.yandex.yandexbus.inhouse.promocode.open.di;

import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsFragment;

public interface PromoDetailsComponent {

    void inject(final PromoDetailsFragment fragment);

}
