/*
 * Supplies the channelId stored in a SearchAddressInjector.Module each time get() is called.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAddressInjector_Module_GetChannelIdFactory implements Factory {
  private SearchAddressInjector.Module module;

  public SearchAddressInjector_Module_GetChannelIdFactory(SearchAddressInjector.Module module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return provideChannelId(module);
  }

  /**
   * Reads the field directly, so a null channelId given to the Module constructor surfaces here as
   * a NullPointerException rather than at construction.
   */
  public static Integer provideChannelId(SearchAddressInjector.Module instance) {
    return Preconditions.checkNotNull(
        (java.lang.Integer) instance.channelId,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
