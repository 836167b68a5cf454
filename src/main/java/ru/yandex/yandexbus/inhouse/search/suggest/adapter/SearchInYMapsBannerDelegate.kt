/*
 * Renders SearchInYMapsBannerItem rows with the transport_open_follow_in_ymaps_banner layout and
 * reports taps on its close button through closeBannerClicks. The delegate hands each new
 * ViewHolder a lambda that pushes Unit into its private subject, and the holder attaches that
 * lambda to the close button on bind. The item's fields are not read: bind fills the background,
 * icon and text from fixed resources.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.uiContextColor
import ru.yandex.yandexbus.inhouse.extensions.view.uiContextDrawable
import ru.yandex.yandexbus.inhouse.utils.ui.UiUtils
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.Observable
import rx.subjects.PublishSubject

class SearchInYMapsBannerDelegate : CommonItemAdapterDelegate<SearchInYMapsBannerItem, SearchInYMapsBannerDelegate.ViewHolder>() {

    /**
     * Private so outside code cannot push events. As a PublishSubject, it replays no earlier close
     * taps to late subscribers.
     */
    private val closeBannerClicksSubject: PublishSubject<Unit> = PublishSubject.create()

    val closeBannerClicks: Observable<Unit> = closeBannerClicksSubject

    override fun onCreateViewHolder(group: ViewGroup): RecyclerView.ViewHolder =
            createBannerViewHolder(group)

    override fun createViewHolder(group: ViewGroup): ViewHolder =
            createBannerViewHolder(group)

    override fun matchesItem(item: Item): Boolean = item is SearchInYMapsBannerItem

    private fun createBannerViewHolder(parent: ViewGroup) : ViewHolder {
        // The lambda captures this delegate's subject, so every holder created here reports into
        // the same closeBannerClicks stream.
        return ViewHolder(parent) { closeBannerClicksSubject.onNext(Unit) }
    }

    class ViewHolder(parent: ViewGroup, private val closeBannerOnClickListener: () -> Unit) : CommonItemViewHolder<SearchInYMapsBannerItem>(parent, R.layout.transport_open_follow_in_ymaps_banner) {

        @BindView(R.id.ymaps_banner)
        lateinit var bannerView: View

        @BindView(R.id.vehicle_type_image)
        lateinit var vehicleTypeImage: ImageView

        @BindView(R.id.ymaps_banner_text)
        lateinit var yMapsBannerTextView: TextView

        @BindView(R.id.ymaps_banner_close_button)
        lateinit var closeButton: ImageView

        /**
         * Taken from the parent at construction so that bind can resolve drawables and colours
         * through the uiContext extensions.
         */
        private val context: Context = parent.context

        override fun bind(item: SearchInYMapsBannerItem) {
            // The background is tinted with search_in_ymaps_banner_back_color on every bind, so a
            // recycled holder always ends up with this colour.
            bannerView.setBackground(
                UiUtils.tint(context.uiContextDrawable(R.drawable.follow_in_ymaps_banner_background),
                     context.uiContextColor(R.color.search_in_ymaps_banner_back_color))
            )
            vehicleTypeImage.setImageDrawable(
                context.uiContextDrawable(R.drawable.search_in_ymaps_banner)
            )
            yMapsBannerTextView.setText(R.string.search_in_ymaps_banner)
            closeButton.setOnClickListener { closeBannerOnClickListener.invoke() }
        }
    }
}
