/*
 * Dagger factory that wraps a new PermissionManagerImpl around the activity taken from its
 * provider; newInstance only wraps the provider.
 */
package ru.yandex.yandexbus.inhouse.permission;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionManagerImpl_Factory implements Factory {
    private final Provider<FragmentActivity> activityProvider;

    public PermissionManagerImpl_Factory(Provider<FragmentActivity> activityProvider) {
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return create();
    }

    /**
     * Nothing is cached, so each call yields a separate manager with its own request-code counter
     * starting at 0.
     */
    public PermissionManagerImpl create() {
        return new PermissionManagerImpl(activityProvider.get());
    }

    public static Factory<PermissionManagerImpl> newInstance(Provider<FragmentActivity> activityProvider) {
        return new PermissionManagerImpl_Factory(activityProvider);
    }
}
