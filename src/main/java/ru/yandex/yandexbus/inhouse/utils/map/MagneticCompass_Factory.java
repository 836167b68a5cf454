/*
 * Dagger factory for MagneticCompass: create() wraps a Context provider, and each get() builds a
 * new compass from the provider's current Context, so nothing is cached between calls.
 */
package ru.yandex.yandexbus.inhouse.utils.map;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MagneticCompass_Factory implements Factory<MagneticCompass> {
  private final Provider<Context> contextProvider;

  private MagneticCompass_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MagneticCompass get() {
    return new MagneticCompass(contextProvider.get());
  }

  public static MagneticCompass_Factory create(Provider<Context> contextProvider) {
    return new MagneticCompass_Factory(contextProvider);
  }
}
