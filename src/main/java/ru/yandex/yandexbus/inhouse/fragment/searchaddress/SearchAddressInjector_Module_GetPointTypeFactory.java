/*
 * Supplies the module's point type to the dependency graph. Unlike the channel id factory, it
 * performs no null check, so a null point type flows on to its consumers.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import ru.yandex.yandexbus.inhouse.model.PointType;

public final class SearchAddressInjector_Module_GetPointTypeFactory implements Factory<PointType> {
  private final SearchAddressInjector.Module module;

  public SearchAddressInjector_Module_GetPointTypeFactory(SearchAddressInjector.Module module) {
    assert module != null;
    this.module = module;
  }

  @Nullable
  @Override
  public PointType get() {
    return getPointType();
  }

  @Nullable
  public PointType getPointType() {
    return module.getPointType();
  }

  public static Factory<PointType> create(SearchAddressInjector.Module module) {
    return new SearchAddressInjector_Module_GetPointTypeFactory(module);
  }
}
