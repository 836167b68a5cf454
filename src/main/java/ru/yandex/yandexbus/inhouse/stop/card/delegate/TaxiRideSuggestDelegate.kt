/*
 * Shows a taxi ride suggestion as one row of the stop card list. The delegate claims items of type
 * TaxiCarouselExperimentSuggestItem and builds a ViewHolder for them. bind fills the
 * TaxiRideSuggestView with an icon from getSuggestIcon and a title and cost from
 * TaxiRideSuggestHelper. It then caps the destination text width so the icon and the cost still
 * fit within one screen width. The icon and the cost are measured before the cap is computed,
 * because the cap depends on their sizes.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.setTextOrHide
import ru.yandex.yandexbus.inhouse.stop.card.taxi.RideSuggest
import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiRideSuggestHelper
import ru.yandex.yandexbus.inhouse.ui.main.common.PlaceDelegateHelper
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.view.TaxiRideSuggestView
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import timber.log.Timber

class TaxiRideSuggestDelegate() : CommonItemAdapterDelegate<TaxiCarouselExperimentSuggestItem, TaxiRideSuggestDelegate.ViewHolder>() {

    /**
     * Both creation hooks of the base delegate go through createHolder, so either path yields the
     * same holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return createHolder(parent)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return createHolder(parent)
    }

    override fun matchesItem(item: Item): Boolean {
        return item is TaxiCarouselExperimentSuggestItem
    }

    private fun createHolder(parent: ViewGroup): TaxiRideSuggestDelegate.ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * The layout id is passed to CommonItemViewHolder together with the parent, instead of an
     * already inflated view.
     */
    class ViewHolder(itemView: ViewGroup) : CommonItemViewHolder<TaxiCarouselExperimentSuggestItem>(itemView, R.layout.stop_open_taxi_ride_suggest_item) {

        @BindView(R.id.ride_suggest_button) lateinit var rideSuggestButton: TaxiRideSuggestView

        private val resources: Resources = itemView.context.resources

        override fun bind(item: TaxiCarouselExperimentSuggestItem) {
            val suggestItem = item as TaxiCarouselExperimentSuggestItem
            val rideSuggestButton = rideSuggestButton
            val context = itemView.context

            val icon = getSuggestIcon(context, suggestItem.rideSuggest)

            val destinationText = TaxiRideSuggestHelper.getTitle(resources, suggestItem.rideSuggest)
            val estimatedCostText = TaxiRideSuggestHelper.formatCost(resources, suggestItem.rideSuggest)

            rideSuggestButton.destinationIcon.setImageDrawable(icon)
            rideSuggestButton.destinationIcon.setVisible(icon != null)

            rideSuggestButton.estimatedCostText.setTextOrHide(estimatedCostText)

            // The width cap below subtracts the icon and cost widths and leaves the rest to the
            // destination text, so it accounts for exactly three children; a different count is
            // only logged, and binding continues.
            if (rideSuggestButton.childCount != 3) {
                Timber.e("Do not forget to include new children to the width calculation")
            }

            // Make sure that icon and text have their actual size
            rideSuggestButton.destinationIcon.measure(0, 0)
            rideSuggestButton.estimatedCostText.measure(0, 0)

            // Screen width converted from dp to pixels, e.g. 360 dp at density 3.0 gives 1080 px;
            // it is based on the screen alone, not on the list's own width.
            val maxWidthRoughly = (rideSuggestButton.context.resources.configuration.screenWidthDp * rideSuggestButton.context.resources.displayMetrics.density).toInt()

            // Example: 1080 px minus an icon of 72, a cost of 200, paddings of 32 and 32 and a
            // margin of 16 counted twice leaves 712 px for the destination text.
            rideSuggestButton.destinationText.maxWidth =
                    maxWidthRoughly -
                    TaxiRideSuggestView.getOuterWidth(rideSuggestButton.destinationIcon) -
                    TaxiRideSuggestView.getOuterWidth(rideSuggestButton.estimatedCostText) -
                    rideSuggestButton.paddingLeft -
                    rideSuggestButton.paddingRight -
                    rideSuggestButton.margin * 2

            rideSuggestButton.destinationText.text = destinationText
        }

        companion object {

            /**
             * Saved places take their icon by place type and underground rides get a fixed
             * drawable. Recent addresses and landmarks get null, and bind then hides the icon
             * view.
             */
            fun getSuggestIcon(context: Context, suggest: RideSuggest): Drawable? {
                val iconRes = when (suggest) {
                    is RideSuggest.RideToSavedPlace -> PlaceDelegateHelper.getPlaceIconRes(suggest.place.type)
                    is RideSuggest.RideToUnderground -> R.drawable.underground_moscow_white_large
                    is RideSuggest.RideToRecentAddress -> null
                    is RideSuggest.RideToLandmark -> null
                }

                return iconRes?.let { ContextCompat.getDrawable(context, it) }
            }
        }
    }
}
