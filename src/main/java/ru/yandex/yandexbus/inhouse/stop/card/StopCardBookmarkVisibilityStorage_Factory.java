/*
 * Dagger factory that builds a StopCardBookmarkVisibilityStorage from the Application its provider
 * supplies; instances come only from create().
 */
package ru.yandex.yandexbus.inhouse.stop.card;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopCardBookmarkVisibilityStorage_Factory implements Factory<StopCardBookmarkVisibilityStorage> {
  private final Provider<Application> applicationProvider;

  private StopCardBookmarkVisibilityStorage_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StopCardBookmarkVisibilityStorage get() {
    // Each call builds a new storage object and asks the Application provider again.
    return new StopCardBookmarkVisibilityStorage(applicationProvider.get());
  }

  public static StopCardBookmarkVisibilityStorage_Factory create(Provider<Application> applicationProvider) {
    return new StopCardBookmarkVisibilityStorage_Factory(applicationProvider);
  }
}
