/*
 * Declares the single inject call that fills a PromoDetailsFragment's dependencies.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import ru.yandex.yandexbus.inhouse.account.PromoDetailsFragment;

public interface PromoDetailsComponent {
    void inject(PromoDetailsFragment fragment);
}
