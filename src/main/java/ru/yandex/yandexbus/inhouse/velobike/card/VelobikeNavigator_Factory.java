/*
 * Dagger factory that builds a VelobikeNavigator from the provided FragmentActivity and then runs
 * member injection on it. The static create method wires the two dependencies into a new factory.
 */
package ru.yandex.yandexbus.inhouse.velobike.card;

import android.support.v4.app.FragmentActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VelobikeNavigator_Factory implements Factory<VelobikeNavigator> {
  private final MembersInjector<VelobikeNavigator> membersInjector;

  private final Provider<FragmentActivity> activityProvider;

  public VelobikeNavigator_Factory(
      MembersInjector<VelobikeNavigator> velobikeNavigatorMembersInjector,
      Provider<FragmentActivity> activityProvider) {
    // Asserts only run when assertions are enabled, so without that a null dependency is accepted
    // here.
    assert velobikeNavigatorMembersInjector != null;
    this.membersInjector = velobikeNavigatorMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public VelobikeNavigator get() {
    // The activity is fetched from its provider on every call, so each get returns a new navigator
    // after members are injected.
    return MembersInjectors.injectMembers(
        membersInjector, new VelobikeNavigator(activityProvider.get()));
  }

  public static Factory<VelobikeNavigator> create(
      MembersInjector<VelobikeNavigator> velobikeNavigatorMembersInjector,
      Provider<FragmentActivity> activityProvider) {
    return new VelobikeNavigator_Factory(velobikeNavigatorMembersInjector, activityProvider);
  }
}
