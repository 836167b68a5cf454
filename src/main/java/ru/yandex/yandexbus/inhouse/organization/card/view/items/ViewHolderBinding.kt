package ru.yandex.yandexbus.inhouse.organization.card.view.items

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.Unbinder

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.organization.card.view.RatingView

// ButterKnife finds this binding by the name "<target binary name>_ViewBinding"
class `OrganizationCardSummaryDelegate$ViewHolder_ViewBinding`(target: OrganizationCardSummaryDelegate.ViewHolder, view: View) : Unbinder {

    /**
     * Nullable so that unbind can tell a second call from the first.
     */
    private var target: OrganizationCardSummaryDelegate.ViewHolder? = target

    init {
        // Views are looked up once, when the binding is built; the lateinit fields can't hold null,
        // so an id missing from the layout fails here.
        target.title = view.requireViewById(R.id.name)
        target.categories = view.requireViewById(R.id.categories)
        target.rating = view.requireViewById(R.id.rating)
        target.adBlock = view.requireViewById(R.id.ad_block)
        target.geoProductAdBadge = view.requireViewById(R.id.geo_product_ad_badge)
        target.adText = view.requireViewById(R.id.ad_text)
        target.openPromoDetails = view.requireViewById(R.id.open_promo_details)
        target.workingStatus = view.requireViewById(R.id.working_status)
        target.distance = view.requireViewById(R.id.distance)
        target.ymapsBanner = view.requireViewById(R.id.follow_in_ymaps_banner)
        target.ymapsBanneTitle = view.requireViewById(R.id.ymaps_banner_title)
        target.ymapsBanneDesc = view.requireViewById(R.id.ymaps_banner_desc)
    }

    override fun unbind() {
        // Calling unbind twice throws. The target is cleared before the fields, so any later call
        // hits this check.
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
