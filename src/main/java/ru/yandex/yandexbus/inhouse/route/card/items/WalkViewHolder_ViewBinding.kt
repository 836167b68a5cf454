/*
 * Finds travel_distance_time in the given view and stores it in the walk holder's field. Unbind
 * nulls that field and drops the holder, and calling it a second time throws.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import android.support.annotation.UiThread
import android.view.View

import butterknife.Unbinder

import ru.yandex.yandexbus.R

// named after the holder's binary name so that ButterKnife can look it up
class `WalkDelegate$WalkViewHolder_ViewBinding` @UiThread constructor(target: WalkDelegate.WalkViewHolder, source: View) : Unbinder {
  private var target: WalkDelegate.WalkViewHolder? = null

  init {
    // Set before the lookup below, which writes through this.target!!.
    this.target = target

          this.target!!.travelDistanceTime = source.findViewById(R.id.travel_distance_time)
  }

  override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

            target.travelDistanceTime = null


    this.target = null
  }
}
