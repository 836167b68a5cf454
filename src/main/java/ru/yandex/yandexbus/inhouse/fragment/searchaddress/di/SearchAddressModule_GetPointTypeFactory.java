/*
 * Supplies the module's optional PointType on each get.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress.di;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import ru.yandex.yandexbus.inhouse.model.PointType;

public final class SearchAddressModule_GetPointTypeFactory implements Factory<PointType> {
  private final SearchAddressModule module;

  public SearchAddressModule_GetPointTypeFactory(SearchAddressModule module) {
    assert module != null;
    this.module = module;
  }

  @Nullable
  @Override
  public PointType get() {
    // Unlike the sibling factories, there is no null check here, so a module built with a null
    // point type yields null to the consumer.
    return module.getPointType();
  }

  public static Factory<PointType> create(SearchAddressModule module) {
    return new SearchAddressModule_GetPointTypeFactory(module);
  }
}
