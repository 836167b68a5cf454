/*
 * Dagger factory that builds a NavigationBarNavigator on demand. It keeps providers for the root
 * navigator and the screen-change notifier, and on each get() it pulls one value from each and
 * passes both to the constructor. create() is a static shortcut for the constructor.
 */
package ru.yandex.yandexbus.inhouse.navbar;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;

public final class NavigationBarNavigator_Factory implements Factory {
    private final Provider<RootNavigator> rootNavigatorProvider;
    private final Provider<ScreenChangesNotifier> screenChangesNotifierProvider;

    public NavigationBarNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider, Provider<ScreenChangesNotifier> screenChangesNotifierProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, at the first get().
        assert rootNavigatorProvider != null;
        this.rootNavigatorProvider = rootNavigatorProvider;
        assert screenChangesNotifierProvider != null;
        this.screenChangesNotifierProvider = screenChangesNotifierProvider;
    }

    public NavigationBarNavigator createNavigationBarNavigator() {
        // Nothing is cached, so each call creates a new navigator; whether its dependencies are
        // shared depends on the providers passed in.
        return new NavigationBarNavigator(this.rootNavigatorProvider.get(), this.screenChangesNotifierProvider.get());
    }

    public static Factory<NavigationBarNavigator> create(Provider<RootNavigator> rootNavigatorProvider, Provider<ScreenChangesNotifier> screenChangesNotifierProvider) {
        return new NavigationBarNavigator_Factory(rootNavigatorProvider, screenChangesNotifierProvider);
    }

    @Override
    public Object get() {
        // The raw Factory type makes get() return Object; it simply delegates to the typed method.
        return this.createNavigationBarNavigator();
    }
}
