/*
 * Builds a PermissionHelper for Dagger by pulling a FragmentActivity and a PermissionManager from
 * their providers on each call, so every get() or create() yields a fresh helper. The static
 * newInstance only wraps the two providers in a new factory.
 */
package ru.yandex.yandexbus.inhouse.permission;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionHelper_Factory implements Factory {
    private final Provider<FragmentActivity> activityProvider;

    private final Provider<PermissionManager> permissionManagerProvider;

    public PermissionHelper_Factory(
            Provider<FragmentActivity> activityProvider, Provider<PermissionManager> permissionManagerProvider) {
        // The null checks use Java assert, so they run only when the JVM has assertions enabled.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert permissionManagerProvider != null;
        this.permissionManagerProvider = permissionManagerProvider;
    }

    @Override
    public Object get() {
        return create();
    }

    public PermissionHelper create() {
        return new PermissionHelper(activityProvider.get(), permissionManagerProvider.get());
    }

    public static Factory<PermissionHelper> newInstance(
            Provider<FragmentActivity> activityProvider, Provider<PermissionManager> permissionManagerProvider) {
        return new PermissionHelper_Factory(activityProvider, permissionManagerProvider);
    }
}
