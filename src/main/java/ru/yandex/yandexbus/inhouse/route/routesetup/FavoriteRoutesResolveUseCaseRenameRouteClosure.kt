package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Action1

internal object FavoriteRoutesResolveUseCaseRenameRouteClosure : Action1<Any?> {

    /**
     * Success callback that deliberately ignores its value.
     */
    override fun call(o: Any?) {
    }

}
