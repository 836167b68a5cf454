/*
 * Backs award triggering and user-info updates with synced data that holds unlocked achievement
 * keys, opened vehicle card labels and a guidance distance. One query over all three property ids
 * feeds a UserInfo stream on the main thread. The achievement, card and distance streams come from
 * that stream by mapping stored strings back to enum values. Each add method takes one UserInfo
 * snapshot, changes the relevant property in place, then writes every non-null property through a
 * query narrowed to that property's id. The OUR_MAN setting is kept apart from synced data and
 * decides which achievements are still left to trigger.
 */
package ru.yandex.yandexbus.inhouse.service.award.repo

import java.util.Calendar
import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager
import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncQuery
import ru.yandex.yandexbus.inhouse.account.achievements.Achievement
import ru.yandex.yandexbus.inhouse.common.util.Property
import ru.yandex.yandexbus.inhouse.service.award.AwardTriggerDispatcher
import ru.yandex.yandexbus.inhouse.service.award.UserInfoRepo
import ru.yandex.yandexbus.inhouse.service.award.VehicleCardType
import ru.yandex.yandexbus.inhouse.service.award.userinfo.UserInfo
import ru.yandex.yandexbus.inhouse.service.award.userinfo.UserInfoProperty
import ru.yandex.yandexbus.inhouse.service.award.userinfo.UserInfoPropertyAwards
import ru.yandex.yandexbus.inhouse.service.award.userinfo.UserInfoPropertyCards
import ru.yandex.yandexbus.inhouse.service.award.userinfo.UserInfoPropertyDistance
import ru.yandex.yandexbus.inhouse.service.settings.OurManAwardSettings
import rx.Completable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

