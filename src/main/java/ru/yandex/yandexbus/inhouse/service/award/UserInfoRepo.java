/*
 * Reactive store of a user's points and achievements: reads return Observables, while adding
 * points, vehicle cards or achievements returns Completables.
 */
package ru.yandex.yandexbus.inhouse.service.award;

import java.util.List;

import ru.yandex.yandexbus.inhouse.account.achievements.Achievement;

import rx.Completable;
import rx.Observable;

public interface UserInfoRepo {

    Observable<Long> getPoints();

    Observable<List<Achievement>> getAchievements();

    Completable addPoints(long deltaPoints);

    Completable addVehicleCard(VehicleCardType type);

    Completable addAchievement(Achievement achievement);

}
