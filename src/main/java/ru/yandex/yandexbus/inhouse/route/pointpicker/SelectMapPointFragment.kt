/*
 * Shows the map screen for picking a point, pairing a SelectMapPointView with a presenter and a
 * MapProxy scoped to point selection. The generated builder fills args before the Dagger component
 * is requested, because the component's module is built from args.pointId. The proxy is active
 * from onStart to onStop. Its controls are bound to the view when the view controller is created
 * and unbound in onDestroyView. The module hides vehicles on that proxy and supplies the pin layer
 * the view draws on.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.hannesdorfmann.fragmentargs.annotation.Arg
import dagger.Provides
import javax.inject.Inject

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.map.MapController
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.map.MapScope
import ru.yandex.yandexbus.inhouse.map.NamedMapObjectLayers
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.map.buttons.MapControlsLocator
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment
import ru.yandex.yandexbus.inhouse.utils.Screen

class SelectMapPointFragment : BasePresenterFragment<SelectMapPointContract.View, SelectMapPointPresenter>() {

    @Arg lateinit var args: SelectPointArgs

    @Inject lateinit var mapProxy: MapProxy

    @Inject lateinit var mapObjectLayer: MapObjectLayer<PlacemarkExtras>

    override fun createViewController(view: View): SelectMapPointContract.View {
        // Controls are bound under the proxy's scope; onDestroyView unbinds that same scope, so
        // these two calls must stay paired.
        val mapControlsLocator: MapControlsLocator = mapProxy.controlsLocator.apply { bindControls(mapProxy.scope, view) }
        return SelectMapPointView(view, args.pointType, mapObjectLayer, mapControlsLocator)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.select_map_point_fragment, container, false)

    /**
     * Reads args back from the fragment arguments; createInjector reads args.pointId, so this must
     * run first.
     */
    override fun prepareInjection() = SelectMapPointFragmentBuilder.injectArguments(this)

    /**
     * args.pointId becomes the module's selectionId.
     */
    override fun createInjector(): BasePresenterFragment.Injector<out BasePresenterFragment<SelectMapPointContract.View, SelectMapPointPresenter>> =
        getInjector(SelectMapPointFragment.Injectors::class.java)
            .component(SelectMapPointFragment.Injectors.Module(args.pointId))

    override fun onStart() {
        // The map is activated before the base onStart and deactivated only after the base onStop,
        // so it stays live for the whole span the base class treats as started.
        mapProxy.activate()
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapProxy.deactivate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapProxy.controlsLocator.unbindControls(mapProxy.scope)
    }

    interface Injectors {

        fun component(module: Module): Component

        interface Component : BasePresenterFragment.Injector<SelectMapPointFragment>

        @dagger.Module
        class Module(val selectionId: Int) {

            @Provides
            fun provideNavigator(navigator: SelectMapPointNavigator): SelectMapPointContract.Navigator = navigator

            @Provides
            fun provideMapProxy(mapController: MapController): MapProxy =
                mapController.proxyFor(MapScope.POINT_SELECTION).apply {
                    // Vehicle visibility is switched off each time this proxy is provided, so
                    // vehicles stay hidden while a point is picked.
                    massTransitController.vehicleVisibility.setValue(false)
                }

            /**
             * The pin layer comes from the proxy this module provides, so pins land on the
             * point-selection map.
             */
            @Provides
            fun provideMapObjectLayer(mapProxy: MapProxy): MapObjectLayer<PlacemarkExtras> =
                mapProxy.getLayer(NamedMapObjectLayers.LayerName.SELECT_MAP_POINT_PIN)

        }

    }

    companion object {

        /**
         * The generated builder stores args and the screen as fragment arguments, which
         * injectArguments later reads back.
         */
        fun newInstance(args: SelectPointArgs, screen: Screen): SelectMapPointFragment =
            SelectMapPointFragmentBuilder(args)
                .screen(screen)
                .build()
    }

}
