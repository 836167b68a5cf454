/*
 * Builds the stop-card legend row, which explains two arrival markers: a real-time indicator drawn
 * by EstimatedArrivalDrawable and a sample periodic-arrival text. The content never depends on the
 * item, so the holder fills it once in init and bind does nothing.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.CustomTypefaceSpan
import ru.yandex.yandexbus.inhouse.extensions.setSpansForPart
import ru.yandex.yandexbus.inhouse.extensions.view.getCompatColor
import ru.yandex.yandexbus.inhouse.ui.main.arrival.EstimatedArrivalDrawable
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class LegendDelegate(private val inflater: LayoutInflater) : CommonItemAdapterDelegate<LegendItem, LegendDelegate.ViewHolder>() {

    override fun matchesItem(item: Item): Boolean {
        return item is LegendItem
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {

        val view = inflater.inflate(R.layout.stop_open_legend_item, parent, false)

        return ViewHolder(view)

    }

    class ViewHolder(itemView: View) : CommonItemViewHolder<LegendItem>(itemView) {

        @BindView(R.id.periodic_arrival_sample)
        lateinit var periodicArrivalSample: TextView
        @BindView(R.id.real_time_data_indicator)
        lateinit var realTimeIndicator: ImageView

        init {
            val context = itemView.context

            val color = context.getCompatColor(R.color.ui_green)
            // The indicator uses the green UI color and takes its radius from the arrival wave
            // thickness dimension, converted to whole pixels.
            val realTimeIndicatorRadius = context.resources
                    .getDimensionPixelSize(R.dimen.arrival_estimation_wave_thickness)
            realTimeIndicator.setImageDrawable(EstimatedArrivalDrawable(color, realTimeIndicatorRadius))

            val periodicArrivalSampleTime = context.getString(R.string.stop_legend_periodic_arrival_sample_time)
            // The sample time is formatted into the sample sentence and then found again inside
            // it, so that only this part gets the medium typeface.
            val periodicArrivalSampleText = context.getString(R.string.stop_legend_periodic_arrival_sample, periodicArrivalSampleTime)

            val periodicArrivalWithTroubleArrowRecognizer = SpannableString(periodicArrivalSampleText)
            val typefaceSpan = CustomTypefaceSpan.createMedium(context)
            periodicArrivalWithTroubleArrowRecognizer.setSpansForPart(periodicArrivalSampleTime, typefaceSpan)

            periodicArrivalSample.text = periodicArrivalWithTroubleArrowRecognizer
        }

        /**
         * Nothing to bind: every LegendItem shows the same content, and init has already set it on
         * this holder.
         */
        override fun bind(item: LegendItem) {}

    }

}
