/*
 * Wraps one inflated pager page. Its root view is used as a SlidingRecyclerView that lists route
 * cards through its own RouteDetailsCardAdapter and is decorated with a white background and an
 * edge margin.
 */
package ru.yandex.yandexbus.inhouse.route.card.pager

import android.support.v7.widget.RecyclerView
import android.view.View
import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.getColorCompat
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.RouteDetailsCardAdapter
import ru.yandex.yandexbus.inhouse.view.BackgroundDecoration

class PagerViewHolder(itemView: View, appearanceProvider: ArrivalViewAppearanceProvider) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * The layout's root must be a SlidingRecyclerView, or this cast throws when the holder is
     * created.
     */
    val recyclerView = itemView as SlidingRecyclerView
    val cardAdapter = RouteDetailsCardAdapter(itemView.context, appearanceProvider)

    init {
        recyclerView.adapter = cardAdapter
        recyclerView.addItemDecoration(
            BackgroundDecoration(
                itemView.context.getColorCompat(R.color.white100),
                itemView.resources.getDimensionPixelSize(R.dimen.edge_margin)
            )
        )
    }

}
