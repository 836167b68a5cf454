/*
 * Hosts the emergency screen on the MVP base fragment by supplying its layout id, view binding and
 * dependency component. createComponent first fills the @Arg step from the fragment arguments
 * through the generated builder. It then asks the injector for a component built from a Module
 * that carries those args. newInstance stores the args and screen through the same builder.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.emergency.ui

import android.view.View

import com.hannesdorfmann.fragmentargs.annotation.Arg

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment
import ru.yandex.yandexbus.inhouse.transport2maps.common.widget.Transport2MapsGeneralLayout
import ru.yandex.yandexbus.inhouse.utils.Screen

class Transport2MapsEmergencyFragment :
    BaseMvpFragment<Transport2MapsEmergencyInjector.Component, Transport2MapsEmergencyView, Transport2MapsEmergencyPresenter>() {

    @Arg
    lateinit var step: Transport2MapsEmergencyScreenArgs

    override fun getLayoutId() = R.layout.transport2maps_rotation_layout

    override fun bindView(root: View): Transport2MapsEmergencyView {
        // The layout's root must be a Transport2MapsGeneralLayout, or this cast throws.
        return Transport2MapsEmergencyView(root as Transport2MapsGeneralLayout)
    }

    override fun injectDependencies(component: Transport2MapsEmergencyInjector.Component) {
        component.inject(this)
    }

    override fun createComponent(): Transport2MapsEmergencyInjector.Component {
        // Must run before step is read; the lateinit property throws if accessed before injection.
        Transport2MapsEmergencyFragmentBuilder.injectArguments(this)
        val injector: Transport2MapsEmergencyInjector = getInjector(Transport2MapsEmergencyInjector::class.java)
        return injector.createComponent(Transport2MapsEmergencyInjector.Module(step))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            screen: Screen,
            args: Transport2MapsEmergencyScreenArgs
        ): Transport2MapsEmergencyFragment = Transport2MapsEmergencyFragmentBuilder(args)
            .screen(screen)
            .build()
    }

}
