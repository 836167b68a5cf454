/*
 * Factory that supplies the Module's channelId. It throws a NullPointerException when getChannelId
 * returns null, because that binding is not marked nullable.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectMapPointInjector_Module_GetChannelIdFactory implements Factory<Integer> {
  private final SelectMapPointInjector.Module module;

  public SelectMapPointInjector_Module_GetChannelIdFactory(SelectMapPointInjector.Module module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {  
    return Preconditions.<Integer>checkNotNull(
        module.getChannelId(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(SelectMapPointInjector.Module module) {  
    return new SelectMapPointInjector_Module_GetChannelIdFactory(module);
  }
}
