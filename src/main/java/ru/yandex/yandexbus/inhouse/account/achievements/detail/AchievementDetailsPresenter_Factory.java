/*
 * Supplies AchievementDetailsPresenter instances to Dagger in two stages. The constructor receives
 * an Achievement, a navigator and a UserManager, each pulled from its provider, and the
 * MembersInjector then fills the instance's injected members. Call create or the constructor once
 * with all four dependencies, then call get for each presenter needed.
 */
package ru.yandex.yandexbus.inhouse.account.achievements.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.achievements.Achievement;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;

public final class AchievementDetailsPresenter_Factory implements Factory<AchievementDetailsPresenter> {

    private final MembersInjector<AchievementDetailsPresenter> achievementDetailsPresenterMembersInjector;
    private final Provider<Achievement> achievementProvider;
    private final Provider<AchievementDetailsContract.Navigator> navigatorProvider;
    private final Provider<UserManager> authServiceProvider;

    /**
     * Each argument is checked for null only when assertions are enabled; in a normal run a null
     * is kept and surfaces as a NullPointerException on the first get.
     */
    public AchievementDetailsPresenter_Factory(final MembersInjector<AchievementDetailsPresenter> achievementDetailsPresenterMembersInjector, final Provider<Achievement> achievementProvider, final Provider<AchievementDetailsContract.Navigator> navigatorProvider, final Provider<UserManager> authServiceProvider) {
        assert achievementDetailsPresenterMembersInjector != null;
        this.achievementDetailsPresenterMembersInjector =
                achievementDetailsPresenterMembersInjector;
        assert achievementProvider != null;
        this.achievementProvider = achievementProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert authServiceProvider != null;
        this.authServiceProvider = authServiceProvider;
    }

    @Override
    public AchievementDetailsPresenter get() {
        // Each call reads all three providers anew and builds a new presenter. Member injection
        // runs only after construction, so members it sets are not yet filled while the
        // constructor runs.
        return MembersInjectors.injectMembers(achievementDetailsPresenterMembersInjector,
                new AchievementDetailsPresenter(achievementProvider.get(),
                navigatorProvider.get(),
                authServiceProvider.get()));
    }

    public static Factory<AchievementDetailsPresenter> create(final MembersInjector<AchievementDetailsPresenter> achievementDetailsPresenterMembersInjector, final Provider<Achievement> achievementProvider, final Provider<AchievementDetailsContract.Navigator> navigatorProvider, final Provider<UserManager> authServiceProvider) {
        return new AchievementDetailsPresenter_Factory(achievementDetailsPresenterMembersInjector,
                achievementProvider,
                navigatorProvider,
                authServiceProvider);
    }
}
