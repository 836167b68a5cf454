/*
 * Dagger MembersInjector that sets ZenFragment's zenKitManager field from a provider each time
 * injectMembers is called; create wraps the provider.
 */
package ru.yandex.yandexbus.inhouse.zenkit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZenFragment_MembersInjector implements MembersInjector<ZenFragment> {
  private final Provider<ZenKitManager> zenKitManagerProvider;

  public ZenFragment_MembersInjector(Provider<ZenKitManager> zenKitManagerProvider) {
    assert zenKitManagerProvider != null;
    this.zenKitManagerProvider = zenKitManagerProvider;
  }

  public static MembersInjector<ZenFragment> create(Provider<ZenKitManager> zenKitManagerProvider) {
    return new ZenFragment_MembersInjector(zenKitManagerProvider);
  }

  @Override
  public void injectMembers(ZenFragment instance) {
    // A null target is rejected explicitly. The provider is asked once per call, so its scoping
    // decides whether fragments share one manager.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.zenKitManager = zenKitManagerProvider.get();
  }
}
