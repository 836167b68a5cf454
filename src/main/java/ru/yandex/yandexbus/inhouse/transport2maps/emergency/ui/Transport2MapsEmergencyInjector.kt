/*
 * Declares how a component is created from a Module holding the screen args; that component
 * injects the fragment.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.emergency.ui

interface Transport2MapsEmergencyInjector {

    fun createComponent(module: Module): Transport2MapsEmergencyInjector.Component

    interface Component {

        fun inject(fragment: Transport2MapsEmergencyFragment)

    }

    class Module(val args: Transport2MapsEmergencyScreenArgs)

}
