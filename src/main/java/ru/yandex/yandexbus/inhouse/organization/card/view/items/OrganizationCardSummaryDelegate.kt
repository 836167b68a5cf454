/*
 * Builds and binds the organization summary row in a card list, covering title with badge,
 * categories, rating, an ad or promo block, an opening-status line, distance and a banner. Clicks
 * leave through two subjects owned by the delegate and exposed as plain Observables. Each
 * ViewHolder gets the promo subject at construction and pushes the bound OrganizationInfo into it
 * when its ad block is tapped. The banner listener is attached by the delegate in bindItem
 * instead, after the superclass bind call, and emits only Unit.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view.items

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.cards.placecard.FormatUtils
import ru.yandex.yandexbus.inhouse.extensions.CustomTypefaceSpan
import ru.yandex.yandexbus.inhouse.extensions.isNotNullOrBlank
import ru.yandex.yandexbus.inhouse.extensions.setSpansForPart
import ru.yandex.yandexbus.inhouse.extensions.view.colorOf
import ru.yandex.yandexbus.inhouse.extensions.view.dimenPixels
import ru.yandex.yandexbus.inhouse.extensions.view.drawableOf
import ru.yandex.yandexbus.inhouse.extensions.view.setEndDrawable
import ru.yandex.yandexbus.inhouse.extensions.view.setStartDrawable
import ru.yandex.yandexbus.inhouse.extensions.view.setTextOrHide
import ru.yandex.yandexbus.inhouse.organization.card.model.OrganizationInfo
import ru.yandex.yandexbus.inhouse.organization.card.view.OrganizationBadge
import ru.yandex.yandexbus.inhouse.organization.card.view.RatingView
import ru.yandex.yandexbus.inhouse.search.BusinessSummary
import ru.yandex.yandexbus.inhouse.utils.DistanceFormatter
import ru.yandex.yandexbus.inhouse.utils.geoobject.WorkingHoursDecoder
import ru.yandex.yandexbus.inhouse.utils.geoobject.WorkingStatus
import ru.yandex.yandexbus.inhouse.utils.ui.GravityTopCompoundDrawable
import ru.yandex.yandexbus.inhouse.utils.ui.UiUtils
import ru.yandex.yandexbus.inhouse.utils.ui.hideAll
import ru.yandex.yandexbus.inhouse.utils.ui.setPaddingEnd
import ru.yandex.yandexbus.inhouse.utils.ui.setPaddingStart
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.utils.ui.showAll
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

import rx.Observable
import rx.Observer
import rx.subjects.PublishSubject

class OrganizationCardSummaryDelegate : CommonItemAdapterDelegate<OrganizationCardSummaryItem, OrganizationCardSummaryDelegate.ViewHolder>() {

    /**
     * One subject is shared by every holder this delegate creates, so a promoClicks subscriber
     * sees taps from any bound summary row.
     */
    private val promoClicksSubject = PublishSubject.create<OrganizationInfo>()
    internal val followInYMapsClicksSubject = PublishSubject.create<Unit>()

    /**
     * Typed as Observable so subscribers can listen but have no onNext to call without a cast.
     */
    val promoClicks: Observable<OrganizationInfo> = promoClicksSubject
    val followInYMapsClicks: Observable<Unit> = followInYMapsClicksSubject

    /**
     * Routes through createViewHolder so both creation paths produce a holder wired to the same
     * promo subject.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = createViewHolder(parent)

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(parent, promoClicksSubject)

    override fun matchesItem(item: Item): Boolean {
        return item is OrganizationCardSummaryItem
    }

    /**
     * The listener is reset on every bind because the banner subject belongs to the delegate and
     * is not passed into the ViewHolder.
     */
    override fun bindItem(item: OrganizationCardSummaryItem, holder: ViewHolder) {
        super.bindItem(item, holder)
        with(holder) {
            ymapsBanner.setOnClickListener { followInYMapsClicksSubject.onNext(Unit) }
        }
    }

    /**
     * A holder is reused across binds, so bind must reset every view state that an earlier item
     * may have changed.
     */
    class ViewHolder(parent: ViewGroup, private val promoClicksObserver: Observer<OrganizationInfo>) :
            CommonItemViewHolder<OrganizationCardSummaryItem>(parent, R.layout.card_organization_summary_layout) {
        @BindView(R.id.ad_block) lateinit var adBlock: ViewGroup

        @BindView(R.id.ad_text) lateinit var adText: TextView
        @BindView(R.id.categories) lateinit var categories: TextView
        @BindView(R.id.distance) lateinit var distance: TextView
        @BindView(R.id.geo_product_ad_badge) lateinit var geoProductAdBadge: View
        @BindView(R.id.open_promo_details) lateinit var openPromoDetails: View
        @BindView(R.id.rating) lateinit var rating: RatingView
        @BindView(R.id.name) lateinit var title: TextView
        @BindView(R.id.working_status) lateinit var workingStatus: TextView

        @BindView(R.id.ymaps_banner_desc) lateinit var ymapsBanneDesc: TextView
        @BindView(R.id.ymaps_banner_title) lateinit var ymapsBanneTitle: TextView
        @BindView(R.id.follow_in_ymaps_banner) lateinit var ymapsBanner: View

        private val context = parent.context
        private val resources = context.resources
        /**
         * Pixel paddings used only by the promo branch; the text-ad branch sets them back to zero.
         */
        private val unitMargin = dimenPixels(context, R.dimen.unit_margin)
        private val edgeMargin = dimenPixels(context, R.dimen.edge_margin)
        private val typefaceSpan = CustomTypefaceSpan.createMedium(context)
        private val grey60Color = colorOf(context, R.color.grey60)
        private val redColor = colorOf(context, R.color.ui_red)
        /**
         * A single Drawable instance per holder, re-tinted in place on each bind before it is set
         * on the status line.
         */
        private val clockIcon: Drawable = drawableOf(context, R.drawable.place_card_clock)

        /**
         * The distance icon colour never changes, so it is tinted once here rather than per bind;
         * the lateinit distance view must already be bound, or this read throws.
         */
        init {
            val distanceClockIcon = drawableOf(context, R.drawable.ic_distance)
            UiUtils.tint(distanceClockIcon, grey60Color)
            distance.setStartDrawable(distanceClockIcon)
        }

        override fun bind(item: OrganizationCardSummaryItem) {
            val (organizationInfo, distanceValue) = item.data
            // Positional destructuring takes the third to sixth components of OrganizationInfo, so
            // reordering its properties would silently swap these values.
            val (_, _, summary, geoProduct, workingStatus, operatingStatus) = organizationInfo

            title.text = summary.title
            // A null result from createBadgeImage clears a badge left by a previous item.
            title.setEndDrawable(createBadgeImage(organizationInfo, context))
            categories.setTextOrHide(summary.categoriesText())

            val organizationRating = summary.organizationRating
            rating.setVisible(organizationRating != null)
            organizationRating?.let { rating.setRating(it) }

            // A geoProduct with neither promo nor text ad hides the block yet still enters the
            // branch below, which leaves it disabled with no listener.
            adBlock.setVisible(geoProduct != null && (geoProduct.promo != null || geoProduct.textAdvertisement != null))
            if (geoProduct != null) {

                val promo = geoProduct.promo
                val textAdvertisement = geoProduct.textAdvertisement
                val isPromo = promo != null
                // When both are present, promo wins and the text advertisement is ignored.
                if (promo != null) {
                    showAll(geoProductAdBadge, openPromoDetails)
                    adText.setTextColor(colorOf(context, R.color.geo_product_green))
                    adText.setPaddingStart(unitMargin)
                    adText.setPaddingEnd(edgeMargin)
                    // Title is preferred and gets the medium typeface span over its whole text;
                    // otherwise details are shown, and with neither the text is emptied so no
                    // stale ad text remains.
                    val promoText: CharSequence = if (promo.title.isNotNullOrBlank()) {
                        val string = SpannableString(promo.title)
                        string.setSpansForPart(promo.title!!, typefaceSpan)
                        string
                    } else if (promo.details.isNotNullOrBlank()) {
                        promo.details!!
                    } else {
                        ""
                    }
                    adText.text = promoText

                } else if (textAdvertisement != null) {
                    // Colour, padding and badge visibility are restored here because a recycled
                    // view may still carry the promo styling.
                    hideAll(geoProductAdBadge, openPromoDetails)
                    adText.setTextColor(colorOf(context, R.color.black100))
                    adText.setPaddingStart(0)
                    adText.setPaddingEnd(0)
                    adText.text = textAdvertisement.text
                }

                with(adBlock) {
                    isClickable = isPromo
                    // Only promos are enabled, and a non-promo bind drops the listener a recycled
                    // row may hold, so tapping a text ad never emits.
                    isEnabled = isPromo
                    if (isPromo) {
                        setOnClickListener { promoClicksObserver.onNext(organizationInfo) }
                    } else {
                        setOnClickListener(null)
                    }
                }
            }

            // A known operating status takes precedence over the working hours
            val (label, positiveColor) = when {
                // Every operating status is shown with the negative red styling.
                operatingStatus != null -> when (operatingStatus) {
                    WorkingHoursDecoder.OperatingStatus.POSSIBLY_CLOSED ->
                        Pair(resources.getString(R.string.place_possibly_closed), false)
                    WorkingHoursDecoder.OperatingStatus.PERMANENTLY_CLOSED ->
                        Pair(resources.getString(R.string.place_permanently_closed), false)
                    WorkingHoursDecoder.OperatingStatus.TEMPORARY_CLOSED ->
                        Pair(resources.getString(R.string.place_temporary_closed), false)
                }
                // Only Opened24H and OpenedNow count as positive; for example OpenedNow with an
                // openedUntil time gives the opened-now string with that time formatted in, drawn
                // grey.
                workingStatus != null -> when (workingStatus) {
                    is WorkingStatus.DayOff ->
                        Pair(resources.getString(R.string.place_day_off), false)
                    is WorkingStatus.Opened24H ->
                        Pair(resources.getString(R.string.place_opened_24h), true)
                    is WorkingStatus.OpenedNow -> {
                        val time = FormatUtils.formatTime(context, workingStatus.openedUntil)
                        Pair(resources.getString(R.string.place_opened_now, time), true)
                    }
                    is WorkingStatus.ClosedNow -> {
                        val time = FormatUtils.formatTime(context, workingStatus.closedUntil)
                        Pair(resources.getString(R.string.place_closed_now, time), false)
                    }
                    is WorkingStatus.Closed ->
                        Pair(resources.getString(R.string.place_closed), false)
                }
                else -> Pair<String?, Boolean>(null, false)
            }
            // this. selects the TextView property, since the destructured local of the same name
            // shadows it.
            with(this.workingStatus) {

                setVisible(label != null)
                if (label != null) {
                    val color = if (positiveColor) grey60Color else redColor
                    // Tinting mutates the shared clockIcon, so the colour chosen for the current
                    // item is applied before the drawable is set.
                    UiUtils.tint(clockIcon, color)
                    this.setStartDrawable(clockIcon)
                    setTextColor(color)
                    this.text = label
                }
            }

            // A null distance gives a null string, which setTextOrHide receives in place of text.
            val distanceStr = distanceValue?.let { DistanceFormatter.format(resources, it.toDouble()) }
            distance.setTextOrHide(distanceStr)

            ymapsBanneTitle.setText(R.string.org_card_follow_in_ymaps_title)
            ymapsBanneDesc.setText(R.string.org_card_follow_in_ymaps_desc)

            // The banner is shown only for summaries with a businessId, and its click goes to
            // followInYMapsClicks.
            ymapsBanner.setVisible(summary.businessId != null)
        }

        private companion object {
            /**
             * Example: names Cafe, empty, cafe, Bar lose the empty one, stay distinct because the
             * comparison is case-sensitive, join to Cafe, cafe, Bar, then lowercase and capitalize
             * to Cafe, cafe, bar.
             */
            private fun BusinessSummary.categoriesText() = categories.asSequence()
                    .map { it.name }
                    .filter { it.isNotEmpty() }
                    .distinct()
                    .joinToString()
                    .toLowerCase()
                    .capitalize()

            /**
             * Returns null when the organization has no badge, which clears any end drawable left
             * from a previous bind.
             */
            fun createBadgeImage(organizationInfo: OrganizationInfo, context: Context): Drawable? {
                // The elvis return inside the when subject exits before any drawable is loaded,
                // and each of the two badges maps to its small drawable.
                val resId = when (organizationInfo.badge ?: return null) {
                    OrganizationBadge.GEO_PRODUCT -> R.drawable.ic_geo_product_badge_small
                    OrganizationBadge.VERIFIED_OWNER -> R.drawable.ic_verified_organization_badge_small
                }
                return GravityTopCompoundDrawable(drawableOf(context, resId))
            }
        }
    }

}
