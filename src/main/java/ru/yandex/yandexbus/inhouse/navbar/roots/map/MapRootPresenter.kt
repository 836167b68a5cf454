/*
 * Drives the map root screen by fanning its lifecycle out to the child presenters for camera,
 * traffic, favorites, route suggests, maps-forward controls and panel, and the showcase card, and
 * by wiring the search bar, menu button and map camera to navigation, shared search state and
 * analytics. attachView and markRestored run the parent first and then the children. detachView
 * and destroy run the children first and then the parent. onStart starts the children and then
 * opens subscriptions that live until clearStopSubscriptions. Screen START events decide whether
 * the search bar is shown and which vehicle layer is visible.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map

import com.yandex.mapkit.map.CameraUpdateSource
import ru.yandex.yandexbus.inhouse.map.MapWrapper
import ru.yandex.yandexbus.inhouse.mapsforward.panel.MapsForwardPanelPresenter
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.navigation.ScreenChange
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier
import ru.yandex.yandexbus.inhouse.search.SharedSearchState
import ru.yandex.yandexbus.inhouse.search.map.SearchMapService
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapService
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.ShowcaseCardPresenter
import ru.yandex.yandexbus.inhouse.ui.main.drawer.DrawerPresenter
import ru.yandex.yandexbus.inhouse.ui.main.suggests.RouteSuggestsPresenter
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsPresenter
import ru.yandex.yandexbus.inhouse.view.mapcontrols.favorites.FavoritesControlsPresenter
import ru.yandex.yandexbus.inhouse.view.mapcontrols.mapsforward.MapsForwardControlsPresenter
import ru.yandex.yandexbus.inhouse.view.mapcontrols.traffic.TrafficControlsPresenter

class MapRootPresenter(
    private val cameraControlsPresenter: CameraControlsPresenter,
    private val trafficControlsPresenter: TrafficControlsPresenter,
    private val favoritesControlsPresenter: FavoritesControlsPresenter,
    private val routeSuggestsPresenter: RouteSuggestsPresenter,
    private val screenChangesNotifier: ScreenChangesNotifier,
    private val navigator: MapRootContract.Navigator,
    private val sharedSearchState: SharedSearchState,
    private val drawerPresenter: DrawerPresenter,
    private val searchMapService: SearchMapService,
    private val transportMapService: TransportMapService,
    private val mapWrapper: MapWrapper,
    private val analyticsSender: MapRootAnalyticsSender,
    private val mapsForwardControlsPresenter: MapsForwardControlsPresenter,
    private val mapsForwardPanelPresenter: MapsForwardPanelPresenter,
    private val showcaseCardPresenter: ShowcaseCardPresenter
) : MapRootContract.Presenter() {

    /**
     * The parent view is attached first so that attachedView is set before any child gets its
     * sub-view. Route suggests is bound through setView rather than attachView.
     */
    override fun attachView(view: MapRootContract.View) = super.attachView(view).also {
        cameraControlsPresenter.attachView(view.cameraControls)
        trafficControlsPresenter.attachView(view.trafficControls)
        favoritesControlsPresenter.attachView(view.favoritesControls)
        routeSuggestsPresenter.setView(view.routeSuggests)
        mapsForwardControlsPresenter.attachView(view.mapsForwardControls)
        mapsForwardPanelPresenter.attachView(view.mapsForwardPanel)
        showcaseCardPresenter.attachView(view.showcaseCard)
    }

    /**
     * Holds the same presenters attached above, except that it is used only to fan out lifecycle
     * calls. A child added to attachView must also be added here, or it will never be started,
     * stopped, detached or destroyed.
     */
    private val presenters: List<BaseMvpPresenter<*>> = listOf(
        cameraControlsPresenter,
        trafficControlsPresenter,
        favoritesControlsPresenter,
        routeSuggestsPresenter,
        mapsForwardControlsPresenter,
        mapsForwardPanelPresenter,
        showcaseCardPresenter
    )

    override fun markRestored() = super.markRestored().also {
        presenters.forEach { it.markRestored() }
    }

    /**
     * Children are started before the subscriptions below, so their own work is already running
     * when screen changes begin arriving.
     */
    override fun onStart() = super.onStart().also {
        presenters.forEach { it.onStart() }

        val searchOutput = attachedView.searchOutput
        val searchClicks = searchOutput.searchClicks.subscribe {
            MapRootAnalyticsSender.trackMapRoot()

            // The reset is published before the suggest screen is toggled, so the suggest screen
            // opens on cleared state.
            sharedSearchState.resets.onNext(Unit)
            navigator.toggleSearchSuggest()
        }

        val submitClicks = searchOutput.submitClicks.subscribe {
            sharedSearchState.submits.onNext(Unit)
            navigator.showMap()
        }

        // Empty queries are skipped, so clearing the shared query leaves the last text in the
        // search bar.
        val query = sharedSearchState.currentQuery.subscribe {
            if (it.isNotEmpty()) {
                searchOutput.setQuery(it)
            }
        }

        val navMenuClicks = attachedView.menuButton.menuButtonClicks.subscribe {
            drawerPresenter.openMenu()
        }

        val menuButtonBadgeVisible = drawerPresenter.menuButtonBadgeVisibility.subscribe {
            attachedView.menuButton.setBadgeVisible(it)
        }

        // Only finished, gesture-driven moves are counted. The scan pairs each zoom with the
        // previous one, starting from (0, 0), which triggers nothing. Example: zooms 10 then 9
        // give (0, 10), a zoom-in, then (10, 9), a zoom-out. The first gesture is therefore
        // compared against 0. Equal zooms send nothing.
        val zoomWatcher = mapWrapper.observeCameraMoves()
            .filter { it.finished }
            .filter { it.cameraUpdateSource == CameraUpdateSource.GESTURES }
            .map { it.cameraPosition.zoom }
            .scan(0f to 0f) { previous, zoom -> (previous.second to zoom) }
            .subscribe {
                val prev = it.first
                val zoom = it.second

                when {
                    prev < zoom -> {
                        analyticsSender.cameraControlsAnalyticsSender
                            .sendZoomInAnalytics(GenaAppAnalytics.MapZoomInSource.MAP)
                    }

                    prev > zoom -> {
                        analyticsSender.cameraControlsAnalyticsSender
                            .sendZoomOutAnalytics(GenaAppAnalytics.MapZoomOutSource.MAP)
                    }
                }
            }

        // Only START events count. The current screen is prepended so the search bar matches the
        // visible screen as soon as the presenter starts, without waiting for the next navigation.
        val screenChanges = screenChangesNotifier.screenChanges
            .filter { it.statusChange == ScreenChange.StatusChange.START }
            .map { it.screen }
            .startWith(navigator.getCurrentScreen())
            .subscribe {
                when (it) {
                    Screen.MAP -> {
                        searchOutput.hideSuggestions()
                        attachedView.onEnter()
                    }

                    Screen.CARD_USER_PLACES -> {
                        // A user-places card keeps the search bar only when route details are not
                        // also shown.
                        if (!navigator.isScreenShown(Screen.ROUTE_DETAILS)) {
                            attachedView.onEnter()
                        } else {
                            attachedView.onExit()
                        }
                    }

                    Screen.CARD_SEARCH_RESULT_PLACE,
                    Screen.SEARCH_LIST,
                    Screen.CARD_SEARCH_RESULT_ORGANIZATION -> attachedView.onEnter()

                    else -> attachedView.onExit()
                }
            }

        // Search vehicles are shown on search screens only, transport vehicles everywhere else
        val vehiclesLayers = screenChangesNotifier.screenChanges
            .filter { it.statusChange == ScreenChange.StatusChange.START }
            .map { isSearchScreen(it.screen) }
            .subscribe {
                searchMapService.presenter.setLoading(it)
                transportMapService.presenter.setVisible(it.not())
            }

        // Every subscription opened in onStart is registered here so that clearStopSubscriptions
        // disposes all of them.
        addToStopSubscriptions(searchClicks, submitClicks, query, navMenuClicks, menuButtonBadgeVisible, zoomWatcher, screenChanges, vehiclesLayers)
    }

    /**
     * Matches the three screens that also call onEnter in the screenChanges switch. Keep both in
     * sync.
     */
    private fun isSearchScreen(screen: Screen): Boolean {
        return screen == Screen.SEARCH_LIST ||
                screen == Screen.CARD_SEARCH_RESULT_PLACE ||
                screen == Screen.CARD_SEARCH_RESULT_ORGANIZATION
    }

    override fun clearStopSubscriptions() {
        // The search bar is hidden before teardown, so a stopped screen never leaves it visible.
        attachedView.onExit()

        presenters.forEach { it.clearStopSubscriptions() }
        super.clearStopSubscriptions()
    }

    /**
     * Children are detached before the parent, which is the reverse of attachView.
     */
    override fun detachView() = presenters.forEach {
        it.detachView()
    }.also { super.detachView() }

    override fun destroy() = presenters.forEach {
        it.destroy()
    }.also { super.destroy() }
}
