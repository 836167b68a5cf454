/*
 * Builds a DrawerAnalyticsSender on demand: create wraps a UserManager provider, and each get call
 * asks that provider for a UserManager and passes it to a new sender.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.auth.UserManager;

public final class DrawerAnalyticsSender_Factory implements Factory<DrawerAnalyticsSender> {
    private final Provider<UserManager> userManager;

    private DrawerAnalyticsSender_Factory(Provider<UserManager> provider) {
        this.userManager = provider;
    }

    @Override
    public final DrawerAnalyticsSender get() {
        // A new sender is made on every call; this factory caches nothing.
        return new DrawerAnalyticsSender(this.userManager.get());
    }

    public static DrawerAnalyticsSender_Factory create(Provider<UserManager> provider) {
        return new DrawerAnalyticsSender_Factory(provider);
    }
}
