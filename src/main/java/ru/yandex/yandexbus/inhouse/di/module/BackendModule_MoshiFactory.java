/*
 * Supplies Moshi by calling the static BackendModule.createMoshi on every get.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackendModule_MoshiFactory implements Factory<Moshi> {
  private final BackendModule module;

  private BackendModule_MoshiFactory(BackendModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    // Nothing is cached here, so two get calls return two distinct Moshi objects, and checkNotNull
    // keeps the non-null contract.
    return Preconditions.checkNotNull(BackendModule.createMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BackendModule_MoshiFactory create(BackendModule module) {
    return new BackendModule_MoshiFactory(module);
  }
}
