/*
 * Implements Factory for the summary screen's presenter: each get pulls an AchievementsPresenter
 * from the provider and passes it through the module's binding as AchievementsContract.Presenter.
 */
package ru.yandex.yandexbus.inhouse.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsContract;
import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsPresenter;

public final class AchievementsSummaryInjector_Module_AchievementsPresenterFactory implements Factory<AchievementsContract.Presenter> {
  private Provider<AchievementsPresenter> presenterProvider;

  public AchievementsSummaryInjector_Module_AchievementsPresenterFactory(Provider<AchievementsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static AchievementsContract.Presenter providePresenter(AchievementsPresenter presenter) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNull(AchievementsSummaryInjector.Module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final AchievementsContract.Presenter get() {
    // Calls the provider every time, so whether instances repeat depends on how that provider is
    // scoped.
    return providePresenter(this.presenterProvider.get());
  }
}
