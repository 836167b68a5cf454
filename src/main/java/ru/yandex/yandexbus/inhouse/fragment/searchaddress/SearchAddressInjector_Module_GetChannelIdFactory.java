/*
 * Supplies the module's channel id to the dependency graph. Each call to get reads the module
 * again and rejects a null value.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAddressInjector_Module_GetChannelIdFactory implements Factory<Integer> {
  private final SearchAddressInjector.Module module;

  public SearchAddressInjector_Module_GetChannelIdFactory(SearchAddressInjector.Module module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    return getChannelId();
  }

  public Integer getChannelId() {
    // A null channel id, for example from a fragment whose arguments were not injected, fails here
    // with the given message.
    return Preconditions.checkNotNull(
        module.getChannelId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(SearchAddressInjector.Module module) {
    return new SearchAddressInjector_Module_GetChannelIdFactory(module);
  }
}
