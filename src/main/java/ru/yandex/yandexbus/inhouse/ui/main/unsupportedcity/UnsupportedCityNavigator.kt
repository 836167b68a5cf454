/*
 * Shows the unsupported-city dialog as a request made through RequestDispatcher and returns the
 * answer as a Single. The two closure objects call back into activity and dismissDialog. Both the
 * show and the lookup use the same tag, which is how an unsubscribe finds the dialog to close.
 */
package ru.yandex.yandexbus.inhouse.ui.main.unsupportedcity

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher
import rx.Single

class UnsupportedCityNavigator(
        internal val activity: FragmentActivity,
        private val requestDispatcher: RequestDispatcher
) {

    // The dialog's button result comes back through the dispatcher; unsubscribing closes the dialog.
    fun showDialog(cityName: String): Single<RequestDispatcher.Response> =
            requestDispatcher.requestResult(UnsupportedCityNavigatorShowDialogClosure(this, cityName))
                    .doOnUnsubscribe(UnsupportedCityNavigatorShowDialogClosure2(this))

    /**
     * Does nothing if no fragment has the tag or if it is not a DialogFragment.
     * dismissAllowingStateLoss lets this run even after the activity has saved its state.
     */
    internal fun dismissDialog() {
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment

        fragment?.dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Shared with UnsupportedCityNavigatorShowDialogClosure, which shows the fragment under
         * this same tag.
         */
        internal val tag = UnsupportedCityDialogFragment::class.java.simpleName
    }
}
