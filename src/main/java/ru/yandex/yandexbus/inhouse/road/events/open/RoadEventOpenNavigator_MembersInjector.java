/*
 * Fills a navigator's package-visible activity and requestDispatcher fields from two providers.
 * The constructor asserts catch null providers only when Java assertions are enabled.
 * injectMembers rejects a null target with NullPointerException, then reads each provider once for
 * each injected instance.
 */
package ru.yandex.yandexbus.inhouse.road.events.open;

import androidx.fragment.app.FragmentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public final class RoadEventOpenNavigator_MembersInjector implements MembersInjector<RoadEventOpenNavigator> {
  private final Provider<FragmentActivity> activityProvider;
  private final Provider<RequestDispatcher> requestDispatcherProvider;

  public RoadEventOpenNavigator_MembersInjector(Provider<FragmentActivity> activityProvider, Provider<RequestDispatcher> requestDispatcherProvider) {  
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert requestDispatcherProvider != null;
    this.requestDispatcherProvider = requestDispatcherProvider;
  }

  public static MembersInjector<RoadEventOpenNavigator> create(Provider<FragmentActivity> activityProvider, Provider<RequestDispatcher> requestDispatcherProvider) {  
      return new RoadEventOpenNavigator_MembersInjector(activityProvider, requestDispatcherProvider);
  }

  @Override
  public void injectMembers(RoadEventOpenNavigator instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This must be set before goBack is used, since goBack calls onBackPressed on it.
    instance.activity = activityProvider.get();
    instance.requestDispatcher = requestDispatcherProvider.get();
  }
}
