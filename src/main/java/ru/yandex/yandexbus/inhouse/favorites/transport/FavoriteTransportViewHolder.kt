/*
 * Shows one favorite transport card: route title, vehicle icon, and the first and last essential
 * stop names of the line's first thread, read from the item's lineInfo Single. The subscription
 * lives in a SerialSubscription, so rebinding replaces the previous one. Detaching unsubscribes
 * it, and reattaching subscribes again for the last bound item. The overflow menu is built on the
 * first tap, and its only entry calls deleteClicksListener, which the owner assigns.
 */
package ru.yandex.yandexbus.inhouse.favorites.transport

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import butterknife.BindView
import butterknife.ButterKnife
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import rx.subscriptions.SerialSubscription
import timber.log.Timber

internal class FavoriteTransportViewHolder(parent: ViewGroup) :
        CommonItemViewHolder<FavoriteTransportItem>(parent, R.layout.favorite_transport_list_item_card) {

    /**
     * set() unsubscribes the previous subscription, so a recycled holder stops receiving the stop
     * names of its earlier item.
     */
    private val lineInfoSubscription = SerialSubscription()

    @BindView(R.id.vehicle_type_icon)
    lateinit var vehicleTypeIcon: ImageView

    @BindView(R.id.route_name)
    lateinit var routeName: TextView

    @BindView(R.id.departure_address)
    lateinit var departure: TextView

    @BindView(R.id.destination_address)
    lateinit var destination: TextView

    @BindView(R.id.menu_image)
    lateinit var menuImage: ImageView

    private lateinit var popupMenu: PopupMenu

    var deleteClicksListener: () -> Unit = {}

    private var item: FavoriteTransportItem? = null

    init {
        ButterKnife.bind(this, itemView)
        menuImage.setOnClickListener {
            // Built once per holder and reused on later taps.
            if(!::popupMenu.isInitialized) {
                popupMenu = PopupMenu(itemView.context, menuImage, Gravity.RIGHT or Gravity.TOP)
                popupMenu.menu
                        .add(R.string.favorite_transport_delete_button)
                        .setOnMenuItemClickListener {
                            // The popup closes before the listener runs, so the listener sees it
                            // already dismissed.
                            popupMenu.dismiss()
                            deleteClicksListener()
                            true
                        }
            }
            popupMenu.show()
        }
    }

    override fun bind(o: FavoriteTransportItem) {
        val item = o as FavoriteTransportItem
        this.item = item
        routeName.text = item.transportInfo.transport.title

        val vehicleType = VehicleType.fromRaw(item.transportInfo.transport.type.apiName)
        // Unknown types hide the icon instead of leaving a recycled holder's previous icon
        // visible.
        if (vehicleType === VehicleType.UNKNOWN) {
            vehicleTypeIcon.visibility = View.GONE
        } else {
            DrawableUtil.applyVehicleTypeIcon(vehicleTypeIcon, vehicleType)
            vehicleTypeIcon.visibility = View.VISIBLE
        }

        watchLineInfo(item);
    }

    private fun watchLineInfo(item: FavoriteTransportItem) {
        lineInfoSubscription.set(item.transportInfo.lineInfo.subscribe({
            lineInfo ->
            val thread = lineInfo.threads.firstOrNull()?.thread
            // With no threads the stop texts are left as they were; errors are only logged.
            if (thread != null) {
                departure.text = thread.essentialStops.firstOrNull()?.name
                destination.text = thread.essentialStops.lastOrNull()?.name
            }
        }, { err -> Timber.i(err, "Error while requesting line info data") }))
    }

    override fun onAttached() {
        // Subscribes again to the same Single; nothing happens if bind was never called.
        item?.let(::watchLineInfo)
    }

    override fun onDetached() {
        // Only the inner subscription is cancelled, so a later set() still works.
        lineInfoSubscription.get()?.unsubscribe()
    }
}
