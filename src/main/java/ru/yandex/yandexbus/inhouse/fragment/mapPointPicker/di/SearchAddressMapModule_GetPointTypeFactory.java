/*
 * Supplies the module's optional point type on each get call and reads it from the module every
 * time, with no caching. Unlike the sibling factories it does no null check, so a null point type
 * reaches the injected code unchanged.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.di;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import ru.yandex.yandexbus.inhouse.model.PointType;

public final class SearchAddressMapModule_GetPointTypeFactory implements Factory<PointType> {

  private final SearchAddressMapModule module;

  public SearchAddressMapModule_GetPointTypeFactory(SearchAddressMapModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  @Nullable
  public PointType get() {
    return getPointType();
  }

  @Nullable
  public PointType getPointType() {
    return module.getPointType();
  }

  public static Factory<PointType> create(SearchAddressMapModule module) {
    return new SearchAddressMapModule_GetPointTypeFactory(module);
  }
}
