/*
 * Renders a car-sharing card row with one button that opens the operator's app for a car, and
 * shows a progress indicator while the car's availability is still unknown. The delegate accepts
 * only RentCarItem items. Every view holder it creates shares its single PublishSubject, so a tap
 * in any bound row reaches subscribers of clicks as that car's Deeplink. Because a PublishSubject
 * does not replay, subscribers only get taps made after they subscribe.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card.delegate

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.carsharing.card.items.RentCarItem
import ru.yandex.yandexbus.inhouse.common.Deeplink
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.Observable
import rx.subjects.PublishSubject

class RentCarDelegate : CommonItemAdapterDelegate<RentCarItem, RentCarDelegate.RentCarViewHolder>() {

    private val clicksSubject = PublishSubject.create<Deeplink>()
    /**
     * The subject is exposed with the Observable type, so callers see a stream to subscribe to
     * rather than an onNext to call.
     */
    val clicks: Observable<Deeplink> = clicksSubject

    override fun createViewHolder(group: ViewGroup) = createRentCarViewHolder(group)

    override fun matchesItem(item: Item) = item is RentCarItem

    private fun createRentCarViewHolder(parent: ViewGroup): RentCarViewHolder =
            RentCarViewHolder(parent, clicksSubject)

    class RentCarViewHolder(parent: ViewGroup, private val clicksSubject: PublishSubject<Deeplink>) :
            CommonItemViewHolder<RentCarItem>(parent, R.layout.carsharing_card_rent_car) {

        @BindView(R.id.rent_car)
        lateinit var button: Button
        @BindView(R.id.progress)
        lateinit var progress: View

        private val resources: Resources = itemView.resources

        override fun bind(item: RentCarItem) {
            val rentCarItem = item
            val carData = rentCarItem.carData
            val available = rentCarItem.available
            // available is a nullable Boolean, and comparing it with true keeps the button
            // disabled for both null and false.
            button.isEnabled = available == true
            // Availability not known yet: show progress instead of a label
            progress.setVisible(available == null)
            if (available == null) {
                button.text = ""
            } else if (available) {
                button.text = resources.getString(R.string.carsharing_card_to_app_available,
                        carData.operator.name)
            } else {
                button.setText(R.string.carsharing_card_to_app_not_available)
            }
            // Recycled holders get a new listener on each bind, which captures this item's
            // deeplink. The check repeats the enabled rule, so only an available car emits a
            // click.
            button.setOnClickListener { if (available == true) clicksSubject.onNext(carData.deeplink) }
        }
    }
}
