/*
 * Hosts the rotation screen for a single Transport2MapsRotationStep. newInstance stores the step
 * as a fragment argument, createComponent reads it back and builds the dependency component around
 * it, and bindView wraps the inflated layout in the view that the presenter attaches to.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.rotation.ui

import android.view.View

import com.hannesdorfmann.fragmentargs.annotation.Arg

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment
import ru.yandex.yandexbus.inhouse.transport2maps.common.widget.Transport2MapsGeneralLayout
import ru.yandex.yandexbus.inhouse.transport2maps.rotation.Transport2MapsRotationStep
import ru.yandex.yandexbus.inhouse.utils.Screen

class Transport2MapsRotationFragment :
    BaseMvpFragment<Transport2MapsRotationInjector.Component, Transport2MapsRotationView, Transport2MapsRotationPresenter>() {

  /**
   * Required FragmentArgs argument: the generated builder takes it in its constructor and writes
   * it into the arguments bundle.
   */
  @Arg
  lateinit var step: Transport2MapsRotationStep

  companion object {
    fun newInstance(screen: Screen, args: Transport2MapsRotationScreenArgs): Transport2MapsRotationFragment =
        Transport2MapsRotationFragmentBuilder(args.step)
            .screen(screen)
            .build()
  }

  /**
   * The root view of transport2maps_rotation_layout must be a Transport2MapsGeneralLayout, or this
   * cast throws ClassCastException.
   */
  override fun bindView(view: View) = Transport2MapsRotationView(view as Transport2MapsGeneralLayout)

  override fun injectDependencies(injector: Transport2MapsRotationInjector.Component) {
    injector.inject(this)
  }

  override fun createComponent(): Transport2MapsRotationInjector.Component {
    // Must run before the module is built, because reading the lateinit step while it is still
    // unset throws.
    Transport2MapsRotationFragmentBuilder.injectArguments(this)
    return getInjector(Transport2MapsRotationInjector::class.java)
        .createComponent(Transport2MapsRotationInjector.Module(step))
  }

  override fun getLayoutId() = R.layout.transport2maps_rotation_layout
}
