/*
 * Decides when the maps forward button is visible and handles its clicks. On attach, screen
 * changes are narrowed to changes of screen, and each START event computes a visibility flag that
 * is pushed into a subject. A second subscription drops repeated flags, then updates the view and
 * may show the hint, in that order. Click handling is subscribed in onStart and held until stop.
 * Each click sends analytics and then opens the transit maps with the navigator's context.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.mapsforward

import java.util.EnumSet
import ru.yandex.yandexbus.inhouse.mapsforward.MapsForwardService
import ru.yandex.yandexbus.inhouse.mapsforward.experiment.MapsForwardExperiment
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.navigation.ScreenChange
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper
import rx.functions.Action1
import rx.functions.Func1
import rx.subjects.PublishSubject

class MapsForwardControlsPresenter

    (private val mapsForwardService: MapsForwardService, private val screenChangesNotifier: ScreenChangesNotifier, private val navigator: MapsForwardControlsNavigator) : BaseMvpPresenter<MapsForwardControlsContract.View>() {

    // Connects the screen subscription to the view-side subscription. A PublishSubject keeps no
    // value, so a flag pushed before the view-side subscription below exists never reaches the
    // view.
    private val visibleSubject = PublishSubject.create<Boolean>()

    public override fun onAttach(view: MapsForwardControlsContract.View) {
        super.onAttach(view)
        // distinctUntilChanged is keyed on the screen alone, so an event whose screen matches the
        // previous event is dropped whatever its status; e.g. START MAP, STOP MAP, START MAP lets
        // only the first START MAP through.
        val screenSubscription = this.screenChangesNotifier.screenChanges.distinctUntilChanged(Func1<ScreenChange, Screen> { it.screen }).subscribe(Action1<ScreenChange> { screenChange ->
            if (screenChange.statusChange === ScreenChange.StatusChange.START) {
                // shown only outside the hidden screens and while the native maps forward is enabled
                val visible = !hiddenScreens.contains(screenChange.screen)
                        && mapsForwardService.mapsForwardSettings.interstitialShow.value
                        && mapsForwardService.mapsForwardExperiment.experimentGroup === MapsForwardExperiment.Group.NATIVE
                visibleSubject.onNext(visible)
            }
        })
        // Both subscriptions live as long as the view. Repeated flags are dropped, so true, true,
        // false gives two updates. updateVisibility runs before showHint, so the button is visible
        // before the hint is anchored to it.
        this.addToViewSubscriptions(screenSubscription, this.visibleSubject.distinctUntilChanged().doOnNext(Action1<Boolean> { updateVisibility(it) }).doOnNext(Action1<Boolean> { showHint(it) }).subscribe())
    }

    public override fun onStart() {
        super.onStart()
        // Each click sends GOTOMAPS analytics with the navigator availability, then opens the
        // transit maps; a new subscription is made on every start.
        this.addToStopSubscriptions(this.view.mapsForwardClicks().doOnNext(Action1<Void> { AnalyticsEvents.sendBustomapsButton(GenaAppAnalytics.BustomapsButtonAction.GOTOMAPS, mapsForwardService.isNavigatorAvailable()) }).subscribe(Action1<Void> { YMapsNavigatorHelper.openMasstransit(navigator.context) }))
    }

    private fun updateVisibility(visible: Boolean) {
        // APPEAR is sent only for a true flag; with deduplication that means once per change to
        // visible, including the first.
        if (visible) {
            AnalyticsEvents.sendBustomapsButton(GenaAppAnalytics.BustomapsButtonAction.APPEAR, mapsForwardService.isNavigatorAvailable())
        }
        view.setVisible(visible)
    }

    private fun showHint(visible: Boolean) {
        // The hint needs both a visible flag and the service saying the interstitial is due; the
        // activation time is reset before the view is called, and in the view implementation
        // hide() displays the hint popup under the button.
        if (visible && mapsForwardService.shouldShowInterstitial()) {
            AnalyticsEvents.sendBustomapsButton(GenaAppAnalytics.BustomapsButtonAction.HINT_APPEAR, mapsForwardService.isNavigatorAvailable())
            mapsForwardService.resetActivateInfoDateTime()
            view.hide()
        }
    }

    companion object {
        /**
         * Screens where the button stays hidden regardless of settings or experiment group.
         */
        private val hiddenScreens = EnumSet.of(Screen.MAP_CONTEXT_MENU, Screen.ADD_CHAT, Screen.SEARCH_LIST, Screen.CARD_SEARCH_RESULT_PLACE, Screen.CARD_TRANSPORT, Screen.CARD_STOP, Screen.CARD_VELOBIKE, Screen.CARD_ROAD_EVENT, Screen.ROUTE_DETAILS, Screen.CARD_ORGANIZATION, Screen.CARD_SEARCH_RESULT_ORGANIZATION, Screen.CARD_USER_PLACES)
    }
}
