/*
 * Shows the order button of a taxi route and publishes its clicks. The delegate owns one
 * PublishSubject and passes it to every holder it creates, so clicks from any row reach the same
 * clicks stream. Being a PublishSubject, it gives a subscriber only the clicks made after that
 * subscriber joined.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import android.content.Context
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

class TaxiOrderDelegate(context: Context) : SimpleAdapterDelegate<TaxiOrderItem>(context, R.layout.route_details_item_taxi_order,
                                                                                  TaxiOrderItem::class.java) {

    private val clickSubject = PublishSubject.create<Void?>()
    /**
     * Typed as Observable, so outside code is handed a stream to subscribe to rather than the
     * subject itself.
     */
    val clicks = clickSubject as Observable<Void?>

    override fun createHolder(itemView: View): CommonItemViewHolder<TaxiOrderItem> = TaxiOrderViewHolder(itemView, clickSubject)

    class TaxiOrderViewHolder(itemView: View, private val clicks: PublishSubject<Void?>)
        : CommonItemViewHolder<TaxiOrderItem>(itemView) {

        private val resources = itemView.resources

        @BindView(R.id.button_order)
        lateinit var orderButton: Button

        override fun bind(item: TaxiOrderItem) {
            // An available order gives the order label and an unavailable one gives the download
            // label; both formats take the operator name.
            val textRes = if (item.orderAvailable)
                R.string.route_details_taxi_button_order
            else
                R.string.route_details_taxi_button_download

            val operatorName = resources.getString(TaxiDelegateHelper.getTaxiNameRes(item.route.rideInfo.taxiOperator))
            orderButton.text = resources.getString(textRes, operatorName)
            // Each click is forwarded as a null event, because subscribers only need to know that
            // a click happened.
            orderButton.clicks().subscribe { clicks.onNext(null) }
        }

    }
}
