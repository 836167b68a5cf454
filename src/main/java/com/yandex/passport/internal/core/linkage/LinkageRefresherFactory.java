/*
 * Dagger factory for LinkageRefresher. create stores three providers, and each get call builds a
 * new LinkageRefresher from fresh provider values, so no instance is cached here.
 */
package com.yandex.passport.internal.core.linkage;

import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.network.auth.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkageRefresherFactory implements Factory {
  private final Provider<AccountRepository> passportApiProvider;

  private final Provider<LinkageUpdater> linkageUpdaterProvider;

  private final Provider<ClientConfig> clientConfigProvider;

  private LinkageRefresherFactory(
      Provider<AccountRepository> passportApiProvider,
      Provider<LinkageUpdater> linkageUpdaterProvider,
      Provider<ClientConfig> clientConfigProvider) {
    this.passportApiProvider = passportApiProvider;
    this.linkageUpdaterProvider = linkageUpdaterProvider;
    this.clientConfigProvider = clientConfigProvider;
  }

  /**
   * All three providers are queried, in constructor order, on every call. The raw Factory type
   * means callers receive an Object that they must cast.
   */
  @Override
  public final Object get() {
    return new LinkageRefresher(
        passportApiProvider.get(), linkageUpdaterProvider.get(), clientConfigProvider.get());
  }

  public static LinkageRefresherFactory create(
      Provider<AccountRepository> passportApiProvider,
      Provider<LinkageUpdater> linkageUpdaterProvider,
      Provider<ClientConfig> clientConfigProvider) {
    return new LinkageRefresherFactory(
        passportApiProvider, linkageUpdaterProvider, clientConfigProvider);
  }
}
