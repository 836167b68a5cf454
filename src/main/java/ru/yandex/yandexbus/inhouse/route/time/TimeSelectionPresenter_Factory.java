/*
 * Creates a TimeSelectionPresenter from a navigator and a starting time item, asking each provider
 * for a value on every get call, so each call gives a new presenter.
 */
package ru.yandex.yandexbus.inhouse.route.time;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.route.time.items.TimeItem;

public final class TimeSelectionPresenter_Factory implements Factory {
  private final Provider<TimeSelectionContract.Navigator> navigatorProvider;
  private final Provider<TimeItem> itemProvider;

  /**
   * Instances are made only through create, which keeps the providers for later get calls.
   */
  private TimeSelectionPresenter_Factory(Provider<TimeSelectionContract.Navigator> provider, Provider<TimeItem> provider2) {
    this.navigatorProvider = provider;
    this.itemProvider = provider2;
  }

  public static TimeSelectionPresenter_Factory create(Provider<TimeSelectionContract.Navigator> provider, Provider<TimeItem> provider2) {
    return new TimeSelectionPresenter_Factory(provider, provider2);
  }

  @Override
  public final Object get() {
    return new TimeSelectionPresenter(this.navigatorProvider.get(), this.itemProvider.get());
  }
}
