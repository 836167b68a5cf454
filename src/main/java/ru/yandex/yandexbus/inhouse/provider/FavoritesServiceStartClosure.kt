/*
 * Builds, for one user, the stream that writes favorites whenever the stop or transport data
 * changes. combineLatest only emits once both sources have emitted, so startWith gives each source
 * an empty list. The first write then happens at subscription, with [] and [], and each later
 * update writes with the latest value of the other list. For example, stops emitting [s1] before
 * any transports leads to a write of [s1] and [].
 */
package ru.yandex.yandexbus.inhouse.provider

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport
import ru.yandex.yandexbus.inhouse.service.auth.User
import rx.Observable
import rx.functions.Func1
import rx.functions.Func2

class FavoritesServiceStartClosure(private val service: FavoritesService) : Func1<User, Observable<Unit>> {

    override fun call(user: User): Observable<Unit> {
        return Observable
                .combineLatest(service.stopsData.getItems().startWith(emptyList<Stop>()),
                        service.transportsData.getItems().startWith(emptyList<Transport>()),
                        Func2<List<Stop>, List<Transport>, Unit> { stops, transports ->
                            FavoritesService.writeFavorites(service, user, stops, transports)
                        })
    }
}
