/*
 * Builds the search suggest list adapter from one delegate per row type and exposes each
 * delegate's events as typed streams for the screen to subscribe to. Most streams pass through
 * throttleFirstShort, but inYMapsBannerCloseClicks does not. suggestsToAdapterItems splits a raw
 * SuggestResult list into vehicle rows and common rows, using isSurfaceTransit to decide which
 * suggestions count as surface transit.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter

import android.content.Context
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.search.SearchHistoryItem
import ru.yandex.yandexbus.inhouse.common.adapter.header.SectionHeaderAdapterDelegate
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceDelegate
import ru.yandex.yandexbus.inhouse.extensions.throttleFirstShort
import ru.yandex.yandexbus.inhouse.search.suggest.SearchVehicleInfo
import ru.yandex.yandexbus.inhouse.search.suggest.SuggestResult
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter
import rx.Observable
import com.yandex.mapkit.search.SuggestItem
import ru.yandex.yandexbus.inhouse.model.VehicleType

internal class SearchSuggestAdapter constructor(context: Context) : CommonItemDelegationAdapter() {
    private val commonItemDelegate: SearchSuggestCommonItemAdapterDelegate = SearchSuggestCommonItemAdapterDelegate()
    private val vehicleItemDelegate: SearchSuggestVehicleItemAdapterDelegate = SearchSuggestVehicleItemAdapterDelegate()
    private val vehicleInfoItemDelegate: SearchVehicleInfoItemAdapterDelegate = SearchVehicleInfoItemAdapterDelegate()
    private val historyItemDelegate: SearchHistoryAdapterDelegate = SearchHistoryAdapterDelegate()
    private val inYMapsBannerDelegate: SearchInYMapsBannerDelegate = SearchInYMapsBannerDelegate()
    private val followInYMapsBannerDelegate: SearchFollowInYMapsBannerDelegate = SearchFollowInYMapsBannerDelegate()

    /**
     * These streams read the delegate fields above. Kotlin runs initializers in declaration order,
     * so a stream moved above its delegate would read null. Common-item emissions are cast to
     * SearchSuggestCommonItem, and the merge makes vehicle suggest taps share one throttle with
     * them.
     */
    val suggestClicks: Observable<SuggestResult> = Observable.merge(
        commonItemDelegate.items.map { (it as SearchSuggestCommonItem).suggest },
        vehicleItemDelegate.suggestClickObservable).throttleFirstShort()

    val suggestTexts: Observable<String> = vehicleItemDelegate.moreVehiclesClickObservable.throttleFirstShort()

    /**
     * Built from the delegate's items stream, while vehicleInfoItemClicks comes from its own
     * vehicleInfoClicks, so the two sources stay apart.
     */
    val vehicleInfoClicks: Observable<SearchVehicleInfo> = vehicleInfoItemDelegate.items
            .map { (it as SearchVehicleInfoItem).vehicleInfo }
            .throttleFirstShort()

    val vehicleInfoItemClicks: Observable<SearchVehicleInfo> = vehicleInfoItemDelegate.vehicleInfoClicks.throttleFirstShort()

    val historyItemClicks: Observable<SearchHistoryItem> = historyItemDelegate.items
            .map { (it as SearchHistoryAdapterItem).historyItem }
            .throttleFirstShort()

    val searchInYMapsBannerClicks: Observable<Unit> = inYMapsBannerDelegate.items.map { Unit }.throttleFirstShort()

    val inYMapsBannerCloseClicks: Observable<Unit> = inYMapsBannerDelegate.closeBannerClicks

    /**
     * Both banner sources are merged before throttling, so the throttle covers the combined stream
     * rather than each source alone.
     */
    val followInYMapsBannerClicks: Observable<Unit> = Observable.merge(
        followInYMapsBannerDelegate.items.map { Unit },
        followInYMapsBannerDelegate.followInYMapsClicks).throttleFirstShort()

    /**
     * Registers the same delegate instances the streams above were built from, plus header and
     * space delegates with no streams exposed here.
     */
    init {
        delegatesManager
                .addDelegate(commonItemDelegate)
                .addDelegate(vehicleItemDelegate)
                .addDelegate(vehicleInfoItemDelegate)
                .addDelegate(historyItemDelegate)
                .addDelegate(SectionHeaderAdapterDelegate(context))
                .addDelegate(SpaceDelegate(context))
                .addDelegate(inYMapsBannerDelegate)
                .addDelegate(followInYMapsBannerDelegate)
    }
}

internal fun suggestsToAdapterItems(suggestModels: List<SuggestResult>): SuggestItems {
    // The key is true only for TRANSIT suggestions whose tags give a surface type. Everything else
    // lands under false. Example: a TRANSIT suggestion whose first known type is UNDERGROUND goes
    // to commonItems.
    val grouped = suggestModels.groupBy { it.type == SuggestItem.Type.TRANSIT && isSurfaceTransit(it.tags) }

    // Surface suggestions are grouped by their first known VehicleType into one
    // SearchSuggestVehicleItem per type, in order of first appearance because groupBy keeps
    // insertion order. A missing group yields an empty list, so empty input returns two empty
    // lists.
    val vehicleItems = grouped[true]?.groupBy {
        val type = VehicleType.tryToFindFirstKnownType(it.tags)
        type
    }
            ?.map { SearchSuggestVehicleItem(it.key, it.value) }
            ?: emptyList()

    val commonItems = grouped[false]?.map { SearchSuggestCommonItem(it) } ?: emptyList()

    return SuggestItems(vehicleItems, commonItems)
}

private fun isSurfaceTransit(suggestTags: List<String>): Boolean {
    // Any type other than UNKNOWN and UNDERGROUND counts as surface, so the vehicle grouping key
    // is never one of those two.
    val type = VehicleType.tryToFindFirstKnownType(suggestTags)
    return type != VehicleType.UNKNOWN && type != VehicleType.UNDERGROUND
}
