/*
 * Binds one promo code row. ButterKnife fills the view fields, a PromoCodeBannerView built on four
 * of them draws the partner part, and bind writes the title, the expiration text and the new-item
 * badge. The titleOnTop flag is fixed for each holder and is passed on to PromoCodeItemLayout.
 */
package ru.yandex.yandexbus.inhouse.promocode.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.promocode.State
import ru.yandex.yandexbus.inhouse.promocode.banner.PromoCodeBannerView
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class PromoCodeViewHolder(itemView: View, titleOnTop: Boolean) : CommonItemViewHolder<PromoCodeInfoAdapterItem>(itemView) {

    @BindView(R.id.title)
    internal lateinit var title: TextView

    @BindView(R.id.logo)
    internal lateinit var logo: ImageView

    @BindView(R.id.banner)
    internal lateinit var banner: ImageView

    @BindView(R.id.gradient)
    internal lateinit var gradient: View

    @BindView(R.id.partner_name)
    internal lateinit var partnerName: TextView

    @BindView(R.id.expiration_info)
    internal lateinit var expirationInfo: TextView

    @BindView(R.id.badge)
    internal lateinit var badge: View

    @BindView(R.id.promocode_item_layout)
    internal lateinit var itemLayout: PromoCodeItemLayout

    private val bannerView: PromoCodeBannerView

    init {
        // This must run first, because the fields are lateinit and reading logo or banner before
        // binding throws UninitializedPropertyAccessException.
        ButterKnife.bind(this, itemView)

        bannerView = PromoCodeBannerView(logo, banner, partnerName, gradient)

        // It is set once at construction, so every item this holder shows keeps the same
        // arrangement.
        itemLayout.titleOnTop = titleOnTop

        val resources = itemView.context.resources

        // A title on top gets extra horizontal margins
        if (titleOnTop) {
            // The title's existing layout params are changed in place. The cast throws unless the
            // title's params are MarginLayoutParams.
            val titleLayoutParams = itemLayout.findViewById<View>(R.id.title)!!.layoutParams as ViewGroup.MarginLayoutParams
            val promoCodeMargin = resources.getDimensionPixelSize(R.dimen.temp_experimental_promo_margin)
            titleLayoutParams.leftMargin = promoCodeMargin
            titleLayoutParams.rightMargin = promoCodeMargin
        }
    }

    override fun bind(item: PromoCodeInfoAdapterItem) {
        val promoCodeItem = item
        val promoCodeInfo = promoCodeItem.promoCodeInfo
        val promoCode = promoCodeInfo.promoCode

        title.text = promoCode.title
        expirationInfo.text = promoCode.expirationInfo
        // The badge is set in both cases, so a reused holder never keeps the previous item's
        // badge. The check compares by identity with State.NEW.
        badge.visibility = if (promoCodeInfo.state === State.NEW) View.VISIBLE else View.GONE

        bannerView.bind(promoCode)
    }
}
