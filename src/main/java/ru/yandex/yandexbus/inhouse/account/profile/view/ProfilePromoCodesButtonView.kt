/*
 * Shows promo codes as a separate button instead of list rows. It finds the root, button and badge
 * in the given view and exposes button clicks as a stream of Unit. The root and the badge are
 * shown or hidden by animation.
 */
package ru.yandex.yandexbus.inhouse.account.profile.view

import android.view.View

import com.jakewharton.rxbinding.view.RxView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.account.profile.ProfileContract

import rx.Observable

class ProfilePromoCodesButtonView(view: View) : ProfileContract.View.Content.ButtonContent() {

    private val root: View = view.findViewById<View>(R.id.promocodes_button_root)!!

    private val promoCodesButton: View = view.findViewById<View>(R.id.promocodes_button)!!

    private val badge: View = view.findViewById<View>(R.id.promocodes_button_badge)!!

    override val buttonClicks: Observable<Unit>

    init {
        buttonClicks = RxView.clicks(promoCodesButton).map { Unit }
    }

    override fun setRootVisible(visible: Boolean) {
        animateVisibility(root, visible)
    }

    override fun setBadgeVisible(visible: Boolean) {
        animateVisibility(badge, visible)
    }

    companion object {

        /**
         * Views are never set GONE: hiding fades them and scales them to zero, so they keep their
         * layout space.
         */
        private fun animateVisibility(view: View, visible: Boolean) {
            if (visible) {
                view.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).start()
            } else {
                view.animate().alpha(0.0f).scaleX(0f).scaleY(0f).start()
            }
        }
    }
}
