/*
 * Shows the taxi order button row of a route card and sends its taps into one shared stream. The
 * delegate owns one PublishSubject and exposes it as the clicks observable. Each
 * TaxiOrderViewHolder receives that subject and labels its button with an order or download text
 * that names the operator. When the button is tapped, the holder emits null into the subject.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.Button
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.extensions.view.clicks
import ru.yandex.yandexbus.inhouse.ui.main.common.TaxiDelegateHelper
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import rx.Observable
import rx.subjects.PublishSubject

class TaxiOrderDelegate(context: Context) : SimpleAdapterDelegate<TaxiOrderItem>(context, R.layout.route_details_item_taxi_order, TaxiOrderItem::class.java) {

    private val clickSubject: PublishSubject<Void?>
    /**
     * Callers subscribe here; since a PublishSubject backs it, a subscriber sees only taps made
     * after it subscribed.
     */
    val clicks: Observable<Void?>

    init {
        clickSubject = PublishSubject.create()
        clicks = clickSubject
    }

    override fun createViewHolder(itemView: View): CommonItemViewHolder {
        return TaxiOrderViewHolder(itemView, clickSubject)
    }

    class TaxiOrderViewHolder(itemView: View, private val clicks: PublishSubject<Void?>) : CommonItemViewHolder(itemView) {
        private val resources: Resources
        @BindView(R.id.button_order)
        lateinit var orderButton: Button

        init {
            resources = itemView.resources
        }

        override fun bind(o: Any) {
            val item = o as TaxiOrderItem
            // canOrder picks between the order wording and the download wording, and both take the
            // operator name as their argument.
            val stringResId = if (item.canOrder)
                R.string.route_details_taxi_button_order
            else
                R.string.route_details_taxi_button_download
            val operatorName = resources.getString(TaxiDelegateHelper.getNameRes(item.route.rideInfo.operator))
            orderButton.text = resources.getString(stringResId, operatorName)
            clicks(orderButton).subscribe { clicks.onNext(null) }
        }
    }
}