internal class DataSyncRepo(
    private val dataSyncManager: DataSyncManager,
    ourManAwardSettings: OurManAwardSettings,
    private val availableAchievements: List<Achievement>
) : AwardTriggerDispatcher.DataSource, UserInfoRepo {
    companion object {
        /**
         * This query drives the shared read stream, while writes go through the narrower
         * per-property queries below.
         */
        internal val allPropertiesQuery = UserInfoPropertyQuery(listOf("unlocked_achievement_ids",
                                                                      "opened_card_types",
                                                                      "guidance_mode_distance"))
        private val awardsQuery = UserInfoPropertyQuery(listOf("unlocked_achievement_ids"))
        private val cardsQuery = UserInfoPropertyQuery(listOf("opened_card_types"))
        private val distanceQuery = UserInfoPropertyQuery(listOf("guidance_mode_distance"))

        /**
         * These lookups turn stored strings back into enum constants. A key with no matching
         * constant maps to null and is dropped by mapNotNull in the streams below.
         */
        private val achievementsByName = Achievement.values().associate { it.key to it }
        private val vehicleCardsByName = VehicleCardType.values().associate { it.label to it }
    }

    /**
     * Each emission of the shared items is wrapped in a new UserInfo. Every derived stream and
     * every add method starts from this one source.
     */
    private val userInfo: Observable<UserInfo> = dataSyncManager.getSharedData(allPropertiesQuery).items
            .observeOn(AndroidSchedulers.mainThread())
            .map { UserInfo(it) }

    private val ourManAward: Property<Boolean> = ourManAwardSettings.ourManAward

    private val obtainedAwards: Observable<List<Achievement>> = userInfo
            .map {
                (it.awards?.awards ?: emptySet<String>())
                        .mapNotNull { achievementsByName[it] }
            }

    private val distance: Observable<Long> = userInfo
            .map {
                // A missing distance property reads as 0, so a user with no synced record starts
                // from zero points and zero distance.
                it.distance?.distance ?: 0L
            }

    private val vehicleCards: Observable<List<VehicleCardType>> = userInfo
            .map { (it.cards?.cards ?: emptySet<String>()).mapNotNull(vehicleCardsByName::get) }

    /**
     * The hour is read once, when the repo is built, not on each subscription. getCurrentHour
     * keeps returning that hour for the object's lifetime.
     */
    private val hourOfDay: Observable<Int> = Calendar.getInstance()
            .get(Calendar.HOUR_OF_DAY)
            .let { Observable.just(it) }

    // Until the OUR_MAN award is obtained, it is the only award left to trigger
    private val awardsLeftToTrigger: Observable<List<Achievement>> = ourManAward.observe()
            .take(1)
            .flatMap { hasAward -> if (hasAward) obtainedAwards.map { availableAchievements - it } else Observable.just(listOf(Achievement.OUR_MAN)) }

    override fun getAchievements(): Observable<List<Achievement>> = obtainedAwards

    /**
     * getPoints and getTravelledDistance expose the same distance stream, so adding points also
     * raises the travelled distance.
     */
    override fun getPoints(): Observable<Long> = distance

    override fun getTravelledDistance(): Observable<Long> = distance

    override fun getVehicleCards(): Observable<List<VehicleCardType>> = vehicleCards

    override fun getCurrentHour(): Observable<Int> = hourOfDay

    override fun addVehicleCard(card: VehicleCardType): Completable {
        val data = dataSyncManager.getSharedData(cardsQuery)
        // first() takes a single snapshot, so one call writes once instead of again on every later
        // sync update. The cards property is created and attached when absent, so that it appears
        // in properties.
        return userInfo.first()
                                     .doOnNext { userInfo ->
                                         val cardName = card.label
                                         val property = userInfo.cards?.let { it } ?: let {
                                             val property = UserInfoPropertyCards(LinkedHashSet())
                                             userInfo.cards = property
                                             property
                                         }
                                         // Example: with label a stored, adding label b leaves a
                                         // and b. All non-null properties of the snapshot, not
                                         // only cards, are then passed to the cards-scoped data.
                                         property.cards.add(cardName)
                                     }.flatMap { data.addAll(it.properties.filterNotNull()).toObservable() }.toCompletable()
    }

    override fun addAchievement(award: Achievement): Completable {
        val data = dataSyncManager.getSharedData(awardsQuery)
        return userInfo.first()
                                     .doOnNext { userInfo ->
                                         val achievementName = award.key
                                         val property = userInfo.awards?.let { it } ?: let {
                                             val property = UserInfoPropertyAwards(LinkedHashSet())
                                             userInfo.awards = property
                                             property
                                         }
                                         property.awards.add(achievementName)
                                         // The local setting is flipped as a side effect of the
                                         // write, so subscriptions to awardsLeftToTrigger made
                                         // afterwards take the obtained-awards branch.
                                         if (award == Achievement.OUR_MAN) {
                                             ourManAward.setValue(true)
                                         }
                                     }.flatMap { data.addAll(it.properties.filterNotNull()).toObservable() }.toCompletable()
    }

    override fun addPoints(points: Long): Completable {
        val data = dataSyncManager.getSharedData(distanceQuery)
        // Example: a stored distance of 100 plus points 25 passes 125 to withDistance, and the
        // result replaces userInfo.distance before the write.
        return userInfo.first()
                                     .doOnNext { userInfo ->
                                         val property = userInfo.distance?.let { it } ?: UserInfoPropertyDistance(0L)
                                                 .apply { userInfo.distance = this }
                                         // A new record is created holding zero and the sum is
                                         // then computed, so a first call stores the value
                                         // from withDistance; the record is attached before this
                                         // line.
                                         userInfo.distance = UserInfoPropertyDistance.withDistance(property, property.distance + points)
                                     }.flatMap { data.addAll(it.properties.filterNotNull()).toObservable() }.toCompletable()
    }

    /**
     * Only the first value of the setting counts. With it set, each emitted obtained list is
     * subtracted from availableAchievements, and a later change of the setting is not followed.
     */
    override fun getAwardsLeftToTrigger(): Observable<List<Achievement>> = awardsLeftToTrigger

    /**
     * Binds DataSyncQuery to UserInfoProperty for a given list of property ids.
     */
    internal class UserInfoPropertyQuery(ids: List<String>) : DataSyncQuery<UserInfoProperty>(ids)
}
