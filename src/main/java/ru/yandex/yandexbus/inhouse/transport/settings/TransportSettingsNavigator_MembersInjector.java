/*
 * Fills the activity and requestDispatcher fields of an existing TransportSettingsNavigator from
 * two providers. The constructor, or create(), keeps the providers. Each injectMembers call asks
 * both providers again, so whether navigators share one activity or dispatcher depends on what the
 * providers return.
 */
package ru.yandex.yandexbus.inhouse.transport.settings;

import android.support.v4.app.FragmentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public final class TransportSettingsNavigator_MembersInjector implements MembersInjector<TransportSettingsNavigator> {
    private final Provider<FragmentActivity> activityProvider;

    private final Provider<RequestDispatcher> requestDispatcherProvider;

    public TransportSettingsNavigator_MembersInjector(Provider<FragmentActivity> activityProvider, Provider<RequestDispatcher> requestDispatcherProvider) {
        // These asserts run only when assertions are enabled; without them a null provider is
        // stored and fails only when injectMembers calls it.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert requestDispatcherProvider != null;
        this.requestDispatcherProvider = requestDispatcherProvider;
    }

    public static MembersInjector<TransportSettingsNavigator> create(Provider<FragmentActivity> activityProvider, Provider<RequestDispatcher> requestDispatcherProvider) {
        return new TransportSettingsNavigator_MembersInjector(activityProvider, requestDispatcherProvider);
    }

    @Override
    public void injectMembers(TransportSettingsNavigator instance) {
        // A null instance is rejected with an explicit message before either provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The fields are assigned directly, so they must stay visible to this class's package.
            instance.activity = activityProvider.get();
            instance.requestDispatcher = requestDispatcherProvider.get();
        }
    }
}
