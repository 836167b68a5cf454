/*
 * Drives the map's traffic (jams) control. On attach, it watches screen starts and shows or hides
 * the traffic progress layout depending on whether the started screen is excluded. On start, it
 * does three things: clicks toggle the stored jams setting; country, city and the JAMS feature
 * flag combine into a three-way state that sets both the map's traffic layer and the button; and
 * traffic controller events go on to the view. Screen subscriptions are registered through
 * addToViewSubscriptions, the start-time ones through addToStopSubscriptions.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.traffic

import java.util.EnumSet

import ru.yandex.yandexbus.inhouse.feature.Feature
import ru.yandex.yandexbus.inhouse.feature.FeatureManager
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.map.MapScope
import ru.yandex.yandexbus.inhouse.map.TrafficController
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.navigation.ScreenChange
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier
import ru.yandex.yandexbus.inhouse.service.location.country.CountryDetector
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsAnalyticsSender

import rx.Observable

class TrafficControlsPresenter(mapProxy: MapProxy, private val settingsService: SettingsService,
                               private val featureManager: FeatureManager, private val screenChangesNotifier: ScreenChangesNotifier,
                               private val countryDetector: CountryDetector, private val analyticsSender: CameraControlsAnalyticsSender) : BaseMvpPresenter<TrafficControlsView>() {
    /**
     * Taken once from the map proxy at construction and reused for every subscription.
     */
    private val trafficController: TrafficController

    private val mapScope: MapScope

    init {
        trafficController = mapProxy.trafficController
        mapScope = mapProxy.scope
    }

    override fun onAttach(view: TrafficControlsView) {
        super.onAttach(view)
        // Consecutive events for the same screen are collapsed whatever their status, so a START
        // that follows another event for that screen never gets through.
        addToViewSubscriptions(this.screenChangesNotifier.screenChanges.distinctUntilChanged { it.screen }.subscribe({ screenChange ->
            val screen = screenChange.screen
            if (screenChange.statusChange == ScreenChange.StatusChange.START) {
                // For example, starting ADD_CHAT hides the layout and sets its alpha to 0; any
                // screen not in the set shows it at full alpha.
                val isTrafficControlShown = !TrafficControlsPresenter.Companion.excludedScreens.contains(screen)
                attachedView.setJamsChecked(isTrafficControlShown)
                attachedView.setLevel(if (isTrafficControlShown) 1.0f else 0.0f)
            }
        }))
    }

    override fun onStart() {
        super.onStart()
        val jamsClicks = attachedView.clicks().subscribe({ u -> toggleJamsState() })
        // The country and city values are not used; each emission only triggers a fresh JAMS
        // feature check. With the feature off, the stored setting is not read and the state is
        // INVISIBLE.
        val jamsDataChanges = this.countryDetector.observeCountry().flatMap { country -> settingsService.regionSettings.regionProperty.observeCurrentCity() }.map { regionSettings -> featureManager.isFeatureEnabled(Feature.JAMS) }.flatMap { hasFeature ->
            if (hasFeature) {
                settingsService.mapSettings.jamsProperty(mapScope).observe().map { enabled -> if (enabled) JamsState.ON else JamsState.OFF }
            } else {
                Observable.just<JamsState>(JamsState.INVISIBLE)
            }
        }.subscribe({ state ->
            trafficController.trafficVisibility.setValue(state === JamsState.ON)
            // The map layer has just been turned on only for ON. OFF keeps the button but marks it
            // disabled. INVISIBLE hides the button and leaves its enabled flag as it was.
            when (state) {
                JamsState.ON -> {
                    attachedView.setJamsVisible(true)
                    attachedView.setEnabledState(true)
                }
                JamsState.OFF -> {
                    attachedView.setJamsVisible(true)
                    attachedView.setEnabledState(false)
                }
                JamsState.INVISIBLE -> attachedView.setJamsVisible(false)
            }
        })
        // The view drops these events while its enabled flag is false.
        val jamsEvents = trafficController.events.subscribe({ trafficEvent -> attachedView.showEvent(trafficEvent) })
        addToStopSubscriptions(jamsClicks, jamsDataChanges, jamsEvents)
    }

    /**
     * A click never updates the view directly. The new value comes back through the jamsProperty
     * observation in onStart, which then updates the map and the button.
     */
    private fun toggleJamsState() {
        // Flips the stored visibility and logs the new state.
        settingsService.mapSettings.jamsProperty(mapScope).update { enabled ->
            val newState = !enabled
            // Logs the value being written: a stored false is logged as ON.
            analyticsSender.logTrafficChange(if (newState) GenaAppAnalytics.LayersChangeTrafficState.ON else GenaAppAnalytics.LayersChangeTrafficState.OFF)
            newState
        }
    }

    companion object {

        // Screens on which the traffic controls are hidden
        private val excludedScreens = EnumSet.of(Screen.ROUTE_SELECT_POINT, Screen.MAP_CONTEXT_MENU, Screen.ADD_CHAT)
    }
}
