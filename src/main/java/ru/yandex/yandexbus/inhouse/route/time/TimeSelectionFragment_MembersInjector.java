/*
 * Supplies a time selection fragment with its presenter. create wraps the presenter provider in a
 * new injector. injectMembers rejects a null fragment with a NullPointerException, then passes the
 * fragment and the provider to the base MVP fragment's injector, which does the assignment.
 */
package ru.yandex.yandexbus.inhouse.route.time;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class TimeSelectionFragment_MembersInjector implements MembersInjector<TimeSelectionFragment> {
  private final Provider<TimeSelectionContract.Presenter> presenterProvider;

  public TimeSelectionFragment_MembersInjector(Provider<TimeSelectionContract.Presenter> presenterProvider) {
    // The assert runs only when assertions are enabled at run time; otherwise a null provider is
    // accepted here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TimeSelectionFragment> create(Provider<TimeSelectionContract.Presenter> presenterProvider) {
      return new TimeSelectionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TimeSelectionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
