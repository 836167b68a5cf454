/*
 * Supplies the Moshi instance that BackendModule.provideMoshi builds from an Android Context
 * obtained through a provider.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackendModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final BackendModule module;

  /**
   * Context source, read on every get() before the module call.
   */
  private final Provider<Context> ctxProvider;

  public BackendModule_ProvideMoshiFactory(BackendModule module, Provider<Context> ctxProvider) {
    assert module != null;
    this.module = module;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public Moshi get() {
    return getMoshi();
  }

  public Moshi getMoshi() {
    // Rejects a null Moshi with NullPointerException, so factories that take a Moshi provider
    // never receive null from this one.
    return Preconditions.checkNotNull(
        module.provideMoshi(ctxProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Moshi> create(BackendModule module, Provider<Context> ctxProvider) {
    return new BackendModule_ProvideMoshiFactory(module, ctxProvider);
  }
}
