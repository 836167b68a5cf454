/*
 * Dagger component that creates child components for the zen feed manager and for opening a
 * transport item, each from its own module.
 */
package ru.yandex.yandexbus.inhouse.di.component;

import ru.yandex.yandexbus.inhouse.di.module.ZenKitManagerModule;
import ru.yandex.yandexbus.inhouse.transport.open.di.TransportOpenComponent;
import ru.yandex.yandexbus.inhouse.transport.open.di.TransportOpenModule;

public interface OverlayComponent {
  ZenKitManagerComponent createZenKitManagerComponent(ZenKitManagerModule zenKitManagerModule);

  TransportOpenComponent createTransportOpenComponent(TransportOpenModule transportOpenModule);
}
