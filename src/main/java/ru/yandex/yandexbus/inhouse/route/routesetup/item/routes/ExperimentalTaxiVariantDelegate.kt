/*
 * Adapter delegate for experimental taxi route rows. One PublishSubject is handed to every holder
 * it creates, so a request tap in any row is emitted on requestClicks as that row's route.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes

import android.content.Context
import android.view.View
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import rx.Observable
import rx.subjects.PublishSubject

class ExperimentalTaxiVariantDelegate(context: Context) : SimpleAdapterDelegate<ExperimentalTaxiVariantItem>(context,
        R.layout.route_snippet_taxi_experimental, ExperimentalTaxiVariantItem::class.java) {
    /**
     * A PublishSubject does not replay, so taps made before anyone subscribes are dropped.
     */
    private val requestClicksSubject = PublishSubject.create<TaxiRouteModel>()

    val requestClicks: Observable<TaxiRouteModel> = requestClicksSubject

    override fun createHolder(itemView: View): CommonItemViewHolder<ExperimentalTaxiVariantItem> =
            ExperimentalTaxiVariantViewHolder(itemView, requestClicksSubject)
}
