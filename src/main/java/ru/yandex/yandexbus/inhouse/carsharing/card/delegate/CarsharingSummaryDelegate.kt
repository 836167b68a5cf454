/*
 * Renders the summary row of the carsharing card inside a RecyclerView. The delegate claims only
 * CarsharingSummaryItem rows and builds one view holder type on both creation paths. The holder
 * then fills in the model, the address, a single info line and the photo from the item's CarData
 * each time it is bound.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card.delegate

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.bumptech.glide.Glide

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.carsharing.card.items.CarsharingSummaryItem
import ru.yandex.yandexbus.inhouse.extensions.view.setTextOrGone
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class CarsharingSummaryDelegate : CommonItemAdapterDelegate<CarsharingSummaryItem, CarsharingSummaryDelegate.CarsharingSummaryViewHolder>() {

    override fun matchesItem(item: Item): Boolean {
        return item is CarsharingSummaryItem
    }

    /**
     * Both creation entry points go through newViewHolder, so the typed and the untyped paths
     * build identical holders.
     */
    override fun createViewHolder(parent: ViewGroup): CarsharingSummaryViewHolder {
        return newViewHolder(parent)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return newViewHolder(parent)
    }

    private fun newViewHolder(parent: ViewGroup): CarsharingSummaryViewHolder {
        return CarsharingSummaryViewHolder(parent)
    }

    class CarsharingSummaryViewHolder(parent: ViewGroup) : CommonItemViewHolder<CarsharingSummaryItem>(parent, R.layout.carsharing_card_summary) {

        @BindView(R.id.car_model)
        lateinit var carModelTextView: TextView
        @BindView(R.id.car_address)
        lateinit var carAddressTextView: TextView
        @BindView(R.id.car_info)
        lateinit var carInfoTextView: TextView
        @BindView(R.id.car_photo)
        lateinit var carPhoto: AppCompatImageView
        /**
         * Read once per holder from its itemView and used for plural resource lookups.
         */
        private val context: Context = itemView.context

        override fun bind(item: CarsharingSummaryItem) {
            val summaryItem = item
            val car = summaryItem.carData
            carModelTextView.text = car.modelName

            val details = car.details
            // A null details object or a null address both lead to setTextOrGone receiving null.
            carAddressTextView.setTextOrGone(details?.address)

            // The plate number takes priority over the seat count. If both are null, the text view
            // is not touched and keeps whatever it showed before.
            if (car.plateNumber != null) {
                carInfoTextView.text = car.plateNumber
            } else if (car.seatsCount != null) {
                // The seat count is passed twice, once to choose the plural form and once as its
                // format argument, so 4 seats picks the plural for 4 and inserts 4.
                carInfoTextView.text = ResourcesUtils.formatPlural(context.resources, R.plurals.carsharing_card_seats, car.seatsCount, car.seatsCount)
            }

            val imageUrl = details?.imageUrl
            if (imageUrl != null) {
                Glide.with(carPhoto)
                        .load(imageUrl)
                        .into(carPhoto)
            } else {
                // Clearing the request stops a recycled holder from keeping or finishing the photo
                // loaded for an earlier car.
                Glide.with(carPhoto).clear(carPhoto)
            }
        }
    }
}
