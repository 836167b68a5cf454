/*
 * Dagger members injector for RouteDetailsFragment. It keeps a provider of the details presenter
 * and, when it injects a fragment, hands the fragment and the provider to
 * BaseMvpFragment_MembersInjector.injectPresenter.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsContract;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class RouteDetailsFragment_MembersInjector implements MembersInjector<RouteDetailsFragment> {
  private final Provider<RouteDetailsContract.Presenter> presenterProvider;

  public RouteDetailsFragment_MembersInjector(Provider<RouteDetailsContract.Presenter> presenterProvider) {
    // This assert only runs when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RouteDetailsFragment> create(Provider<RouteDetailsContract.Presenter> presenterProvider) {
      return new RouteDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RouteDetailsFragment instance) {
    // A null fragment is rejected with NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
