/*
 * Supplies a String binding that is a fixed literal host address, so get() takes no inputs and
 * returns the same constant on every call, and the checkNotNull around a non-null literal can
 * never throw.
 */
package com.yandex.passport.internal.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProdHostUrlFactory implements Factory<String> {
  private final NetworkProviders module;

  private ProdHostUrlFactory(NetworkProviders module) {
    this.module = module;
  }

  public static ProdHostUrlFactory create(NetworkProviders module) {
    return new ProdHostUrlFactory(module);
  }

  @Override
  public final String get() {
    return Preconditions.checkNotNull("https://mobileproxy-test.passport.example", "Cannot return null from a non-@Nullable @Provides method");
  }
}
