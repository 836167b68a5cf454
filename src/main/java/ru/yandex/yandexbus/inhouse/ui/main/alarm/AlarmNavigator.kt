package ru.yandex.yandexbus.inhouse.ui.main.alarm

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExitDialogFragment
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExitDialogFragmentBuilder

import rx.Single
import rx.functions.Action0

class AlarmNavigator(
    private val activity: FragmentActivity,
    private val requestDispatcher: RequestDispatcher
) {
    /**
     * The exit dialog is always shown as cancelable.
     */
    fun showExitDialog(stopName: String): Single<RequestDispatcher.Response> = doShowDialog(stopName, true)

    private fun doShowDialog(stopName: String, cancelable: Boolean): Single<RequestDispatcher.Response> {
        return requestDispatcher.result(
            {
                // The value supplied by requestDispatcher is handed to the builder.
                ExitDialogFragmentBuilder.create(cancelable, it, stopName)
                    .show(activity.supportFragmentManager, AlarmNavigator.fragmentTag)
            }
        )
            .a(Action0 { dismissIfAny() })
    }

    /**
     * Does nothing when no fragment carries the tag or the one found is not a DialogFragment.
     */
    private fun dismissIfAny() {
        (activity.supportFragmentManager.findFragmentByTag(AlarmNavigator.fragmentTag) as? DialogFragment)?.a(true)
    }

    companion object {
        /**
         * The same tag is used to show and to look up the dialog, so dismissIfAny finds only the
         * fragment added by doShowDialog.
         */
        private val fragmentTag = ExitDialogFragment::class.java.simpleName
    }
}
