/*
 * Configures the delegation adapter for the search list with one delegate per row type, including
 * loading, empty and spacing rows. It exposes result clicks as a stream of geo models: items
 * clicked in the result delegate are mapped to their GeoModel.
 */
package ru.yandex.yandexbus.inhouse.search.list.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceDelegate
import ru.yandex.yandexbus.inhouse.common.cards.delegate.EmptyDelegate
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.velobike.card.delegates.LoadingDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter
import rx.Observable

class SearchListAdapter(context: Context) : CommonItemDelegationAdapter() {

    private val itemDelegate = SearchResultItemDelegate()

    val searchItemClicks: Observable<GeoModel>

    init {
        val inflater = LayoutInflater.from(context)
        delegatesManager
                .addDelegate(itemDelegate)
                .addDelegate(SearchResultCardHeaderDelegate())
                .addDelegate(LoadingDelegate(inflater))
                .addDelegate(SearchNoResultDelegate(context))
                .addDelegate(EmptyDelegate(inflater))
                .addDelegate(SpaceDelegate(context))

        searchItemClicks = itemDelegate.items.map { i: SearchResultItem -> i.geoModel }
    }

    /**
     * Returning true lets RecyclerView recycle a holder even when its view still has transient
     * state, such as a running alpha animation on the header handle.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true
}
