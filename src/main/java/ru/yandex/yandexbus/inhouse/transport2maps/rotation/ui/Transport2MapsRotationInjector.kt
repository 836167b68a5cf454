/*
 * Contract for building the rotation screen's component, with the module carrying the step that is
 * injected into the fragment.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.rotation.ui

import ru.yandex.yandexbus.inhouse.transport2maps.rotation.Transport2MapsRotationStep

interface Transport2MapsRotationInjector {
  interface Component { fun inject(sceneFragment: Transport2MapsRotationFragment) }
  class Module(val step: Transport2MapsRotationStep)
  fun createComponent(module: Module): Component
}
