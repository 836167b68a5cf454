/*
 * Creates the BackgroundProvider from the Android Context alone, through
 * PassportModule.provideDomikBackground.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.ui.domik.background.BackgroundProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackgroundProviderFactory implements Factory<BackgroundProvider> {
  private final PassportModule module;

  private final Provider<Context> contextProvider;

  private BackgroundProviderFactory(PassportModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BackgroundProvider get() {
    // The Context is read from its provider on each call rather than captured at construction, so
    // every get() uses whatever the provider currently yields. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        PassportModule.provideDomikBackground(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BackgroundProviderFactory create(
      PassportModule module, Provider<Context> contextProvider) {
    return new BackgroundProviderFactory(module, contextProvider);
  }
}
