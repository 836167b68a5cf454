/*
 * Adapter delegate that shows a GoItem as a distance label and a go button, and exposes button
 * presses as a stream. Clicks from every view holder this delegate creates feed one
 * PublishSubject, so subscribers cannot tell rows apart. Binding picks the button label and
 * distance unit from the item's distance and throws for distances of 100 km or more.
 */
package ru.yandex.yandexbus.inhouse.common.cards.delegate

import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import butterknife.BindView

import java.util.Locale

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.cards.item.GoItem
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

import rx.Observable
import rx.subjects.PublishSubject

class GoDelegate : CommonItemAdapterDelegate<GoItem, GoDelegate.GoViewHolder>() {

    /**
     * A PublishSubject delivers only to current subscribers, so presses made before subscribing
     * are lost.
     */
    private val goButtonClicksSubject = PublishSubject.create<Void>()

    /**
     * Typed as Observable so callers can read clicks but not push them.
     */
    val goButtonClicks: Observable<Void> = goButtonClicksSubject

    override fun matchesItem(item: Item) = item is GoItem

    override fun createViewHolder(parent: ViewGroup): GoViewHolder {
        return GoViewHolder(parent).apply {
            // The listener is attached once per holder at creation, not on each bind.
            goButton.setOnClickListener { _ ->
                goButtonClicksSubject.onNext(null)
            }
        }
    }

    class GoViewHolder(parent: ViewGroup) : CommonItemViewHolder<GoItem>(parent, R.layout.common_card_items_go) {

        @BindView(R.id.distance_text_view)
        lateinit var distanceTextView: TextView
        @BindView(R.id.go_btn)
        lateinit var goButton: Button

        override fun bind(it: GoItem) {
            val resources = itemView.resources
            it as GoItem

            val distance = it.distance
            val textRes = when {
                // Example: 1500 m gives the pedestrian label, 15000 m the mass-transit one.
                distance < 2_000.0 -> R.string.velobike_card_go_pedestrian
                distance < 100_000.0 -> R.string.velobike_card_go_masstransit
                else -> throw IllegalArgumentException("Can't show  ${GoViewHolder::class.java} with distance = $distance")
            }
            goButton.setText(textRes)


            // Whole metres below 2 km, tenths of a kilometre up to 100 km
            val distanceStr = when {
                // A negative distance passes the label check above but throws here. Example: 1500
                // prints as "1500" metres; 15340 prints as "15.3" kilometres, using the default
                // locale's decimal separator.
                distance < 2_000.0 && distance >= 0.0 ->
                    String.format(Locale.getDefault(), "%.0f", distance) + " " +
                            resources.getString(R.string.units_metres_short)
                distance < 100_000.0 && distance >= 0.0 ->
                    String.format(Locale.getDefault(), "%.1f", distance / 1000.0) + " " +
                            resources.getString(R.string.units_kilometres_short)
                else -> throw IllegalArgumentException("Can't show  ${GoViewHolder::class.java} with distance = $distance")
            }

            // The title resource receives the distance string, with a trailing space, as its
            // format argument.
            distanceTextView.text = resources.getString(it.titleResId, "$distanceStr ")

            goButton.isEnabled = it.enabled
        }

    }

}
