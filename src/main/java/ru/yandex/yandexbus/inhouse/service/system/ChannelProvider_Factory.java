/*
 * Stateless Dagger factory. create() always returns one shared static instance, while each get()
 * builds a new ChannelProvider.
 */
package ru.yandex.yandexbus.inhouse.service.system;

import dagger.internal.Factory;

public final class ChannelProvider_Factory implements Factory<ChannelProvider> {
  private static final ChannelProvider_Factory INSTANCE = new ChannelProvider_Factory();

  @Override
  public ChannelProvider get() {
    return new ChannelProvider();
  }

  public static ChannelProvider_Factory create() {
    return INSTANCE;
  }
}
