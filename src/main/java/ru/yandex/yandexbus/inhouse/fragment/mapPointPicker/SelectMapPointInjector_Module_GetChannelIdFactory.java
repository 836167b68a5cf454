/*
 * Supplies the module's channel id on each get. The binding is not nullable, so a null value held
 * by the module is turned into NullPointerException.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointInjector.Module;

public final class SelectMapPointInjector_Module_GetChannelIdFactory implements Factory<Integer> {  
  private final Module module;

  @Override
  public Integer get() {  
    return provideChannelId();
  }

  public SelectMapPointInjector_Module_GetChannelIdFactory(Module module) {  
    assert module != null;
    this.module = module;
  }

  public Integer provideChannelId() {  
    // checkNotNull throws with this message instead of letting a null through.
    return Preconditions.checkNotNull(module.getChannelId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(Module module) {  
    return new SelectMapPointInjector_Module_GetChannelIdFactory(module);
  }
}
