/*
 * Shows a route's rating row and turns taps on its three buttons into RouteRate values. Listeners
 * are wired once per holder and all push into the delegate's one rateSubject; bind only adjusts
 * button alpha to match the item's rate.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import android.content.Context
import android.view.View
import android.widget.ImageButton

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteRate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

import rx.subjects.PublishSubject

class RateDelegate(context: Context) : SimpleAdapterDelegate<RateItem>(
        context,
        R.layout.route_details_rate,
        RateItem::class.java) {

    /**
     * One stream for every holder; as a PublishSubject it passes each tap only to observers
     * subscribed at that moment.
     */
    val rateSubject: PublishSubject<RouteRate> = PublishSubject.create()

    override fun createHolder(itemView: View): CommonItemViewHolder<RateItem> {
        return RateViewHolder(itemView)
    }

    inner class RateViewHolder(itemView: View) : CommonItemViewHolder<RateItem>(itemView) {

        @BindView(R.id.positive_rate_button) lateinit var positiveRateButton: ImageButton
        @BindView(R.id.negative_rate_button) lateinit var negativeRateButton: ImageButton
        @BindView(R.id.neutral_rate_button) lateinit var neutralRateButton: ImageButton

        private val activeAlpha: Float
        private val inactiveAlpha: Float

        /**
         * The buttons are read here, so their bindings must already be set once the superclass
         * constructor returns, or lateinit access throws.
         */
        init {
            negativeRateButton.setOnClickListener { rateSubject.onNext(RouteRate.NEGATIVE) }
            neutralRateButton.setOnClickListener { rateSubject.onNext(RouteRate.NEUTRAL) }
            positiveRateButton.setOnClickListener { rateSubject.onNext(RouteRate.POSITIVE) }

            activeAlpha = 1F
            inactiveAlpha = 0.4F
        }

        override fun bind(item: RateItem) {
            val rate = item.rate
            // NONE leaves the alphas as they are; NEUTRAL, for example, gives positive 0.4,
            // neutral 1, negative 0.4.
            if (rate != RouteRate.NONE) {
                positiveRateButton.alpha = alphaFor(rate == RouteRate.POSITIVE)
                neutralRateButton.alpha = alphaFor(rate == RouteRate.NEUTRAL)
                negativeRateButton.alpha = alphaFor(rate == RouteRate.NEGATIVE)
            }
        }

        private fun alphaFor(active: Boolean) = if (active) activeAlpha else inactiveAlpha
    }
}
