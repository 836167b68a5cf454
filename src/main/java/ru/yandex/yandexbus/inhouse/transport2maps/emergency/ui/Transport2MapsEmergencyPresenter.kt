/*
 * On attach, subscribes to the view's two button streams, pushes a state built from the screen
 * args into the layout, recolors the status bar and logs an appear event. Each click logs its own
 * action together with whether the maps app is installed, then closes the screen. The major button
 * also opens actionButtonLink when one is present. No click can arrive before attachView has
 * subscribed, so args are always in place.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.emergency.ui

import android.content.Context
import android.net.Uri

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.contextColor
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.transport2maps.common.widget.Transport2MapsGeneralLayout
import ru.yandex.yandexbus.inhouse.transport2maps.emergency.Transport2MapsEmergencyAnalytics
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import ru.yandex.yandexbus.inhouse.utils.util.IntentUtils

class Transport2MapsEmergencyPresenter(
    private val context: Context,
    private val args: Transport2MapsEmergencyScreenArgs,
    private val navigator: Transport2MapsEmergencyNavigator,
    private val statusBarController: StatusBarController,
    private val analytics: Transport2MapsEmergencyAnalytics
) : AbsBasePresenter<Transport2MapsEmergencyView>() {

    override fun attachView(view: Transport2MapsEmergencyView) {
        super.attachView(view)

        // Both subscriptions are handed to the base presenter together.
        addSubscription(
            view.primaryButtonClicks.subscribe { onMajorButtonClick() },
            view.secondaryButtonClicks.subscribe { onMinorButtonClick() }
        )

        // exitButtonText may be null; the layout receives it unchanged.
        val state = Transport2MapsGeneralLayout.State(
            Transport2MapsGeneralLayout.Style.DEFAULT,
            Transport2MapsGeneralLayout.ImageSource.Uri(args.imageUrl),
            args.title,
            args.description,
            args.actionButtonText,
            args.exitButtonText
        )
        view.layout.setState(state)

        statusBarController.setStatusBarColor(context.contextColor(R.color.transport2maps_layout_background))

        // hasNavigator is queried at event time, so each event records the current install state.
        M.welcomeEmergencyMessage(GenaAppAnalytics.WelcomeEmergencyMessageAction.APPEAR, analytics.hasNavigator())
    }

    private fun onMajorButtonClick() {
        M.welcomeEmergencyMessage(GenaAppAnalytics.WelcomeEmergencyMessageAction.MAJOR_BUTTON, analytics.hasNavigator())
        // With a link, the screen closes first, then the link opens using the navigator's context
        // rather than a view's.
        args.actionButtonLink?.let {
            navigator.close()
            // Uri.parse does not validate, so a malformed link still reaches openUri.
            IntentUtils.openUri(navigator.context, Uri.parse(it))
        }
        // Runs only when no link was present; with a link the screen is already closed.
        if (args.actionButtonLink == null) {
            navigator.close()
        }
    }

    /**
     * Logs the minor-button action, then always closes without opening anything.
     */
    private fun onMinorButtonClick() {
        M.welcomeEmergencyMessage(GenaAppAnalytics.WelcomeEmergencyMessageAction.MINOR_BUTTON, analytics.hasNavigator())
        navigator.close()
    }
}
