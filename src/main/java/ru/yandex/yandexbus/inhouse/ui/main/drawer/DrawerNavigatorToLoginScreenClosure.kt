/*
 * Success callback for toLoginScreen's login subscription; it does nothing.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer

import rx.functions.Action1

internal object DrawerNavigatorToLoginScreenClosure : Action1<Any?> {
    override fun call(t: Any?) {
    }
}
