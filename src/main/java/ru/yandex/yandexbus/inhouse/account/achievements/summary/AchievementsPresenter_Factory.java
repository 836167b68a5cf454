/*
 * Dagger Factory for AchievementsPresenter: get constructs the presenter from an AwardService and
 * an AchievementsContract.Navigator, each fetched from its provider, then hands the new object to
 * the MembersInjector for member injection. The static create method and the public constructor
 * produce the same factory.
 */
package ru.yandex.yandexbus.inhouse.account.achievements.summary;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.award.AwardService;

public final class AchievementsPresenter_Factory implements Factory<AchievementsPresenter> {

    private final MembersInjector<AchievementsPresenter> achievementsPresenterMembersInjector;
    private final Provider<AwardService> awardServiceProvider;
    private final Provider<AchievementsContract.Navigator> navigatorProvider;

    /**
     * The null checks are asserts, so they run only with assertions enabled.
     */
    public AchievementsPresenter_Factory(final MembersInjector<AchievementsPresenter> achievementsPresenterMembersInjector, final Provider<AwardService> awardServiceProvider, final Provider<AchievementsContract.Navigator> navigatorProvider) {
        assert achievementsPresenterMembersInjector != null;
        this.achievementsPresenterMembersInjector = achievementsPresenterMembersInjector;
        assert awardServiceProvider != null;
        this.awardServiceProvider = awardServiceProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public AchievementsPresenter get() {
        // Members injected here are not available inside the AchievementsPresenter constructor,
        // because injectMembers only receives the already built instance; each get call yields a
        // separate presenter.
        return MembersInjectors.injectMembers(achievementsPresenterMembersInjector, new AchievementsPresenter(awardServiceProvider.get(), navigatorProvider.get()));
    }

    public static Factory<AchievementsPresenter> create(final MembersInjector<AchievementsPresenter> achievementsPresenterMembersInjector, final Provider<AwardService> awardServiceProvider, final Provider<AchievementsContract.Navigator> navigatorProvider) {
        return new AchievementsPresenter_Factory(achievementsPresenterMembersInjector,
                awardServiceProvider,
                navigatorProvider);
    }
}
