/*
 * Dagger factory that returns the channel id held by a SelectMapPointInjector.Module. The
 * constructor is private, so instances come only from create.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectMapPointInjector_Module_GetChannelIdFactory
  implements Factory
{
  private final SelectMapPointInjector.Module module;

  private SelectMapPointInjector_Module_GetChannelIdFactory(SelectMapPointInjector.Module paramModule)
  {
    this.module = paramModule;
  }

  public static SelectMapPointInjector_Module_GetChannelIdFactory create(SelectMapPointInjector.Module paramModule)
  {
    return new SelectMapPointInjector_Module_GetChannelIdFactory(paramModule);
  }

  /**
   * Boxes nothing new: it returns the module's Integer as is. A NullPointerException with Dagger's
   * message is thrown when channelId is null.
   */
  public final Object get()
  {
    return (Integer)Preconditions.checkNotNull(this.module.channelId, "Cannot return null from a non-@Nullable @Provides method");
  }
}
