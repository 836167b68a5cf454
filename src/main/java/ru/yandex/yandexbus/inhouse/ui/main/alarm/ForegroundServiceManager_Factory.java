/*
 * Creates ForegroundServiceManager objects for injection from a Context provider kept by create();
 * the private constructor leaves create() as the only entry point.
 */
package ru.yandex.yandexbus.inhouse.ui.main.alarm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForegroundServiceManager_Factory implements Factory {
  private final Provider<Context> contextProvider;

  private ForegroundServiceManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The context is resolved at each call, so each manager gets whatever Context the provider
   * returns then.
   */
  @Override
  public final Object get() {  return new ForegroundServiceManager(contextProvider.get());
  }

  public static ForegroundServiceManager_Factory create(Provider<Context> contextProvider) {  return new ForegroundServiceManager_Factory(contextProvider);
  }
}
