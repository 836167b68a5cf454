/*
 * Binds one vehicle-route search result into its row. The constructor inflates the layout through
 * the base holder and injects the four views with ButterKnife. Each bind call then copies the
 * route name, the departure and destination addresses and the favorite flag from the item's
 * vehicle info into those views.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.search.suggest.SearchVehicleInfo
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

internal class SearchVehicleInfoViewHolder(parent: ViewGroup) :
        CommonItemViewHolder<SearchVehicleInfoItem>(parent, R.layout.search_result_vehicle_route) {

    /**
     * Holds the vehicle info from the last bind; reading it before the first bind throws, since it
     * is lateinit.
     */
    lateinit var vehicleInfo: SearchVehicleInfo

    @BindView(R.id.bookmark_checkbox) lateinit var bookmarkCheckBox: CheckBox
    @BindView(R.id.route_name) lateinit var routeName: TextView
    @BindView(R.id.departure) lateinit var departure: TextView
    @BindView(R.id.destination) lateinit var destination: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(item: SearchVehicleInfoItem) {
        item as SearchVehicleInfoItem

        vehicleInfo = item.vehicleInfo

        routeName.text = vehicleInfo.formattedName
        departure.text = vehicleInfo.departureAddress
        destination.text = vehicleInfo.destinationAddress
        bookmarkCheckBox.isChecked = vehicleInfo.transportModel.isFavorite
        // Set to enabled on every bind, so a recycled row never keeps a disabled checkbox from an
        // earlier use.
        bookmarkCheckBox.isEnabled = true
    }
}
