/*
 * Hosts the route details screen: it inflates the card layout, gets its dependencies through a
 * Dagger subcomponent and builds the view controller that the base fragment passes to
 * RouteDetailsPresenter. The route overlay is drawn on three layers taken from the shared map
 * proxy. The presenter is given the root navigator's map owner before the view controller is
 * created.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.map.NamedMapObjectLayers
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.RouteMapView
import ru.yandex.yandexbus.inhouse.utils.Screen

class RouteDetailsFragment : BasePresenterFragment<RouteDetailsView, RouteDetailsPresenter>() {

    /**
     * Dagger wiring: the subcomponent uses Module, which wraps the injected MapProxy in a
     * MapProxyWrapper, and the parent injector must implement createComponent.
     */
    interface Injectors {

        @dagger.Module
        class Module {

            @dagger.Provides
            fun provideMapProxyWrapper(mapProxy: MapProxy) = MapProxyWrapper(mapProxy)
        }

        @dagger.Subcomponent(modules = [Module::class])
        interface Component : BasePresenterFragment.Injector<RouteDetailsFragment>

        fun createComponent(module: Module): Component
    }

    companion object {

        /**
         * Uses the generated builder so the screen is stored as a fragment argument.
         */
        fun newInstance(screen: Screen) = RouteDetailsFragmentBuilder().screen(screen).build()
    }

    @Inject lateinit var mapProxy: MapProxy

    @Inject lateinit var appearanceProvider: ArrivalViewAppearanceProvider

    @Inject lateinit var rootNavigator: RootNavigator

    private var routeMapView: RouteMapView? = null

    override fun createInjector(): BasePresenterFragment.Injector<RouteDetailsFragment> =
        getInjector(Injectors::class.java).createComponent(Injectors.Module())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_route_details_card, container, false)
    }

    override fun createViewController(view: View): RouteDetailsView {
        // Must be set before the view is attached, because the presenter's attachView dereferences
        // mapOwner to attach the map presenter.
        presenter.mapOwner = rootNavigator.fragmentController.mapOwner
        // The map view is built once per fragment instance and reused when the view is recreated,
        // so the same layer objects stay bound.
        if (routeMapView == null) {
            routeMapView = RouteMapView(
                view.context,
                mapProxy.getLayer(NamedMapObjectLayers.LayerName.ROUTE_STOPS),
                mapProxy.getLayer(NamedMapObjectLayers.LayerName.ROUTE_STOP_SELECTED),
                mapProxy.getLayer(NamedMapObjectLayers.LayerName.ROUTE_LINE)
            )
        }

        return RouteDetailsView(view, routeMapView!!, mapProxy, appearanceProvider)
    }
}
