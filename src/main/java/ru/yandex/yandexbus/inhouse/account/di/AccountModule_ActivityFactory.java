/*
 * Implements Dagger's Factory for FragmentActivity by returning the activity held by
 * AccountModule. Every get call therefore yields the same object that the module was built with.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ActivityFactory implements Factory<FragmentActivity> {
  private final AccountModule module;

  public AccountModule_ActivityFactory(AccountModule module) {
    // This assert is the only null check on construction, and it applies only when assertions are
    // enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    // A null activity in the module makes this call throw a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentActivity> create(AccountModule module) {
    return new AccountModule_ActivityFactory(module);
  }
}
