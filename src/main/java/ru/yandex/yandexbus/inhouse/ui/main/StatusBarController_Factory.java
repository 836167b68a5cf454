/*
 * Creates StatusBarController objects for injection, each built from the activity the stored
 * provider returns at the moment get() is called. Because the constructor is private, instances
 * come only from create().
 */
package ru.yandex.yandexbus.inhouse.ui.main;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusBarController_Factory implements Factory {
  private final Provider<FragmentActivity> activityProvider;

  private StatusBarController_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final Object get() {  return new StatusBarController(activityProvider.get());
  }

  public static StatusBarController_Factory create(Provider<FragmentActivity> activityProvider) {  return new StatusBarController_Factory(activityProvider);
  }
}
