/*
 * Dagger MembersInjector for SearchSuggestFragment. injectMembers passes the held presenter
 * provider to BaseMvpFragment_MembersInjector.injectPresenter, so the fragment's presenter is set
 * the same way as in its base fragment. A null instance throws NullPointerException before the
 * provider is used.
 */
package ru.yandex.yandexbus.inhouse.search.suggest;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class SearchSuggestFragment_MembersInjector implements MembersInjector<SearchSuggestFragment> {
  private final Provider<SearchSuggestContract.Presenter> presenterProvider;

  public SearchSuggestFragment_MembersInjector(Provider<SearchSuggestContract.Presenter> presenterProvider) {  
    // This check runs only when assertions are enabled; otherwise a null provider is stored as
    // given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchSuggestFragment> create(Provider<SearchSuggestContract.Presenter> presenterProvider) {  
      return new SearchSuggestFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchSuggestFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
