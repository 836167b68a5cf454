/*
 * Looks up the view holder's ads container in the given view on construction, and clears it on
 * unbind.
 */
package ru.yandex.yandexbus.inhouse.ads.common

import android.view.View
import android.widget.FrameLayout
import butterknife.Unbinder
import ru.yandex.yandexbus.R

class `AdsDelegate$ViewHolder_ViewBinding`(target: AdsDelegate.ViewHolder, view: View) : Unbinder {

    private var target: AdsDelegate.ViewHolder? = target

    init {
        target.adsContainer = view.findViewById<FrameLayout>(R.id.ads_container)
    }

    override fun unbind() {
        // The target is cleared before the field, so a second unbind throws instead of running
        // twice.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.adsContainer = null
    }
}
