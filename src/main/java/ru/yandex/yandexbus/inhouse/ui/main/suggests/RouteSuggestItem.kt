/*
 * Models the kinds of route suggestions shown in the list. Each kind has two notions of sameness:
 * isSameSuggest says whether two items are the same suggestion, and equals says whether their
 * contents match. The adapter's diff callback uses the first to keep a row in place and the second
 * to decide whether to rebind it. Taxi is mutable and writes its own equals and hashCode. The
 * other kinds rely on data class equality.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import androidx.annotation.DrawableRes

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.geometry.Point
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteTravelInfo
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator

/**
 * suggestType is null for Taxi and comes from the constructor for every other kind.
 */
sealed class RouteSuggestItem(open val suggestType: SuggestType?) : SuggestItem() {

    abstract val title: String?

    open fun isSameSuggest(suggest: RouteSuggestItem) = this == suggest

    /**
     * Its fields are set after construction, so equality and hashCode reflect whatever values they
     * hold at the moment.
     */
    class Taxi : RouteSuggestItem(null) {

        override var title: String? = null
        var price: String? = null
        var operator: TaxiOperator? = null

        private var departure: Point? = null
        private var destination: Point? = null

        /**
         * Ignores departure, price and operator, so a new price keeps the same row and only
         * changes its contents.
         */
        override fun isSameSuggest(suggest: RouteSuggestItem): Boolean {
            return suggest is Taxi &&
                    destination == suggest.destination &&
                    title == suggest.title
        }

        override fun toString(): String {
            return "Taxi(title=$title, departure=$departure, destination=$destination, price=$price, operator=$operator)"
        }

        /**
         * Combines the same five fields that equals compares, so equal taxis hash alike.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = result * 31 + (departure?.hashCode() ?: 0)
            result = result * 31 + (destination?.hashCode() ?: 0)
            result = result * 31 + (price?.hashCode() ?: 0)
            result = result * 31 + (operator?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Taxi &&
                    title == other.title &&
                    departure == other.departure &&
                    destination == other.destination &&
                    price == other.price &&
                    operator == other.operator
        }
    }

    data class Common(
        val icon: Int?,
        override val title: String,
        val departure: Point,
        val destination: Point,
        val routeTravelInfo: RouteTravelInfo?,
        val type: SuggestType
    ) : RouteSuggestItem(type) {

        /**
         * Builds a Common item with no icon and no travel info.
         */
        constructor(
            title: String,
            departure: Point,
            destination: Point,
            type: SuggestType
        ) : this(null, title, departure, destination, null, type)

        /**
         * Ignores departure and routeTravelInfo, so a travel time that arrives later updates the
         * existing row instead of replacing it.
         */
        override fun isSameSuggest(suggest: RouteSuggestItem): Boolean {
            return suggest is Common &&
                    destination == suggest.destination &&
                    icon == suggest.icon &&
                    title == suggest.title
        }
    }

    data class WhereToGo(override val title: String) : RouteSuggestItem(SuggestType.WHERE_TO)

    /**
     * The icon defaults to the saved-place home drawable when none is given.
     */
    data class AddPlace(
        @get:DrawableRes
        val icon: Int = R.drawable.saved_place_home_card_icon_24,
        override val title: String,
        val type: SuggestType
    ) : RouteSuggestItem(type)

    /**
     * Each type carries a string key; SEARCH_HISTORY's key is "search_hist".
     */
    enum class SuggestType(val key: String) {
        WHERE_TO("where_to"),
        HOME("home"),
        WORK("work"),
        HOME_ADD("home_add"),
        WORK_ADD("work_add"),
        SEARCH_HISTORY("search_hist"),
        POI("poi"),
        TAXI("taxi")
    }
}
