/*
 * Hands out a new DefaultHelper on each get(), built with its no-argument constructor, without
 * consulting any other provider.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.DefaultHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultProvider implements Factory<DefaultHelper> {
  private final PassportModule module;

  private DefaultProvider(PassportModule module) {
    this.module = module;
  }

  @Override
  public DefaultHelper get() {
    // A constructor call never yields null, so this check always passes.
    return Preconditions.checkNotNull(
        new DefaultHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DefaultProvider create(PassportModule module) {
    return new DefaultProvider(module);
  }
}
