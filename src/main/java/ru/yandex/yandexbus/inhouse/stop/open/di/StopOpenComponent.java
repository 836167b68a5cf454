/*
 * Injection entry point that fills the dependencies of a StopOpenFragment.
 */
package ru.yandex.yandexbus.inhouse.stop.open.di;

import ru.yandex.yandexbus.inhouse.stop.open.StopOpenFragment;

public interface StopOpenComponent {
    void inject(StopOpenFragment fragment);
}
