/*
 * Shows a mixed list of Items, with one adapter delegate for each kind of suggest. Each delegate's
 * click stream is exposed as a public Observable. The list is diffed in the background, with
 * RouteSuggestDiffItemCallback deciding which rows are the same and which have changed. The diff
 * results drive the rebinds that let the Common row animate its travel time.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import androidx.recyclerview.widget.DiffUtil

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.hannesdorfmann.adapterdelegates3.AsyncListDifferDelegationAdapter

import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.Item

import rx.Observable

class RouteSuggestsAdapter : AsyncListDifferDelegationAdapter<Item>(RouteSuggestDiffItemCallback.instance) {

    /**
     * Each delegate is kept as a field so that its click stream can be published below.
     */
    private val favoritesSuggestDelegate = FavoritesSuggestDelegate()
    private val routeWhereToGoSuggestDelegate = RouteWhereToGoSuggestDelegate()
    private val addPlaceSuggestDelegate = RouteAddPlaceSuggestDelegate()
    private val commonSuggestDelegate = RouteCommonSuggestDelegate()
    private val taxiSuggestDelegate = RouteTaxiSuggestDelegate()

    /**
     * Each stream emits the item of the row that was clicked, as reported by its delegate.
     */
    val favoritesClicks: Observable<FavoritesSuggestItem> = favoritesSuggestDelegate.items
    val whereToGoClicks: Observable<RouteSuggestItem.WhereToGo> = routeWhereToGoSuggestDelegate.items
    val addPlaceClicks: Observable<RouteSuggestItem.AddPlace> = addPlaceSuggestDelegate.items
    val commonClicks: Observable<RouteSuggestItem.Common> = commonSuggestDelegate.items
    val taxiClicks: Observable<RouteSuggestItem.Taxi> = taxiSuggestDelegate.items

    init {
        // Registration order sets the view types, and when more than one delegate claims an item,
        // the earlier one wins.
        delegatesManager
                .addDelegate(favoritesSuggestDelegate.forItemList())
                .addDelegate(routeWhereToGoSuggestDelegate.forItemList())
                .addDelegate(addPlaceSuggestDelegate.forItemList())
                .addDelegate(commonSuggestDelegate.forItemList())
                .addDelegate(taxiSuggestDelegate.forItemList())
    }

    /**
     * The delegates read the list only as items, so the differ's list of items stands for theirs.
     */
    @Suppress("UNCHECKED_CAST")
    private fun CommonItemAdapterDelegate<*, *>.forItemList() = this as AdapterDelegate<List<Item>>

    class RouteSuggestDiffItemCallback private constructor() : DiffUtil.ItemCallback<Item>() {

        // Route suggests are matched by isSameSuggest; any other Item, such as a favorites entry,
        // is matched by equality.
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            return when {
                oldItem is RouteSuggestItem && newItem is RouteSuggestItem -> oldItem.isSameSuggest(newItem)
                else -> oldItem == newItem
            }
        }

        // Any field difference, including Common's travel info, triggers a rebind.
        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem

        // For a changed Common item, a non-null payload lets the default item animator reuse the
        // existing holder instead of crossfading in a new one. That holder then rebinds with
        // firstBind false and can animate its width. Every other change returns null.
        override fun getChangePayload(oldItem: Item, newItem: Item): Any? {
            return if (newItem is RouteSuggestItem.Common && oldItem != newItem) false else null
        }

        companion object {
            /**
             * The private constructor means this single instance is the only one, and the adapter
             * uses it.
             */
            val instance = RouteSuggestDiffItemCallback()
        }
    }
}
