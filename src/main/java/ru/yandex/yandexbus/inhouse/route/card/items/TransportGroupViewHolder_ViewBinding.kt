/*
 * Finds travel_line and spoiler in the given view and stores them in the transport group holder's
 * fields. Unbind nulls both fields and then the holder reference.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import android.support.annotation.UiThread
import android.view.View

import butterknife.Unbinder

import ru.yandex.yandexbus.R

// named after the holder's binary name so that ButterKnife can look it up
class `TransportsGroupDelegate$TransportGroupViewHolder_ViewBinding` @UiThread constructor(target: TransportsGroupDelegate.TransportGroupViewHolder, source: View) : Unbinder {
  private var target: TransportsGroupDelegate.TransportGroupViewHolder? = null

  init {
    // Set before the lookups, which all write through this.target!!.
    this.target = target

          this.target!!.travelLine = source.findViewById(R.id.travel_line)
          this.target!!.spoiler = source.findViewById(R.id.spoiler)
  }

  override fun unbind() {
        // A repeated unbind throws IllegalStateException instead of silently doing nothing.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

            target.travelLine = null
            target.spoiler = null


    this.target = null
  }
}
