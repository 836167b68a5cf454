/*
 * Fills the fragment's presenter field from a presenter provider when injectMembers runs. A null
 * target is rejected with NullPointerException.
 */
package ru.yandex.yandexbus.inhouse.road.events.open;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoadEventOpenFragment_MembersInjector implements MembersInjector<RoadEventOpenFragment> {
  private final Provider<RoadEventOpenContract.Presenter> presenterProvider;

  public RoadEventOpenFragment_MembersInjector(Provider<RoadEventOpenContract.Presenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RoadEventOpenFragment> create(Provider<RoadEventOpenContract.Presenter> presenterProvider) {  
      return new RoadEventOpenFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RoadEventOpenFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether the fragment gets a shared or a
    // new presenter depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
