/*
 * Header row for the profile's promocode section. The constructor inflates the layout and sets the
 * icon and texts once, choosing the experiment or default strings by the flag. After that, bind
 * only switches the spinner, description and new-promos badge on or off and sets the badge count.
 */
package ru.yandex.yandexbus.inhouse.account.profile.view

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.utils.ui.hide
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import android.view.View

class PromocodesHeaderViewHolder(parent: ViewGroup, private val experimentEnabled: Boolean) : CommonItemViewHolder<PromocodesHeaderAdapterItem>(LayoutInflater.from(parent.context)
        .inflate(R.layout.view_promocodes_header, parent, false)) {
    private val resources: Resources = parent.resources

    @BindView(R.id.progress)
    lateinit var progress: View

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.description)
    lateinit var description: TextView

    @BindView(R.id.new_promos_badge)
    lateinit var newPromosBadge: TextView

    /**
     * This block reads the bound view fields, so they must already be bound when it runs; reading
     * a lateinit field before binding throws.
     */
    init {
        val icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_promo, null)
        // The icon goes at the start of the title at its intrinsic size, with no drawables on the
        // other three sides.
        title.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        if (experimentEnabled) {
            title.text = resources.getText(R.string.view_profile_exp3_promo_title)
            description.text = resources.getText(R.string.view_profile_exp3_promo_subtitle)
        } else {
            title.text = resources.getText(R.string.view_profile_promo_title)
            description.text = resources.getText(R.string.promo_empty)
        }
    }

    override fun bind(item: PromocodesHeaderAdapterItem) {
        // A placeholder item shows only the title and the spinner, with both the description and
        // the badge hidden.
        if (item.isPlaceholder) {
            progress.setVisible(true)
            hide(description, newPromosBadge)
        } else {
            progress.setVisible(false)
            // Without the experiment the description is only shown while there are no promocodes
            description.setVisible(if (experimentEnabled) true else item.totalCount == 0)
            // The badge shows the count as text, so newCount 3 gives "3"; zero or less hides the
            // badge.
            if (item.newCount > 0) {
                newPromosBadge.setVisible(true)
                newPromosBadge.text = item.newCount.toString()
            } else {
                newPromosBadge.setVisible(false)
            }
        }
    }
}
