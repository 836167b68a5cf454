/*
 * Dagger members injector that gives a SearchAddressFragment its presenter by handing off to the
 * base presenter fragment's injector.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment_MembersInjector;

public final class SearchAddressFragment_MembersInjector implements MembersInjector<SearchAddressFragment> {
  private final Provider<SearchAddressContract.Presenter> presenterProvider;

  public SearchAddressFragment_MembersInjector(Provider<SearchAddressContract.Presenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchAddressFragment> create(Provider<SearchAddressContract.Presenter> presenterProvider) {  
    return new SearchAddressFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchAddressFragment instance) {  
    // A null fragment fails fast with this exception before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is typed to the contract interface, but its result is cast to
    // SearchAddressPresenter, so the binding must produce that class or this line throws
    // ClassCastException.
    BasePresenterFragment_MembersInjector.injectPresenter(instance, (SearchAddressPresenter) presenterProvider.get());
  }

}
