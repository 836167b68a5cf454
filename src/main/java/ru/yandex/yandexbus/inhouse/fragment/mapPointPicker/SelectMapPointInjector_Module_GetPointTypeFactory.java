/*
 * Supplies the module's point type on each get. Unlike the channel id factory, it passes a null
 * value through unchecked, because the binding is nullable.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointInjector.Module;
import ru.yandex.yandexbus.inhouse.model.PointType;

public final class SelectMapPointInjector_Module_GetPointTypeFactory implements Factory<PointType> {  
  private final Module module;

  @Nullable
  @Override
  public PointType get() {  
    return providePointType();
  }

  public SelectMapPointInjector_Module_GetPointTypeFactory(Module module) {  
    assert module != null;
    this.module = module;
  }

  @Nullable
  public PointType providePointType() {  
    // Nothing is cached here; each call asks the module again, which returns the value fixed when
    // the module was built.
    return module.getPointType();
  }

  public static Factory<PointType> create(Module module) {  
    return new SelectMapPointInjector_Module_GetPointTypeFactory(module);
  }
}
