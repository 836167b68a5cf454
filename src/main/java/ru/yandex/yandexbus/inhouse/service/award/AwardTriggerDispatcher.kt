/*
 * Turns award events into a stream of achievements that should be granted now. dispatch routes
 * each event subtype to a handler. Every award a handler emits passes through filterTriggerable,
 * which reads one snapshot of the awards still left and emits the award only if it is among them.
 * Handlers with extra conditions (hour, travelled distance, vehicle cards, search text) each read
 * one value from extraData with take(1). extraData is a var, so the source can be replaced between
 * dispatches.
 */
package ru.yandex.yandexbus.inhouse.service.award

import android.content.Context
import android.text.TextUtils
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.account.achievements.Achievement
import rx.Observable
import java.util.regex.Pattern

internal class AwardTriggerDispatcher(private val context: Context, var extraData: DataSource) {

    private companion object {

        private val commaPattern = Pattern.compile(",")

        /**
         * Thresholds in ascending order. Every pair at or below the travelled distance is checked,
         * so one call can emit several awards. For example, 70000 passes the first three pairs.
         */
        private val distanceAwards = listOf(
                6000L to Achievement.METROPOLITAN_LINE,
                51000L to Achievement.LA_MANSE_TUNNEL,
                67000L to Achievement.BELGIUM_RIVER_TRAM,
                164800L to Achievement.DANIAN_VIADUCT,
                226300L to Achievement.IRONMAN,
                327000L to Achievement.LIKE_GAGARIN,
                5745000L to Achievement.TOUR_DE_FRANCE,
                40075000L to Achievement.AROUND_THE_WORLD
        )

    }


    /**
     * Each stream is read with take(1), so only its first value counts. A stream that never emits
     * leaves the result without items and without completion.
     */
    internal interface DataSource {
        fun getAwardsLeftToTrigger(): Observable<List<Achievement>>
        fun getVehicleCards(): Observable<List<VehicleCardType>>
        fun getTravelledDistance(): Observable<Long>
        fun getCurrentHour(): Observable<Int>
    }


    /**
     * Handlers for DistanceAwardEvent and VehicleCardAwardEvent ignore the event's fields and read
     * current data instead. Any other subtype yields an empty stream.
     */
    fun dispatch(event: AwardEvent): Observable<Achievement> = when (event) {
        is ActionAwardEvent -> processActionAward(event)
        is DistanceAwardEvent -> processDistanceAward()
        is VehicleCardAwardEvent -> processVehicleAward()
        is LocationAwardEvent -> processLocationAward(event)
        is SearchAwardEvent -> processSearchAward(event)
        else -> Observable.empty()


    }


    private fun processActionAward(event: ActionAwardEvent) = when (event.action) {
        // concat subscribes to each check only after the previous one completes. Each check reads
        // its own snapshot of the awards left.
        ActionAwardEvent.Action.USER_LOGIN -> Observable.concat(
                filterTriggerable(Achievement.OUR_MAN),
                processTimeAward(Achievement.CITY_OWL),
                processTimeAward(Achievement.EARLY_BIRD)
        )
        ActionAwardEvent.Action.PROFILE_OPEN -> filterTriggerable(Achievement.OUR_MAN)
        ActionAwardEvent.Action.APP_OPEN -> Observable.concat(
                filterTriggerable(Achievement.OUR_MAN),
                processTimeAward(Achievement.CITY_OWL),
                processTimeAward(Achievement.EARLY_BIRD),
                processDistanceAward()
        )
        ActionAwardEvent.Action.ROUTE_BUILT -> filterTriggerable(Achievement.NAVIGATOR)
        ActionAwardEvent.Action.CHAT_CREATED -> filterTriggerable(Achievement.FIRST_WORD)
        ActionAwardEvent.Action.ALARM_COMPLETED -> filterTriggerable(Achievement.SKY_VOICE)
        else -> Observable.empty<Achievement>()
    }

    private fun processVehicleAward(): Observable<Achievement> {
        return filterTriggerable(Achievement.TRANSPORT_MASTER)
                .flatMap { triggerable ->
                    extraData.getVehicleCards().take(1).flatMap { vehicleCards ->
                        if ((VehicleCardType.values().asIterable() - vehicleCards).isEmpty()) Observable.just(triggerable)
                        else Observable.empty()
                    }
                }
    }

    private fun processTimeAward(triggerable: Achievement): Observable<Achievement> {
        return filterTriggerable(triggerable)
                .flatMap {
                    extraData.getCurrentHour().take(1).flatMap { hour ->
                        when (triggerable) {
                            Achievement.CITY_OWL -> {
                                // Matches hours 0 and 1 inclusive, as returned by getCurrentHour.
                                if (hour in 0..1) Observable.just(triggerable)
                                else Observable.empty()
                            }
                            Achievement.EARLY_BIRD -> {
                                if (hour in 4..5) Observable.just(triggerable)
                                else Observable.empty()
                            }
                            else -> throw IllegalArgumentException("Award ${triggerable.name} is not time-based")
                        }
                    }
                }
    }

    private fun processDistanceAward(): Observable<Achievement> {
        return extraData.getTravelledDistance().take(1).flatMap { distance ->
            Observable.from(distanceAwards).flatMap { pair ->
                if (distance - pair.first >= 0) filterTriggerable(pair.second)
                else Observable.empty()
            }
        }
    }

    private fun processLocationAward(event: LocationAwardEvent): Observable<Achievement> {
        return when (event.type) {
            6 -> filterTriggerable(Achievement.MOSCOW)
            19 -> filterTriggerable(Achievement.PETERSBURG)
            94 -> filterTriggerable(Achievement.KIEV)
            else -> Observable.empty()
        }
    }

    private fun processSearchAward(event: SearchAwardEvent): Observable<Achievement> {
        // The resource is a comma-separated list. Each entry and the search text are trimmed and
        // compared ignoring case, so " Foo " matches "foo".
        val achievements = TextUtils.split(context.getString(R.string.awards_search_text), commaPattern)
        return filterTriggerable(Achievement.SEARCH_NINJA).filter {
            achievements.any { it.trim().equals(event.searchText.trim(), true) }
        }
    }


    private fun filterTriggerable(triggerable: Achievement): Observable<Achievement> {
        // Emits nothing if the achievement is no longer in the remaining list, for example after
        // it has already been granted.
        return extraData.getAwardsLeftToTrigger().take(1).flatMap { awards ->
            if (awards.contains(triggerable)) Observable.just(triggerable)
            else Observable.empty()
        }
    }

}
