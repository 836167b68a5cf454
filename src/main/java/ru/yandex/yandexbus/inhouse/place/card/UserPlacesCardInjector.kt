/*
 * Builds the injector component for UserPlacesCardFragment from a Module that holds the Place
 * being shown.
 */
package ru.yandex.yandexbus.inhouse.place.card

import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment

interface UserPlacesCardInjector {

    fun createComponent(module: Module): Component

    class Module(val place: Place)

    interface Component : BasePresenterFragment.Injector<UserPlacesCardFragment>
}
