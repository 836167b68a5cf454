/*
 * Builds the retry trigger for a failed stream. Given the error, it returns an observable driven
 * by network events, and each emission from it signals that the stream can be tried again.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import java.util.concurrent.TimeUnit
import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1

internal class SearchSuggestPresenterConnectedOrWithDelayClosure(private val presenter: SearchSuggestPresenter) : Func1<Throwable, Observable<*>> {
    override fun call(err: Throwable?): Observable<*> {
        // Runtime errors while online are retried after a delay; otherwise wait for the network to connect
        return presenter.networkInfoProvider.observeNetworkEvents().switchMap(Func1 { ev ->
            if (err is RuntimeException && ev === NetworkInfoProvider.Event.CONNECTED_OR_CONNECTING)
                // switchMap drops the pending timer or filter on every new network event, so only
                // the latest network state decides the wait; for example, a RuntimeException while
                // connected emits once, 1 second later, on the main thread.
                Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            else presenter.networkInfoProvider.observeNetworkEvents().filter { ev -> ev == NetworkInfoProvider.Event.CONNECTED_OR_CONNECTING }
        })
    }
}
