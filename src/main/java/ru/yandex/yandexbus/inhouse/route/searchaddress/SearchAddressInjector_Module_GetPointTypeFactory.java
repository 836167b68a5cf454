/*
 * Supplies the PointType stored in a SearchAddressInjector.Module each time get() is called, in
 * the same way as the channel id factory.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.model.PointType;

public final class SearchAddressInjector_Module_GetPointTypeFactory implements Factory {
  private SearchAddressInjector.Module module;

  public SearchAddressInjector_Module_GetPointTypeFactory(SearchAddressInjector.Module module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return providePointType(module);
  }

  /**
   * The null check runs on every call, so a Module built with a null pointType fails here with a
   * NullPointerException, not when the Module is created.
   */
  public static PointType providePointType(SearchAddressInjector.Module instance) {
    return Preconditions.checkNotNull(
        (PointType) instance.pointType,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
