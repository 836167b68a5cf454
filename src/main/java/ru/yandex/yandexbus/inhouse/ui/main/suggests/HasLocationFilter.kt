/*
 * Rx predicate that passes a user location only when it is non-null.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import ru.yandex.yandexbus.inhouse.service.location.UserLocation

import rx.functions.Func1

internal object HasLocationFilter : Func1<UserLocation?, Boolean> {
    override fun call(location: UserLocation?): Boolean {
        return location != null
    }

}
