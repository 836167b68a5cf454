/*
 * Renders badge description rows in a RecyclerView list as expandable cards. The delegate claims
 * positions holding an OrganizationCardBadgeDescriptionItem, inflates a ViewHolder and hands it
 * the two shared subjects. On bind, the holder fills in the badge's image, title and description,
 * measures the row's collapsed and full heights once per badge, and starts collapsed. Tapping the
 * row publishes the badge on clicks and then animates height and arrow toward the other state,
 * while tapping the details button publishes it on detailsClicks. Callers subscribe to the two
 * public Observables, which every holder created by one delegate feeds.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view.items

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate

import rx.Observable
import rx.Observer
import rx.subjects.PublishSubject

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.uiContext
import ru.yandex.yandexbus.inhouse.organization.card.view.OrganizationBadge
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class OrganizationCardBadgeDescriptionDelegate : AdapterDelegate<List<out Item>>() {

    /**
     * Shared by every holder this delegate creates; it emits a badge on each row tap, before the
     * row starts expanding or collapsing.
     */
    private val clicksSubject = PublishSubject.create<OrganizationBadge>()

    /**
     * Emits the badge when a row's details button is tapped.
     */
    private val detailsClicksSubject = PublishSubject.create<OrganizationBadge>()

    val clicks: Observable<OrganizationBadge> = clicksSubject

    val detailsClicks: Observable<OrganizationBadge> = detailsClicksSubject

    override fun onBindViewHolder(items: List<out Item>, position: Int, holder: RecyclerView.ViewHolder,
                                  payloads: MutableList<Any>) {
        (holder as ViewHolder).bind(items[position] as OrganizationCardBadgeDescriptionItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.context.uiContext.inflate(R.layout.card_organization_badge_description_layout, parent, false)
        return ViewHolder(view, parent, clicksSubject, detailsClicksSubject)
    }

    override fun isForViewType(items: List<out Item>, position: Int): Boolean {
        return items[position] is OrganizationCardBadgeDescriptionItem
    }

    class ViewHolder(itemView: View,
                     val parent: ViewGroup,
                     private val clicks: Observer<OrganizationBadge>,
                     private val detailsClicks: Observer<OrganizationBadge>)
        : RecyclerView.ViewHolder(itemView) {

        companion object {
            /**
             * The Triple order is title string, description string, then big badge drawable; bind
             * reads them as first, second and third.
             */
            val verifiedOwnerBadgeInfo = Triple(R.string.organization_card_verified_owner_title, R.string.organization_card_verified_owner_description, R.drawable.ic_verified_organization_badge_big)

            val geoProductBadgeInfo = Triple(R.string.organization_card_priority_geo_product_title, R.string.organization_card_priority_geo_product_description, R.drawable.ic_geo_product_badge_big)
        }

        /**
         * Badge whose heights were last measured; a rebind with the same badge skips measurement
         * and keeps the row's current height and arrow rotation.
         */
        var badge: OrganizationBadge? = null

        var collapsedHeight: Int? = null

        var expandedHeight: Int? = null

        @BindView(R.id.collapsed_view)
        lateinit var collapsedView: View

        @BindView(R.id.badge)
        lateinit var badgeView: ImageView

        @BindView(R.id.arrow)
        lateinit var arrowView: ImageView

        @BindView(R.id.description)
        lateinit var descriptionView: TextView

        @BindView(R.id.title)
        lateinit var titleView: TextView

        @BindView(R.id.details_button)
        lateinit var detailsButtonView: View

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(item: OrganizationCardBadgeDescriptionItem) {
            val descriptionInfo = when(item.badge) {
                OrganizationBadge.VERIFIED_OWNER ->  verifiedOwnerBadgeInfo
                OrganizationBadge.GEO_PRODUCT -> geoProductBadgeInfo
            }
            badgeView.setImageResource(descriptionInfo.third)
            titleView.setText(descriptionInfo.first)
            descriptionView.setText(descriptionInfo.second)
            detailsButtonView.setOnClickListener {
                detailsClicks.onNext(item.badge)
            }

            if (item.badge != badge) {
                // Measure the full height at the parent's width, then start collapsed
                val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
                // A height spec of 0 is UNSPECIFIED mode, so measuredHeight comes out as the full
                // content height at the parent's exact width.
                itemView.measure(widthMeasureSpec, 0)
                collapsedHeight = collapsedView.measuredHeight
                expandedHeight = itemView.measuredHeight
                // The row opens at the collapsedView height; for example, with collapsed 120 px
                // and expanded 300 px, it shows 120 px until tapped.
                itemView.layoutParams.height = collapsedHeight!!
                arrowView.rotation = 0f
                badge = item.badge
            }
            itemView.setOnClickListener {
                clicks.onNext(item.badge)
                if (isExpanded()) {
                    collapse()
                } else {
                    expand()
                }
            }
        }

        private fun playTogether(animator1: Animator, animator2: Animator) {
            AnimatorSet().apply {
                playTogether(animator1, animator2)
                // Height and arrow animations share this 300 ms duration and start at the same
                // moment.
                duration = 300
                start()
            }
        }

        private fun createArrowRotationAnimator(from: Float, to: Float): Animator {
            return ObjectAnimator.ofFloat(arrowView, View.ROTATION, from, to)
        }

        private fun createHeightAnimator(from: Int, to: Int): Animator {
            return ValueAnimator.ofInt(from, to).apply {
                addUpdateListener {
                    // Each frame writes the height into the layout params and requests layout, so
                    // the row and the rows below it resize step by step.
                    itemView.layoutParams.height = it.animatedValue as Int
                    itemView.requestLayout()
                }
            }
        }

        private fun isExpanded(): Boolean {
            // Any height other than expandedHeight, including one mid-animation, counts as
            // collapsed, so a tap during a collapse expands the row again.
            val height = itemView.measuredHeight
            return expandedHeight != null && height == expandedHeight
        }

        private fun collapse() {
            // The start angle is the negated rotation, so from 180 the arrow turns from -180 to 0;
            // the !! relies on bind having measured heights before the listener exists.
            playTogether(
                    createHeightAnimator(itemView.height, collapsedHeight!!),
                    createArrowRotationAnimator(-arrowView.rotation, 0f)
            )
        }

        private fun expand() {
            // Height animates from the current on-screen height to expandedHeight, and the arrow
            // from its present angle to 180 degrees.
            playTogether(
                    createHeightAnimator(itemView.height, expandedHeight!!),
                    createArrowRotationAnimator(arrowView.rotation, 180f)
            )
        }
    }

}
