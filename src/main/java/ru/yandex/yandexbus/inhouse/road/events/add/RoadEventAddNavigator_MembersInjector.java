/*
 * Fills the activity and requestDispatcher fields of an already built RoadEventAddNavigator from
 * two providers. create only wraps the providers, and until injectMembers runs on a navigator
 * those two fields keep whatever values they had.
 */
package ru.yandex.yandexbus.inhouse.road.events.add;

import android.support.v4.app.FragmentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public final class RoadEventAddNavigator_MembersInjector implements MembersInjector<RoadEventAddNavigator> {
    private final Provider<FragmentActivity> activityProvider;

    private final Provider<RequestDispatcher> requestDispatcherProvider;

    public RoadEventAddNavigator_MembersInjector(
            Provider<FragmentActivity> activityProvider, Provider<RequestDispatcher> requestDispatcherProvider) {
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert requestDispatcherProvider != null;
        this.requestDispatcherProvider = requestDispatcherProvider;
    }

    public static MembersInjector<RoadEventAddNavigator> create(
            Provider<FragmentActivity> activityProvider, Provider<RequestDispatcher> requestDispatcherProvider) {
        return new RoadEventAddNavigator_MembersInjector(activityProvider, requestDispatcherProvider);
    }

    @Override
    public void injectMembers(RoadEventAddNavigator instance) {
        // A null instance fails at once with NullPointerException, before either provider is
        // queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection fetches values from both providers again, the activity first and then the
        // dispatcher.
        instance.activity = activityProvider.get();
        instance.requestDispatcher = requestDispatcherProvider.get();
    }
}
