/*
 * Dagger factory for the achievement details navigator contract. get() pulls a concrete
 * AchievementDetailsNavigator from the injected provider and passes it through
 * Module.provideNavigator, which exposes it as AchievementDetailsContract.Navigator.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsContract;
import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsNavigator;

public final class AchievementDetailsInjector_Module_ProvideNavigatorFactory implements Factory {
    /**
     * Queried on each get(), so whether navigators are shared depends on how this provider is
     * scoped.
     */
    private Provider<AchievementDetailsNavigator> navigatorProvider;

    public AchievementDetailsInjector_Module_ProvideNavigatorFactory(Provider<AchievementDetailsNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static AchievementDetailsContract.Navigator provideNavigator(AchievementDetailsNavigator navigator) {
        // Guards the module method's result: a null navigator throws NullPointerException.
        return Preconditions.checkNotNull(AchievementDetailsInjector.Module.provideNavigator(navigator), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return provideNavigator(this.navigatorProvider.get());
    }
}
