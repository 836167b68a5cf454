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

internal class SearchSuggestAdapter constructor(context: Context) : CommonItemDelegationAdapter() {
    private val commonItemDelegate: SearchSuggestCommonItemAdapterDelegate = SearchSuggestCommonItemAdapterDelegate()
    private val vehicleItemDelegate: SearchSuggestVehicleItemAdapterDelegate = SearchSuggestVehicleItemAdapterDelegate()
    private val vehicleInfoItemDelegate: SearchVehicleInfoItemAdapterDelegate = SearchVehicleInfoItemAdapterDelegate()
    private val historyItemDelegate: SearchHistoryAdapterDelegate = SearchHistoryAdapterDelegate()
    private val inYMapsBannerDelegate: SearchInYMapsBannerDelegate = SearchInYMapsBannerDelegate()
    private val followInYMapsBannerDelegate: SearchFollowInYMapsBannerDelegate = SearchFollowInYMapsBannerDelegate()

    /**
     * Common-item taps and vehicle-item suggest taps merge into one stream, then
     * throttleFirstShort keeps only the first tap in a short window to stop double handling.
     */
    val suggestClicks: Observable<SuggestResult> = Observable.merge(
        commonItemDelegate.items.map { (it as SearchSuggestCommonItem).suggest },
        vehicleItemDelegate.suggestClickObservable).throttleFirstShort()

    val suggestTexts: Observable<String> = vehicleItemDelegate.moreVehiclesClickObservable.throttleFirstShort()

    /**
     * Taps on the whole vehicle info row; vehicleInfoItemClicks below carries clicks raised inside
     * the row.
     */
    val vehicleInfoClicks: Observable<SearchVehicleInfo> = vehicleInfoItemDelegate.items
            .map { (it as SearchVehicleInfoItem).vehicleInfo }
            .throttleFirstShort()

    val vehicleInfoItemClicks: Observable<SearchVehicleInfo> = vehicleInfoItemDelegate.vehicleInfoClicks.throttleFirstShort()

    val historyItemClicks: Observable<SearchHistoryItem> = historyItemDelegate.items
            .map { (it as SearchHistoryAdapterItem).historyItem }
            .throttleFirstShort()

    val searchInYMapsBannerClicks: Observable<Unit> = inYMapsBannerDelegate.items.map { Unit }.throttleFirstShort()

    /**
     * Not throttled, unlike the other streams, so every close tap is emitted.
     */
    val inYMapsBannerCloseClicks: Observable<Unit> = inYMapsBannerDelegate.closeBannerClicks

    /**
     * A tap on the row and on its action button both count as one follow click; throttling
     * collapses a tap that triggers both.
     */
    val followInYMapsBannerClicks: Observable<Unit> = Observable.merge(
        followInYMapsBannerDelegate.items.map { Unit },
        followInYMapsBannerDelegate.followInYMapsClicks).throttleFirstShort()

    init {
        // Delegates are tried in registration order; every matchesItem must select a distinct item
        // type.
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
