/*
 * Turns award events into unlocked achievements and publishes award lists built from whichever
 * user-info repo is active. An event that carries a vehicle card or a distance is first written to
 * that repo and then goes to the trigger dispatcher. Each achievement the dispatcher emits is sent
 * to analytics, stored in the repo, and either pushed to observers or queued. The settings repo is
 * active from construction, and updateRepoAndAwards swaps in another source and rewires the award
 * list, distance and dispatcher data to it.
 */
package ru.yandex.yandexbus.inhouse.service.award

import android.content.Context
import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager
import ru.yandex.yandexbus.inhouse.account.achievements.Achievement
import ru.yandex.yandexbus.inhouse.account.achievements.Achievement.*
import ru.yandex.yandexbus.inhouse.account.achievements.AchievementsModel
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.service.award.repo.DataSyncRepo
import ru.yandex.yandexbus.inhouse.service.award.repo.SettingsRepo
import ru.yandex.yandexbus.inhouse.service.settings.OurManAwardSettings
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import rx.Completable
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class AwardService(
        context: Context,
        dataSyncManager: DataSyncManager,
        settingsService: SettingsService,
        val userManager: UserManager
) {

    private val awardTriggerDispatcher: AwardTriggerDispatcher
    private val ourManAwardSettings: OurManAwardSettings = settingsService.ourManAwardSettings
    private val subscriptions = CompositeSubscription()
    /**
     * Seeded with every catalogue achievement marked not obtained, so subscribers get a full list
     * before any source emits.
     */
    private val awardsSubject = BehaviorSubject.create(achievements.map { AchievementsModel(it, false) })
    val awards: Observable<List<AchievementsModel>>
    val obtainedAwards: Observable<List<AchievementsModel>>
    private val distanceSubject: BehaviorSubject<Long>
    private val distance: Observable<Long>
    /**
     * Insertion-ordered set, so a repeated achievement is queued only once and the unlocking order
     * is kept.
     */
    private var pendingAchievements = LinkedHashSet<Achievement>()
    private val achievementSubject = PublishSubject.create<Achievement>()
    var userInfoRepo: UserInfoRepo
    internal val dataSyncRepo: DataSyncRepo
    internal val settingsRepo: SettingsRepo

    fun trigger(event: AwardEvent) {
        // Card and distance events are written to the active repo first, and andThen subscribes to
        // dispatch only after that write completes.
        val info = when (event) {
            is VehicleCardAwardEvent -> userInfoRepo.addVehicleCard(event.card)
            is DistanceAwardEvent -> userInfoRepo.addPoints(event.distance)
            else -> Completable.complete()
        }

        // Each achievement the dispatcher emits is handled separately, and errors from either step
        // are dropped by the empty error handler.
        info.andThen(awardTriggerDispatcher.dispatch(event)).subscribe({ awardTriggered(it) }, {})
    }

    private fun awardTriggered(achievement: Achievement) {
        AnalyticsEvents.unlockAchievement(achievement)
        userInfoRepo.addAchievement(achievement).subscribe({}, {})
        // Without observers the achievement is kept until someone subscribes
        if (achievementSubject.hasObservers()) {
            achievementSubject.onNext(achievement)
        } else {
            pendingAchievements.add(achievement)
        }
    }

    // Switches awards and distance over to the given repository
    internal fun <T> updateRepoAndAwards(dataSource: T) where T : UserInfoRepo, T : AwardTriggerDispatcher.DataSource {
        // Drops the previous source's subscriptions so it stops feeding the subjects; clear,
        // unlike unsubscribe, leaves the composite usable for the adds below.
        subscriptions.clear()
        // Only true values pass, so turning the setting on adds OUR_MAN to the new source.
        subscriptions.add(ourManAwardSettings.ourManAward.observe()
                .filter { it!! }
                .flatMapCompletable { dataSource.addAchievement(OUR_MAN) }
                .subscribe({}, { Timber.e(it) }))
        // Example: a source holding [NAVIGATOR] yields NAVIGATOR as obtained, followed by the
        // other 18 catalogue entries as not obtained, in catalogue order.
        subscriptions.add(
                dataSource.achievements
                        .map { it.toList() }
                        .map { achievements ->
                            achievements.map { AchievementsModel(it, true) } +
                                    (Companion.achievements - achievements).map { AchievementsModel(it, false) }
                        }
                        .subscribe { awardsSubject.onNext(it) }
        )
        subscriptions.add(
                dataSource.points.subscribe { distanceSubject.onNext(it) }
        )
        // Assigned after the subscriptions, so later trigger calls write their card, distance and
        // achievement updates to the new source.
        userInfoRepo = dataSource
        awardTriggerDispatcher.extraData = dataSource
    }

    companion object {

        /**
         * The full catalogue of 19 achievements; lists shown to observers are limited to these.
         */
        private val achievements = listOf(
                OUR_MAN,
                NAVIGATOR,
                EARLY_BIRD,
                CITY_OWL,
                SKY_VOICE,
                FIRST_WORD,
                TRANSPORT_MASTER,
                SEARCH_NINJA,
                MOSCOW,
                PETERSBURG,
                KIEV,
                METROPOLITAN_LINE,
                LA_MANSE_TUNNEL,
                BELGIUM_RIVER_TRAM,
                DANIAN_VIADUCT,
                IRONMAN,
                LIKE_GAGARIN,
                TOUR_DE_FRANCE,
                AROUND_THE_WORLD
        )
    }

    init {
        // Distance reads 0 until an active source emits points.
        distanceSubject = BehaviorSubject.create<Long>(0L)
        settingsRepo = SettingsRepo(ourManAwardSettings)
        dataSyncRepo = DataSyncRepo(dataSyncManager, ourManAwardSettings, achievements)
        awardTriggerDispatcher = AwardTriggerDispatcher(context, settingsRepo)
        userInfoRepo = settingsRepo
        // Achievements that a source reports outside the catalogue are filtered out here.
        this.awards = awardsSubject.map { it.filter { achievements.contains(it.achievement) } }
        this.obtainedAwards = awards.map { it.filter { it.isObtained } }
        this.distance = distanceSubject
    }
}
