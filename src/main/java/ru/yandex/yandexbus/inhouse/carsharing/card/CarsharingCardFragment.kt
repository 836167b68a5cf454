/*
 * Fragment showing the carsharing card for one car. newInstance puts the CarData into the fragment
 * arguments and adds the Screen next to it; createInjector passes that CarData into the component
 * module, and the injected layer and map proxy are then handed to the view controller. The layout
 * is inflated in onCreateView and wrapped by createViewController.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.hannesdorfmann.fragmentargs.annotation.Arg
import javax.inject.Inject
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.carsharing.layer.CarsharingLayer
import ru.yandex.yandexbus.inhouse.carsharing.model.CarData
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment
import ru.yandex.yandexbus.inhouse.utils.Screen

class CarsharingCardFragment : BasePresenterFragment<CarsharingCardContract.View, CarsharingCardPresenter>() {

    companion object {
        fun newInstance(args: CarsharingCardArgs, screen: Screen): Fragment {
            return CarsharingCardFragmentBuilder(args.carData).build().apply {
                // Stores the Screen in the argument bundle under the key "screen"; the !! throws
                // if the built fragment has no arguments bundle.
                arguments!!.putSerializable("screen", screen)
            }
        }
    }

    override fun createViewController(view: View): CarsharingCardContract.View {
        // carsharingLayer and mapProxy must already be injected here, or reading the lateinit
        // properties throws.
        return CarsharingCardView(view, carsharingLayer, mapProxy.controlsLocator)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.carsharing_card, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Filled from the fragment arguments that newInstance sets through the builder.
     */
    @Arg
    lateinit var carData: CarData

    @Inject
    lateinit var carsharingLayer: CarsharingLayer

    @Inject
    lateinit var mapProxy: MapProxy

    override fun createInjector(): BasePresenterFragment.Injector<CarsharingCardFragment> {
        // Reads carData, so the arguments must be applied before the injector is created.
        return getInjector(Injectors::class.java).createComponent(Injectors.Module(carData))
    }

    interface Injectors {
        interface Component : BasePresenterFragment.Injector<CarsharingCardFragment>

        class Module(val carData: CarData) {
            /**
             * Exposes the concrete navigator under the contract's Navigator type.
             */
            fun provideNavigator(navigator: CarsharingCardNavigator): CarsharingCardContract.Navigator = navigator
        }

        fun createComponent(module: Module): Component
    }
}
