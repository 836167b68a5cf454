/*
 * Creates the CoreComponent from a Context and CoreFlags via PassportModule.provideCoreComponent.
 * Several factories in this package take a CoreComponent provider as input, including those for
 * ImageCache, AuthCore, AccountWriter and LocalizationHelper.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.core.accounts.CoreComponent;
import com.yandex.passport.internal.core.accounts.CoreFlags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreProvider implements Factory<CoreComponent> {
  private final PassportModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoreFlags> storeProvider;

  private CoreProvider(
      PassportModule module,
      Provider<Context> contextProvider,
      Provider<CoreFlags> storeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public CoreComponent get() {
    // Context is read before CoreFlags. A null CoreComponent is turned into a NullPointerException
    // with the message below instead of being returned.
    return Preconditions.checkNotNull(
        PassportModule.provideCoreComponent(contextProvider.get(), storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoreProvider create(
      PassportModule module,
      Provider<Context> contextProvider,
      Provider<CoreFlags> storeProvider) {
    return new CoreProvider(module, contextProvider, storeProvider);
  }
}
