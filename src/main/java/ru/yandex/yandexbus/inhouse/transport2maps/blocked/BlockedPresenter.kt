/*
 * Drives the blocked screen. On attach it subscribes to the view's four click streams and to the
 * back-event service, renders whether the maps app is installed and reports an appear event. Each
 * click handler first reports its analytics action together with the current install flag, and
 * only then navigates through BlockedNavigator.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.blocked

import android.content.Context
import android.net.Uri
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.external.apps.YandexApps
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.service.BackNotificationService
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.util.ApplicationsUtil
import ru.yandex.yandexbus.inhouse.utils.util.IntentUtils
import rx.functions.Action1

class BlockedPresenter(
        private val context: Context,
        private val navigator: BlockedNavigator,
        private val backNotificationService: BackNotificationService,
        private val blockedAnalytics: BlockedAnalytics
) : AbsBasePresenter<BlockedContract.View>(), BlockedContract.Presenter {

    override fun attachView(view: BlockedContract.View) {
        super.attachView(view)

        // All five subscriptions are handed to the base presenter in one call. Both go-to-maps and
        // open-maps clicks lead to onGoToMaps, so both report the same GOTOMAPS action.
        addSubscription(
                view.goToMapsClicks().subscribe(Action1 { onGoToMaps() }),
                view.openMapsClicks().subscribe(Action1 { onGoToMaps() }),
                view.howToInstallClicks().subscribe(Action1 { onHowToInstallClicked() }),
                view.feedbackClicks().subscribe(Action1 { onFeedbackClicked() }),
                backNotificationService.addListener(object : BackNotificationService.BackEventListener {
                    override fun onBackEvent() = handleBackEvent()
                })
        )
        // The render state checks the maps package through ApplicationsUtil, while the analytics
        // flag on the next line comes from BlockedAnalytics; these are two separate checks.
        view.render(BlockedContract.State(ApplicationsUtil.isAppInstalled(context, YandexApps.MAPS.packageName)))
        // Reported on every attach, so attaching the view again reports APPEAR again.
        AnalyticsEvents.reportWelcomeBlockMessageAction(GenaAppAnalytics.WelcomeBlockMessageAction.APPEAR, blockedAnalytics.isMapsInstalled())
    }

    private fun onGoToMaps() {
        AnalyticsEvents.reportWelcomeBlockMessageAction(GenaAppAnalytics.WelcomeBlockMessageAction.GOTOMAPS, blockedAnalytics.isMapsInstalled())
        navigator.rootNavigator.openYandexMapsNavigator()
    }

    private fun onHowToInstallClicked() {
        AnalyticsEvents.reportWelcomeBlockMessageAction(GenaAppAnalytics.WelcomeBlockMessageAction.HOWTO, blockedAnalytics.isMapsInstalled())
        // The help link's URL comes from a string resource and is opened from the root navigator's
        // activity.
        IntentUtils.openUri(navigator.rootNavigator.activity, Uri.parse(navigator.context.getString(R.string.transport2maps_how_to_install)))
    }

    private fun onFeedbackClicked() {
        AnalyticsEvents.reportWelcomeBlockMessageAction(GenaAppAnalytics.WelcomeBlockMessageAction.FEEDBACK, blockedAnalytics.isMapsInstalled())
        navigator.surveyNavigator.openSurvey()
    }

    /**
     * A back event received while the listener is registered goes straight to the root navigator's
     * goBack.
     */
    private fun handleBackEvent() = navigator.rootNavigator.goBack()
}
