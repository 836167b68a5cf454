/*
 * Shows an exit dialog for a stop as an Rx Single that carries the dispatcher's response, and
 * removes the dialog once the subscription ends. showAlarm calls doShowDialog with the exit mark
 * set. The dialog is shown under a shared tag, and dismissIfAny finds it again by that tag.
 */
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
     * The alarm marks the exit: the dialog tells the user to get off at this stop.
     */
    fun showAlarm(stopName: String): Single<RequestDispatcher.Response> = doShowDialog(stopName, true)

    internal fun doShowDialog(stopName: String, doMarkExit: Boolean): Single<RequestDispatcher.Response> {
        // The dialog is shown only when requestResult invokes this lambda, which passes its
        // argument to the builder.
        return requestDispatcher.requestResult(
            {
                ExitDialogFragmentBuilder.create(doMarkExit, it, stopName)
                    .show(activity.supportFragmentManager, AlarmNavigator.fragmentTag)
            }
        )
            .doOnUnsubscribe(Action0 { dismissIfAny() })
    }

    /**
     * The dialog is found by tag, not by a held reference. dismissAllowingStateLoss does not throw
     * if the activity state has already been saved.
     */
    private fun dismissIfAny() {
        (activity.supportFragmentManager.findFragmentByTag(AlarmNavigator.fragmentTag) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    companion object {
        private val fragmentTag = ExitDialogFragment::class.java.simpleName
    }
}
