/*
 * Injection contract that fills in a TransportOpenFragment's dependencies.
 */
package ru.yandex.yandexbus.inhouse.transport.open.di;

import ru.yandex.yandexbus.inhouse.transport.open.TransportOpenFragment;

public interface TransportOpenComponent {

    void inject(TransportOpenFragment taskViewFragment);
}
