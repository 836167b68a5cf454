/*
 * Sets the requestDispatcher and presenter fields of an AchievementDetailsFragment by direct
 * assignment, which works only because those fields are package-private and this class shares
 * their package.
 */
package ru.yandex.yandexbus.inhouse.account;

import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsPresenter;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public final class AchievementDetailsFragment_MembersInjector {
  public static void injectRequestDispatcher(AchievementDetailsFragment instance, RequestDispatcher requestDispatcher) {
    instance.requestDispatcher = requestDispatcher;
  }

  public static void injectPresenter(AchievementDetailsFragment instance, AchievementDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
