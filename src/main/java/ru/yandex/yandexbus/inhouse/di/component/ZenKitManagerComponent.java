/*
 * Dagger component that injects a ZenFragment's dependencies and creates the child component for
 * opening a stop.
 */
package ru.yandex.yandexbus.inhouse.di.component;

import ru.yandex.yandexbus.inhouse.stop.open.di.StopOpenComponent;
import ru.yandex.yandexbus.inhouse.stop.open.di.StopOpenModule;
import ru.yandex.yandexbus.inhouse.zenkit.ZenFragment;

public interface ZenKitManagerComponent {
  void inject(ZenFragment zenFragment);

  StopOpenComponent createStopOpenComponent(StopOpenModule stopOpenModule);
}
