/*
 * Turns a feedback item into a callback that runs against an activity. It takes the location and
 * region services from the navigator and the stop model from the item. If the activity supports
 * the feedback form, it starts the feedback screen for that stop; otherwise it sends feedback by
 * email.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import android.content.Context
import androidx.fragment.app.FragmentActivity
import ru.yandex.yandexbus.inhouse.activity.FeedbackActivity
import ru.yandex.yandexbus.inhouse.stop.card.items.FeedbackItem
import ru.yandex.yandexbus.inhouse.utils.LocalisationUtils
import ru.yandex.yandexbus.inhouse.utils.util.FeedbackUtils

internal class StopCardNavigatorToFeedbackClosure(
    private val navigator: StopCardNavigator,
    private val item: FeedbackItem
) : Function1<FragmentActivity, Unit> {

    override fun invoke(t: FragmentActivity) {
        val activity = t
        // The same activity acts as the context for the check and for both branches.
        val context: Context = activity
        // Falls back to the utility flow when the in-app feedback screen is not available
        if (!LocalisationUtils.supportsFeedbackForm(context)) {
            FeedbackUtils.sendFeedbackEmail(context, this.navigator.locationService, this.navigator.regionSettings)
        } else {
            // Only this branch uses the item, so feedback from the form is tied to this stop.
            activity.startActivity(FeedbackActivity.createIntent(context, this.item.stopModel, this.navigator.locationService))
        }
    }
}
