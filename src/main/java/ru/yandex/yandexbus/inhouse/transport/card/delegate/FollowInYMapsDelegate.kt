/*
 * Supplies an adapter delegate that draws one banner per FollowInYMapsItem, styled by the item's
 * vehicle type, and reports close-button taps as an Rx stream. Each holder gets a lambda that
 * pushes into a subject owned by the delegate, so taps from any bound banner arrive on
 * closeBannerClicks. On bind, three companion lookups turn the vehicle type into a background
 * tint, an image and a text. Tramway, trolleybus and minibus have their own resources, and every
 * other type falls back to the bus set.
 */
package ru.yandex.yandexbus.inhouse.transport.card.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.color
import ru.yandex.yandexbus.inhouse.extensions.view.drawable
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.utils.ui.UiUtils
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

import rx.Observable
import rx.subjects.PublishSubject

class FollowInYMapsDelegate : CommonItemAdapterDelegate<FollowInYMapsItem, FollowInYMapsDelegate.ViewHolder>() {


    /**
     * A PublishSubject gives subscribers only the taps made after they subscribe, and earlier taps
     * are not replayed. The element type is Void, so each emission is null.
     */
    private val closeBannerSubject = PublishSubject.create<Void>()
    /**
     * Exposed as Observable so outside code can listen but cannot emit.
     */
    val closeBannerClicks: Observable<Void> = closeBannerSubject

    override fun matchesItem(item: Item): Boolean {
        return item is FollowInYMapsItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return newViewHolder(parent)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return newViewHolder(parent)
    }

    /**
     * Every holder made here captures the same subject, so all banners share one click stream.
     */
    private fun newViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(parent) { closeBannerSubject.onNext(null) }

    class ViewHolder(parent: ViewGroup, private val closeBannerOnClickListener: () -> Unit)
        : CommonItemViewHolder<FollowInYMapsItem>(parent, R.layout.transport_open_follow_in_ymaps_banner) {

        /**
         * Captured once from the parent and used in bind to resolve drawables and colours.
         */
        private val context = parent.context

        /**
         * These lateinit views must be bound before bind runs, or reading them throws
         * UninitializedPropertyAccessException.
         */
        @BindView(R.id.ymaps_banner_text) lateinit var yMapsBannerTextView: TextView

        @BindView(R.id.vehicle_type_image) lateinit var vehicleTypeImage: ImageView

        @BindView(R.id.ymaps_banner_close_button) lateinit var closeButton: ImageView

        @BindView(R.id.ymaps_banner) lateinit var bannerView: View

        override fun bind(item: FollowInYMapsItem) {
            val typedItem = item as FollowInYMapsItem

            // The background is loaded and tinted again on each bind, so a recycled holder takes
            // the new item's colour. For example, MINIBUS gives the minibus back colour.
            val backgroundDrawable = context.drawable(R.drawable.follow_in_ymaps_banner_background)
            val backgroundColor = context.color(getBackgroundColorRes(typedItem.vehicleType))
            val coloredBackgroundDrawable = UiUtils.tintDrawable(backgroundDrawable, backgroundColor)
            bannerView.background = coloredBackgroundDrawable

            val bannerDrawable = context.drawable(getBannerDrawableRes(typedItem.vehicleType))
            vehicleTypeImage.setImageDrawable(bannerDrawable)

            yMapsBannerTextView.setText(getBannerTextRes(typedItem.vehicleType))

            // setOnClickListener replaces any earlier listener, so rebinding a recycled holder
            // never stacks callbacks.
            closeButton.setOnClickListener { closeBannerOnClickListener() }

        }

        companion object {

            /**
             * The else branch covers BUS and any other type. For example, an unlisted type gets
             * the bus back colour.
             */
            fun getBackgroundColorRes(vehicleType: VehicleType) = when (vehicleType) {
                VehicleType.TRAMWAY -> R.color.follow_in_ymaps_banner_tramway_back_color
                VehicleType.TROLLEYBUS -> R.color.follow_in_ymaps_banner_trolleybus_back_color
                VehicleType.MINIBUS -> R.color.follow_in_ymaps_banner_minibus_back_color
                else -> R.color.follow_in_ymaps_banner_bus_back_color
            }

            fun getBannerDrawableRes(vehicleType: VehicleType) = when (vehicleType) {
                VehicleType.TRAMWAY -> R.drawable.follow_in_ymaps_banner_tramway
                VehicleType.TROLLEYBUS -> R.drawable.follow_in_ymaps_banner_trolleybus
                VehicleType.MINIBUS -> R.drawable.follow_in_ymaps_banner_minibus
                else -> R.drawable.follow_in_ymaps_banner_bus
            }

            fun getBannerTextRes(vehicleType: VehicleType) = when (vehicleType) {
                VehicleType.TRAMWAY -> R.string.transport_card_follow_in_ymaps_tramway
                VehicleType.TROLLEYBUS -> R.string.transport_card_follow_in_ymaps_trolleybus
                VehicleType.MINIBUS -> R.string.transport_card_follow_in_ymaps_minibus
                else -> R.string.transport_card_follow_in_ymaps_bus
            }

        }

    }

}
