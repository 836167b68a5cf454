/*
 * Builds RoadEventAddPresenter instances in two steps: the repository and navigator providers feed
 * the constructor, then the members injector fills the presenter's injectable fields and methods.
 * get() forwards to newInstance, and create wraps the constructor.
 */
package ru.yandex.yandexbus.inhouse.road.events.add;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoadEventAddPresenter_Factory implements Factory {
   private final MembersInjector<RoadEventAddPresenter> membersInjector;
   private final Provider<RoadEventAddRepository> roadEventAddRepositoryProvider;
   private final Provider<RoadEventAddNavigator> navigatorProvider;

   public RoadEventAddPresenter_Factory(MembersInjector<RoadEventAddPresenter> roadEventAddPresenterMembersInjector, Provider<RoadEventAddRepository> roadEventAddRepositoryProvider, Provider<RoadEventAddNavigator> navigatorProvider) {
      // Holds the injector applied after construction; the asserts are only checked when
      // assertions are enabled.
      assert roadEventAddPresenterMembersInjector != null;

      this.membersInjector = roadEventAddPresenterMembersInjector;
      assert roadEventAddRepositoryProvider != null;

      this.roadEventAddRepositoryProvider = roadEventAddRepositoryProvider;
      assert navigatorProvider != null;

      this.navigatorProvider = navigatorProvider;
   }

   public RoadEventAddPresenter newInstance() {
      // Construction must come first because member injection works on an existing object;
      // MembersInjectors.injectMembers hands back the same presenter after injecting it, so
      // callers receive a fully set-up object.
      return MembersInjectors.injectMembers(this.membersInjector, new RoadEventAddPresenter(this.roadEventAddRepositoryProvider.get(), this.navigatorProvider.get()));
   }

   public static Factory<RoadEventAddPresenter> create(MembersInjector<RoadEventAddPresenter> roadEventAddPresenterMembersInjector, Provider<RoadEventAddRepository> roadEventAddRepositoryProvider, Provider<RoadEventAddNavigator> navigatorProvider) {
      return new RoadEventAddPresenter_Factory(roadEventAddPresenterMembersInjector, roadEventAddRepositoryProvider, navigatorProvider);
   }

    @Override
    public Object get() {
        return newInstance();
    }
}
