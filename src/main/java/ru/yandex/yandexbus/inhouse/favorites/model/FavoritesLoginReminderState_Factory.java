/*
 * Dagger factory for FavoritesLoginReminderState. Every get() asks the Context and UserManager
 * providers once and builds a new state from their results. The constructor is private, so
 * instances come only from create.
 */
package ru.yandex.yandexbus.inhouse.favorites.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.auth.UserManager;

public final class FavoritesLoginReminderState_Factory implements Factory<FavoritesLoginReminderState> {
  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private FavoritesLoginReminderState_Factory(
      Provider<Context> contextProvider, Provider<UserManager> userManagerProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public FavoritesLoginReminderState get() {
    return new FavoritesLoginReminderState(contextProvider.get(), userManagerProvider.get());
  }

  public static FavoritesLoginReminderState_Factory create(
      Provider<Context> contextProvider, Provider<UserManager> userManagerProvider) {
    return new FavoritesLoginReminderState_Factory(contextProvider, userManagerProvider);
  }
}
