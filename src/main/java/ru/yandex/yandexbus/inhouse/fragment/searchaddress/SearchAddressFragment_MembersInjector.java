/*
 * Injects the presenter into SearchAddressFragment by handing its provider to the base MVP
 * fragment's static injector. Only the presenter is injected; the fragment's own fields come from
 * its arguments.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class SearchAddressFragment_MembersInjector implements
    MembersInjector<SearchAddressFragment> {
  private final Provider<SearchAddressContract.Presenter> presenterProvider;

  public SearchAddressFragment_MembersInjector(
      Provider<SearchAddressContract.Presenter> presenterProvider) {
    // Java asserts run only when enabled, so a null provider is not caught here otherwise.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchAddressFragment> create(
      Provider<SearchAddressContract.Presenter> presenterProvider) {
    return new SearchAddressFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchAddressFragment instance) {
    // Fails with an explicit message instead of a later NullPointerException deep inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
