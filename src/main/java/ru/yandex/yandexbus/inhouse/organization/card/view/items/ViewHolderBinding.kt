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
        // Views are looked up once, when the binding is built. An id missing from the layout
        // leaves its field null rather than failing here.
        target.title = view.findViewById(R.id.name)
        target.categories = view.findViewById(R.id.categories)
        target.rating = view.findViewById(R.id.rating)
        target.adBlock = view.findViewById(R.id.ad_block)
        target.geoProductAdBadge = view.findViewById(R.id.geo_product_ad_badge)
        target.adText = view.findViewById(R.id.ad_text)
        target.openPromoDetails = view.findViewById(R.id.open_promo_details)
        target.workingStatus = view.findViewById(R.id.working_status)
        target.distance = view.findViewById(R.id.distance)
        target.ymapsBanner = view.findViewById(R.id.follow_in_ymaps_banner)
        target.ymapsBanneTitle = view.findViewById(R.id.ymaps_banner_title)
        target.ymapsBanneDesc = view.findViewById(R.id.ymaps_banner_desc)
    }

    override fun unbind() {
        // Calling unbind twice throws. The target is cleared before the fields, so any later call
        // hits this check.
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        // Dropping every view reference means the holder no longer keeps the bound views
        // reachable.
        target.title = null
        target.categories = null
        target.rating = null
        target.adBlock = null
        target.geoProductAdBadge = null
        target.adText = null
        target.openPromoDetails = null
        target.workingStatus = null
        target.distance = null
        target.ymapsBanner = null
        target.ymapsBanneTitle = null
        target.ymapsBanneDesc = null
    }
}
