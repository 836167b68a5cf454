/*
 * Hosts the stop card screen: the fragment inflates the shared card layout, builds a StopCardView
 * controller from the map and layer helpers, and leaves the presenter to the base class. Before
 * injection, the generated builder fills stopModel and source from the arguments. They are then
 * passed into the Module, so the component can provide a StopTransportDataSync bound to this stop.
 * newInstance creates the fragment from StopCardArgs and also stores the screen in its arguments.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayers
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

class StopCardFragment : BasePresenterFragment<StopCardContract.View, StopCardPresenter>() {

    lateinit var stopModel: StopModel

    lateinit var source: GenaAppAnalytics.MapShowStopCardSource

    lateinit var stopLayers: StopLayers

    lateinit var arrivalViewAppearanceProvider: ArrivalViewAppearanceProvider

    lateinit var mapProxy: MapProxy

    override fun createViewController(view: View): StopCardContract.View {
        return StopCardView(view, stopLayers, arrivalViewAppearanceProvider, mapProxy.controlsLocator)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_card_common, container, false)
    }

    override fun createInjector(): BasePresenterFragment.Injector<StopCardFragment> {
        // Must run before the Module is built: it fills stopModel and source, and reading either
        // lateinit field before that throws.
        StopCardFragmentBuilder.injectArguments(this)
        return getInjector(Injectors::class.java)
                .createComponent(Injectors.Module(stopModel, source))
    }

    interface Injectors {

        fun createComponent(module: Module): Component

        interface Component : BasePresenterFragment.Injector<StopCardFragment>

        class Module(val stopModel: StopModel, val source: GenaAppAnalytics.MapShowStopCardSource) {

            /**
             * Each call wraps the given manager in a new sync object tied to the one stop passed
             * to this Module.
             */
            fun provideStopTransportDataSync(dataSyncManager: DataSyncManager): StopTransportDataSync =
                    StopTransportDataSync(dataSyncManager, stopModel)
        }
    }

    companion object {
        /**
         * Puts the screen under the "screen" key of the builder's arguments, next to source and
         * stopModel.
         */
        fun newInstance(arg: StopCardArgs, screen: Screen): Fragment = StopCardFragmentBuilder(arg.source, arg.stopModel)
                .apply { arguments.putSerializable("screen", screen) }
                .build()
    }
}
