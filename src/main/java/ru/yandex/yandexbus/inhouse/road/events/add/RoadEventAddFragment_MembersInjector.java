/*
 * Static setters that write an AwardService and a RequestDispatcher straight into the fragment's
 * package-visible fields. Each assigns its argument as given, null included, and touches nothing
 * else.
 */
package ru.yandex.yandexbus.inhouse.road.events.add;

import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public final class RoadEventAddFragment_MembersInjector  {
  public static void injectAwardService(RoadEventAddFragment instance,  AwardService awardService) {
    instance.awardService = awardService;
  }

  public static void injectRequestDispatcher(RoadEventAddFragment instance,  RequestDispatcher requestDispatcher) {
    instance.requestDispatcher = requestDispatcher;
  }
}
