/*
 * Looks up ten views by id in the given view and assigns each one to the matching field of
 * TransferViewHolder. Unbind sets all ten fields to null and drops the holder reference. Each id
 * must be present in the inflated layout.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import android.support.annotation.UiThread
import android.view.View

import butterknife.Unbinder

import ru.yandex.yandexbus.R

// named after the holder's binary name so that ButterKnife can look it up
class `TransferDelegate$TransferViewHolder_ViewBinding` @UiThread constructor(target: TransferDelegate.TransferViewHolder, source: View) : Unbinder {
  private var target: TransferDelegate.TransferViewHolder? = null

  init {
    // Assigned first because every lookup below writes through this.target!!.
    this.target = target

          // findViewById returns null for an id missing from the layout, and the field then stays
          // null until bind fails on its !!.
          this.target!!.travelLineFrom = source.findViewById(R.id.travel_line_from)
          this.target!!.travelPointFrom = source.findViewById(R.id.travel_point_from)
          this.target!!.stopNameFrom = source.findViewById(R.id.stop_name_from)
          this.target!!.transportIconTo = source.findViewById(R.id.transport_icon_to)
          this.target!!.timeDepartureTo = source.findViewById(R.id.time_departure_to)
          this.target!!.travelLineTo = source.findViewById(R.id.travel_line_to)
          this.target!!.travelPointTo = source.findViewById(R.id.travel_point_to)
          this.target!!.stopNameTo = source.findViewById(R.id.stop_name_to)
          this.target!!.timeTravelTo = source.findViewById(R.id.time_travel_to)
          this.target!!.stopDescTo = source.findViewById(R.id.stop_desc_to)
  }

  override fun unbind() {
        // Throws if unbind already ran, because target is then null.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

            target.travelLineFrom = null
            target.travelPointFrom = null
            target.stopNameFrom = null
            target.transportIconTo = null
            target.timeDepartureTo = null
            target.travelLineTo = null
            target.travelPointTo = null
            target.stopNameTo = null
            target.timeTravelTo = null
            target.stopDescTo = null


    // Cleared last, so that only after all fields are nulled does a repeated unbind hit the
    // exception above.
    this.target = null
  }
}
