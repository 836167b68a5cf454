/*
 * Adapter delegate that claims ad items and gives each a view holder inflated from the configured
 * layout. On its first bind, the holder asks the item's factory for an advertiser over its ads
 * container and loads an ad for the delegate's placement. It then keeps that advertiser, so later
 * binds do nothing.
 */
package ru.yandex.yandexbus.inhouse.ads.common

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.ads.AdPlacement
import ru.yandex.yandexbus.inhouse.ads.BannerAdvertiser
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class AdsDelegate(
        private val adPlacement: AdPlacement,
        private val layoutId: Int
) : CommonItemAdapterDelegate<AdItem, AdsDelegate.ViewHolder>() {

    /**
     * Both creation entry points go through newViewHolder, so either one yields a holder with the
     * same placement and layout.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return newViewHolder(parent)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return newViewHolder(parent)
    }

    override fun matchesItem(item: Item): Boolean {
        return item is AdItem
    }

    private fun newViewHolder(parent: ViewGroup) = ViewHolder(parent, adPlacement, layoutId)

    class ViewHolder(
            parent: ViewGroup,
            private val adPlacement: AdPlacement,
            layoutId: Int
    ) : CommonItemViewHolder<AdItem>(parent, layoutId) {

        // Filled from R.id.ads_container by the binding class and set back to null when it
        // unbinds.
        @JvmField
        @BindView(R.id.ads_container)
        var adsContainer: FrameLayout? = null

        private var advertiser: BannerAdvertiser? = null

        override fun bind(item: AdItem) {
            item as AdItem

            // Once an advertiser exists, every later bind returns here, even for a different item,
            // so at most one ad is loaded per holder.
            if (advertiser != null) return

            val advertiserFactory = item.advertiserFactory
            // Throws if the container was never bound or was cleared by unbind.
            val adsContainer = adsContainer
                    ?: throw UninitializedPropertyAccessException("lateinit property adsContainer has not been initialized")
            val advertiser = advertiserFactory.createAdvertiser(adsContainer)
            // The factory may return null; then no ad loads, the field stays null, and the next
            // bind tries again.
            advertiser?.loadAd(adPlacement)
            this.advertiser = advertiser
        }

    }
}
