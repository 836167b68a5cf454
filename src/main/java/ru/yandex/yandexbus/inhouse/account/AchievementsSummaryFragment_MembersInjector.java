/*
 * Injects an AchievementsSummaryFragment by handing the presenter provider itself, not a resolved
 * presenter, to the shared base-fragment injector, which decides when get is called.
 */
package ru.yandex.yandexbus.inhouse.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsContract;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class AchievementsSummaryFragment_MembersInjector implements MembersInjector<AchievementsSummaryFragment> {
  private final Provider<AchievementsContract.Presenter> presenterProvider;

  /**
   * The provider must be non-null; the assert checks this only when assertions are enabled.
   */
  public AchievementsSummaryFragment_MembersInjector(Provider<AchievementsContract.Presenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AchievementsSummaryFragment> create(Provider<AchievementsContract.Presenter> presenterProvider) {
      return new AchievementsSummaryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AchievementsSummaryFragment instance) {
    // A null fragment fails with a NullPointerException before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
