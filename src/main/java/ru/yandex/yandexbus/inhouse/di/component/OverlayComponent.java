package ru.yandex.yandexbus.inhouse.di.component;

import ru.yandex.yandexbus.inhouse.di.module.ZenKitManagerModule;

/**
 * Creates the overlay's child components, each from the module passed in.
 */
public interface OverlayComponent {
  ZenKitManagerComponent createZenKitManagerComponent(ZenKitManagerModule zenKitManagerModule);
}
