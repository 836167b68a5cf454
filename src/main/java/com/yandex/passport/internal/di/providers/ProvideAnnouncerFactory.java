/*
 * Adapts the static PassportModule.provideSelfAnnouncer to a Provider, fetching the Context on
 * every get(). The result is not cached, so each call yields whatever the module method returns.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;
import com.yandex.passport.internal.core.announcing.SelfAnnouncer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SelfAnnouncer through provideSelfAnnouncer from the Context.
 */
public final class ProvideAnnouncerFactory implements Factory<SelfAnnouncer> {
  private final PassportModule module;

  private final Provider<Context> contextProvider;

  private ProvideAnnouncerFactory(PassportModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SelfAnnouncer get() {
    // A null from the module method fails here with an exception instead of reaching the caller.
    return Preconditions.checkNotNull(PassportModule.provideSelfAnnouncer(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideAnnouncerFactory create(PassportModule module, Provider<Context> contextProvider) {
    return new ProvideAnnouncerFactory(module, contextProvider);
  }
}
