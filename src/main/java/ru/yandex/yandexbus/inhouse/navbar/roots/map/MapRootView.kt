/*
 * Builds the map root's view side from a layout view and a MapControlsLocator. It hands the
 * presenter each sub-view: the map controls come from the locator, and the search bar is looked up
 * from the whole window's root view. One SearchBar instance serves as the search output, the menu
 * button and the showcase card's anchor. onEnter and onExit only toggle that bar's visibility.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.map.buttons.MapControlsLocator
import ru.yandex.yandexbus.inhouse.mapsforward.panel.MapsForwardPanelContract
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.ShowcaseCardContract
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.view.ShowcaseCardView
import ru.yandex.yandexbus.inhouse.ui.main.suggests.RouteSuggestsContract
import ru.yandex.yandexbus.inhouse.ui.main.suggests.RouteSuggestsView
import ru.yandex.yandexbus.inhouse.view.SearchBar
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsContract
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsView
import ru.yandex.yandexbus.inhouse.view.mapcontrols.favorites.FavoritesControlsView
import ru.yandex.yandexbus.inhouse.view.mapcontrols.mapsforward.MapsForwardControlsContract
import ru.yandex.yandexbus.inhouse.view.mapcontrols.traffic.TrafficControlsView

class MapRootView(view: View, mapControlsLocator: MapControlsLocator) : MapRootContract.View {
    private val context: Context = view.context
    /**
     * The !! makes construction fail at once if the layout lacks this container.
     */
    private val routeSuggestsContainer: ViewGroup = view.findViewById(R.id.route_suggests)!!
    /**
     * The lookup goes through rootView because the search bar lives outside this view's subtree.
     * searchOutput, menuButtonView and showcaseCardView capture this instance, so assigning a new
     * bar later does not reach them.
     */
    @JvmField var searchBar: SearchBar = view.rootView.findViewById(R.id.search_entry_button)!!
    private val searchOutput: SearchOutput = SearchBarOutput(searchBar)
    private val cameraControlsView: CameraControlsView = mapControlsLocator.cameraControls
    private val trafficControlsView: TrafficControlsView = mapControlsLocator.trafficControls
    private val favoritesControlsView: FavoritesControlsView = mapControlsLocator.favoritesControls
    private val routeSuggestsView = RouteSuggestsView(routeSuggestsContainer)
    /**
     * The same bar is cast to act as the menu button. The cast throws if the SearchBar does not
     * implement MenuButtonView.
     */
    private val menuButtonView: MenuButtonView = searchBar as MenuButtonView
    private val mapsForwardControlsView: MapsForwardControlsContract.View = mapControlsLocator.mapsForwardControls
    private val mapsForwardPanelView: MapsForwardPanelContract.View = mapControlsLocator.mapsForwardPanel
    /**
     * This must stay below routeSuggestsView and searchBar, because property initializers run in
     * order and both are passed in here.
     */
    private val showcaseCardView = ShowcaseCardView.create(view.rootView, mapControlsLocator, routeSuggestsView, searchBar)

    override fun getSearchOutput() = searchOutput
    override fun getMenuButton() = menuButtonView

    /**
     * This runs after every property above, returning the shared bar to its initial state when the
     * view is built.
     */
    init {
        searchBar.reset()
    }

    override fun getCameraControls(): CameraControlsContract.View = cameraControlsView

    override fun getTrafficControls(): TrafficControlsView = trafficControlsView

    override fun getFavoritesControls(): FavoritesControlsView = favoritesControlsView

    override fun getMapsForwardControls(): MapsForwardControlsContract.View = mapsForwardControlsView

    override fun getMapsForwardPanel(): MapsForwardPanelContract.View = mapsForwardPanelView

    override fun getRouteSuggests(): RouteSuggestsContract.View = routeSuggestsView

    override fun getShowcaseCard(): ShowcaseCardContract.View = showcaseCardView

    override fun onEnter() {
        searchBar.visibility = View.VISIBLE
        searchBar.translationY = 0f
    }

    /**
     * INVISIBLE keeps the bar's layout space. Both methods reset translationY so that any offset
     * applied elsewhere is cleared.
     */
    override fun onExit() {
        searchBar.visibility = View.INVISIBLE
        searchBar.translationY = 0f
    }
}
