/*
 * Declares the place card wiring: a module that holds the place and exposes the concrete navigator
 * and presenter as their contract types, and a component that injects the fragment.
 */
package ru.yandex.yandexbus.inhouse.place.card

import ru.yandex.yandexbus.inhouse.datasync.places.Place

interface PlaceCardInjector {

    fun buildComponent(module: PlaceCardInjector.Module): Component

    class Module(@JvmField val place: Place) {

        companion object {

            @JvmStatic
            fun provideNavigator(navigator: PlaceCardNavigator): PlaceCardContract.Navigator {
                return navigator
            }

            @JvmStatic
            fun providePresenter(presenter: PlaceCardPresenter): PlaceCardContract.Presenter {
                return presenter
            }
        }
    }

    interface Component {

        fun inject(fragment: PlaceCardFragment)
    }


}
