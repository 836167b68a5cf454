/*
 * Factory that hands out the Module's pointType unchanged. Unlike the channelId factory it does no
 * null check, because the binding is @Nullable.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import ru.yandex.yandexbus.inhouse.model.PointType;

public final class SelectMapPointInjector_Module_GetPointTypeFactory implements Factory<PointType> {
  private final SelectMapPointInjector.Module module;

  public SelectMapPointInjector_Module_GetPointTypeFactory(SelectMapPointInjector.Module module) {  
    assert module != null;
    this.module = module;
  }

  @Nullable
  @Override
  public PointType get() {  
    return module.getPointType();
  }

  public static Factory<PointType> create(SelectMapPointInjector.Module module) {  
    return new SelectMapPointInjector_Module_GetPointTypeFactory(module);
  }
}
