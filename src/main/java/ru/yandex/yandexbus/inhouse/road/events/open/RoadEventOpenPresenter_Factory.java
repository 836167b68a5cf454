/*
 * Builds RoadEventOpenPresenter instances. Each get() takes a repository and a navigator from
 * their providers, passes them to the constructor, then runs the members injector on the result
 * before returning it. The providers are read on every call, so each presenter gets whatever the
 * providers hand out at that moment. The constructor asserts guard against null providers only
 * when assertions are enabled.
 */
package ru.yandex.yandexbus.inhouse.road.events.open;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoadEventOpenPresenter_Factory implements Factory<RoadEventOpenPresenter> {
  private final MembersInjector<RoadEventOpenPresenter> roadEventOpenPresenterMembersInjector;
  private final Provider<RoadEventOpenRepository> repositoryProvider;
  private final Provider<RoadEventOpenNavigator> navigatorProvider;

  public RoadEventOpenPresenter_Factory(MembersInjector<RoadEventOpenPresenter> roadEventOpenPresenterMembersInjector, Provider<RoadEventOpenRepository> repositoryProvider, Provider<RoadEventOpenNavigator> navigatorProvider) {  
    assert roadEventOpenPresenterMembersInjector != null;
    this.roadEventOpenPresenterMembersInjector = roadEventOpenPresenterMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RoadEventOpenPresenter get() {  
    // Constructor arguments are resolved first, and field injection runs on the finished object.
    return MembersInjectors.injectMembers(roadEventOpenPresenterMembersInjector, new RoadEventOpenPresenter(repositoryProvider.get(), navigatorProvider.get()));
  }

  public static Factory<RoadEventOpenPresenter> create(MembersInjector<RoadEventOpenPresenter> roadEventOpenPresenterMembersInjector, Provider<RoadEventOpenRepository> repositoryProvider, Provider<RoadEventOpenNavigator> navigatorProvider) {  
      return new RoadEventOpenPresenter_Factory(roadEventOpenPresenterMembersInjector, repositoryProvider, navigatorProvider);
  }
}
