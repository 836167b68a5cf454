/*
 * Builds a PromoNavigator for dependency injection, asking the activity provider for an activity
 * on every get call, so each call returns a new navigator.
 */
package ru.yandex.yandexbus.inhouse.account.promo;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoNavigator_Factory implements Factory<PromoNavigator> {
  private final Provider<FragmentActivity> activityProvider;

  public PromoNavigator_Factory(Provider<FragmentActivity> activityProvider) {
    // This null check runs only when Java assertions are enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public PromoNavigator get() {
    return new PromoNavigator(activityProvider.get());
  }

  public static Factory<PromoNavigator> create(Provider<FragmentActivity> activityProvider) {    
    return new PromoNavigator_Factory(activityProvider);
  }
}
