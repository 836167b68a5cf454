/*
 * Builds RoadEventCardNavigator instances from a FragmentActivity, an ActivityAuthHelper and the
 * RootNavigator. On every newInstance call each value is read from its provider and passed, in
 * that order, to the navigator constructor. get() is the raw Factory entry point and forwards to
 * newInstance, and create wraps the constructor.
 */
package ru.yandex.yandexbus.inhouse.road.events.card;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper;

public final class RoadEventCardNavigator_Factory implements Factory {
   private final Provider<FragmentActivity> activityProvider;
   /**
    * Supplies the ActivityAuthHelper that becomes the navigator's second constructor argument.
    */
   private final Provider<ActivityAuthHelper> authServiceProvider;
   private final Provider<RootNavigator> rootNavigatorProvider;

    @Override
    public Object get() {
        return newInstance();
    }

   /**
    * The asserts guard against null providers only when assertions are enabled.
    */
   public RoadEventCardNavigator_Factory(Provider<FragmentActivity> activityProvider, Provider<ActivityAuthHelper> authServiceProvider, Provider<RootNavigator> rootNavigatorProvider) {
      assert activityProvider != null;

      this.activityProvider = activityProvider;
      assert authServiceProvider != null;

      this.authServiceProvider = authServiceProvider;
      assert rootNavigatorProvider != null;

      this.rootNavigatorProvider = rootNavigatorProvider;
   }

   public RoadEventCardNavigator newInstance() {
      return new RoadEventCardNavigator(this.activityProvider.get(), this.authServiceProvider.get(), this.rootNavigatorProvider.get());
   }

   public static Factory<RoadEventCardNavigator> create(Provider<FragmentActivity> activityProvider, Provider<ActivityAuthHelper> authServiceProvider, Provider<RootNavigator> rootNavigatorProvider) {
      return new RoadEventCardNavigator_Factory(activityProvider, authServiceProvider, rootNavigatorProvider);
   }
}
