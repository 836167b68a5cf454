/*
 * Serves the same award interfaces from the local OUR_MAN setting alone, with no synced store.
 * Only OUR_MAN can be recorded. Points report zero, while cards, distance and hour are empty
 * streams that complete without a value. The other add calls complete at once without doing
 * anything.
 */
package ru.yandex.yandexbus.inhouse.service.award.repo

import ru.yandex.yandexbus.inhouse.account.achievements.Achievement
import ru.yandex.yandexbus.inhouse.service.award.AwardTriggerDispatcher
import ru.yandex.yandexbus.inhouse.service.award.UserInfoRepo
import ru.yandex.yandexbus.inhouse.service.award.VehicleCardType
import ru.yandex.yandexbus.inhouse.service.settings.OurManAwardSettings
import rx.Completable
import rx.Observable
import rx.functions.Action0
import rx.subjects.BehaviorSubject

internal class SettingsRepo(
    ourManAwardSettings: OurManAwardSettings
) : AwardTriggerDispatcher.DataSource, UserInfoRepo {

    private val ourManAward = ourManAwardSettings.ourManAward

    /**
     * Receives OUR_MAN once addAchievement records it, so current subscribers of getAchievements
     * see it.
     */
    private val awardsSubject = BehaviorSubject.create<List<Achievement>>()

    private val vehicleCards = Observable.empty<List<VehicleCardType>>()

    override fun getPoints(): Observable<Long> = Observable.just(0L)

    override fun getAchievements(): Observable<List<Achievement>> {
        // The setting-derived list is emitted before anything pushed into awardsSubject, so a
        // subscriber first learns the stored state.
        return awardsSubject.startWith(ourManAward
                                       .observe()
                                       .map { if (it) listOf(Achievement.OUR_MAN) else emptyList<Achievement>() })
    }

    /**
     * The setting is read when this is called, not when subscribed. Once OUR_MAN is held, the
     * stream completes with no list.
     */
    override fun getAwardsLeftToTrigger(): Observable<List<Achievement>>
            = if (ourManAward.value) Observable.empty() else Observable.just(listOf(Achievement.OUR_MAN))

    override fun getVehicleCards(): Observable<List<VehicleCardType>> = vehicleCards

    private val distance = Observable.empty<Long>()

    override fun getTravelledDistance(): Observable<Long> = distance

    private val hourOfDay = Observable.empty<Int>()

    override fun getCurrentHour(): Observable<Int> = hourOfDay

    override fun addAchievement(award: Achievement): Completable {
        // fromAction defers the write until subscription. The guard makes a repeat OUR_MAN, or any
        // other award, a no-op.
        return if (award == Achievement.OUR_MAN && !ourManAward.value) {
            Completable.fromAction(Action0 {
                ourManAward.setValue(true)
                awardsSubject.onNext(listOf(Achievement.OUR_MAN))
            })
        } else Completable.complete()
    }

    override fun addVehicleCard(card: VehicleCardType) = Completable.complete()

    override fun addPoints(points: Long) = Completable.complete()
}
