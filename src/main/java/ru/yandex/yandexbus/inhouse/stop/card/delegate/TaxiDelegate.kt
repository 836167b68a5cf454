/*
 * Adapter delegate for TaxiItem rows on the stop card. matchesItem picks items by type, and both
 * create methods inflate the same taxi layout. bind shows the operator's icon and name looked up
 * through TaxiDelegateHelper. When a waiting-time estimate exists, it also shows a sentence with
 * the estimate where only the time part is styled; otherwise the estimate line is hidden.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.CustomTypefaceSpan
import ru.yandex.yandexbus.inhouse.extensions.setSpansForPart
import ru.yandex.yandexbus.inhouse.extensions.view.getColorCompat
import ru.yandex.yandexbus.inhouse.stop.card.items.TaxiItem
import ru.yandex.yandexbus.inhouse.ui.main.common.TaxiDelegateHelper
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class TaxiDelegate(private val inflater: LayoutInflater) : CommonItemAdapterDelegate<TaxiItem, TaxiDelegate.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return inflateViewHolder(parent)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return inflateViewHolder(parent)
    }

    /**
     * Selection is by runtime type only, so every TaxiItem is claimed regardless of its ride
     * contents.
     */
    override fun matchesItem(item: Item): Boolean {
        return item is TaxiItem
    }

    private fun inflateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.stop_open_taxi_item, parent, false))
    }

    class ViewHolder(itemView: View) : CommonItemViewHolder<TaxiItem>(itemView) {

        @BindView(R.id.taxi_icon) lateinit var taxiIcon: ImageView
        @BindView(R.id.taxi_name) lateinit var taxiName: TextView
        @BindView(R.id.taxi_estimation) lateinit var taxiEstimation: TextView

        private val context = itemView.context
        /**
         * Both spans are created once per holder and reused on every bind rather than allocated
         * per item.
         */
        private val typefaceSpan = CustomTypefaceSpan.createMedium(context)
        private val greySpan = ForegroundColorSpan(context.getColorCompat(R.color.grey40))

        override fun bind(item: TaxiItem) {
            val ride = item.ride
            val taxiEstimation = ride.waitingTimeEstimate

            // The estimate is formatted into taxi_time_estimation, and that text is embedded into
            // taxi_approximate_arrival. setSpansForPart then applies medium weight and grey color
            // only to the part that matches estimationText.
            if (taxiEstimation != null) {
                val estimationText = context.getString(R.string.taxi_time_estimation, taxiEstimation)
                val fullEstimationText = context.getString(R.string.taxi_approximate_arrival, estimationText)
                val spannableString = SpannableString(fullEstimationText).apply {
                    setSpansForPart(this, estimationText, typefaceSpan, greySpan)
                }
                this.taxiEstimation.text = spannableString
            }
            // Visibility is set on every bind. With a null estimate the old text is not cleared
            // but hidden, so a recycled row never shows a stale estimate.
            this.taxiEstimation.setVisible(taxiEstimation != null)

            val operator = ride.taxiOperator
            // Both the icon and the name resources are chosen from the ride's taxi operator.
            this.taxiIcon.setImageResource(TaxiDelegateHelper.getTaxiIconRes(operator))
            this.taxiName.setText(TaxiDelegateHelper.getTaxiNameRes(operator))

        }
    }
}
