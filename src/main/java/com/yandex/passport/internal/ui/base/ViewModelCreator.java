/*
 * Defers view-model creation by holding the fragment and the app component and calling the
 * fragment's createViewModel only when call runs, which lets BaseFragment hand creation to
 * ViewModelFactory as a Callable.
 */
package com.yandex.passport.internal.ui.base;

import com.yandex.passport.internal.di.component.AppComponent;

import java.util.concurrent.Callable;

final class ViewModelCreator<V extends BaseViewModel> implements Callable<V> {

  private final BaseFragment<V> owner;
  private final AppComponent environment;

  private ViewModelCreator(BaseFragment<V> owner, AppComponent environment) {
    this.owner = owner;
    this.environment = environment;
  }

  public static <V extends BaseViewModel> Callable<V> create(BaseFragment<V> owner, AppComponent environment) {
    return new ViewModelCreator<>(owner, environment);
  }

  @Override
  public V call() throws Exception {
    return owner.createViewModel(environment);
  }
}
