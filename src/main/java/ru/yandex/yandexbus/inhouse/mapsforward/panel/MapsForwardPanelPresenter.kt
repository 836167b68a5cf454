/*
 * Shows or hides the maps-forward panel as screens start and handles its two buttons. Screen START
 * events become visibility values pushed into visibleSubject. A second subscription on that
 * subject logs the appear event and updates the view only when the value changes. While started,
 * OK and cancel both clear the interstitial date; then OK opens the masstransit app and cancel
 * hides the panel.
 */
package ru.yandex.yandexbus.inhouse.mapsforward.panel

import java.util.EnumSet

import ru.yandex.yandexbus.inhouse.mapsforward.MapsForwardService
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.navigation.ScreenChange
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper

import rx.subjects.PublishSubject

class MapsForwardPanelPresenter(
        private val mapsForwardService: MapsForwardService,
        private val screenChangesNotifier: ScreenChangesNotifier,
        private val navigator: MapsForwardPanelNavigator) : BaseMvpPresenter<MapsForwardPanelContract.View>() {

    /**
     * Checked before the service, so starting one of these screens never calls
     * shouldShowInterstitial or its settings writes.
     */
    companion object {
        // Screens on which the panel is never shown
        private val excludedScreens: EnumSet<Screen> = EnumSet.of(
                Screen.MAP_CONTEXT_MENU,
                Screen.ADD_CHAT,
                Screen.SEARCH_LIST,
                Screen.CARD_SEARCH_RESULT_PLACE,
                Screen.CARD_TRANSPORT,
                Screen.CARD_STOP,
                Screen.CARD_VELOBIKE,
                Screen.CARD_ROAD_EVENT,
                Screen.ROUTE_DETAILS,
                Screen.CARD_ORGANIZATION,
                Screen.CARD_SEARCH_RESULT_ORGANIZATION,
                Screen.CARD_USER_PLACES)
    }

    /**
     * Bridges screen events to the view; a PublishSubject replays nothing to later subscribers.
     */
    private val visibleSubject = PublishSubject.create<Boolean>()

    override fun onAttach(view: MapsForwardPanelContract.View) {
        super.onAttach(view)
        // The dedup key pairs screen and status. Repeated identical events are dropped, but the
        // same screen starting again after a stop gets through.
        addToViewSubscriptions(
                screenChangesNotifier
                        .screenChanges
                        .distinctUntilChanged { change -> change.screen to change.statusChange }
                        .subscribe {
                            val screen = it.screen
                            // Only START decides visibility; other statuses pass the dedup but
                            // emit nothing.
                            if (it.statusChange == ScreenChange.StatusChange.START) {
                                visibleSubject.onNext(!excludedScreens.contains(screen)
                                        && mapsForwardService.shouldShowInterstitial()
                                        && !mapsForwardService.mapsForwardShowcaseExperiment.isControlGroup)
                            }
                        },
                visibleSubject
                        .distinctUntilChanged()
                        .doOnNext { visible ->
                            if (visible) {
                                // Logged only on a switch to visible, because the dedup above
                                // drops repeated true values.
                                AnalyticsEvents.logBustomapsPopup(GenaAppAnalytics.BustomapsPopupAction.APPEAR, mapsForwardService.isNavigatorAvailable())
                            }
                            attachedView.setPanelVisible(visible)
                        }
                        .subscribe())
    }

    override fun onStart() {
        super.onStart()
        addToStopSubscriptions(
                attachedView.okClicks()
                        .doOnNext { AnalyticsEvents.logBustomapsPopup(GenaAppAnalytics.BustomapsPopupAction.GOTOMAPS, mapsForwardService.isNavigatorAvailable()) }
                        .subscribe {
                            // Clearing the date makes later screen starts compute false.
                            mapsForwardService.resetActivateInfoDateTime()
                            YMapsNavigatorHelper.openMasstransit(navigator.context)
                        },
                attachedView.cancelClicks()
                        .doOnNext { AnalyticsEvents.logBustomapsPopup(GenaAppAnalytics.BustomapsPopupAction.LATER, mapsForwardService.isNavigatorAvailable()) }
                        .subscribe {
                            mapsForwardService.resetActivateInfoDateTime()
                            // Hides the view directly, bypassing visibleSubject, whose dedup still
                            // holds true. With the date cleared, the next START emits false, which
                            // passes that dedup.
                            attachedView.setPanelVisible(false)
                        }
        )
    }
}
