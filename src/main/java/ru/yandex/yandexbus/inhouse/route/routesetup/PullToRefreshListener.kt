/*
 * Forwards each pull-to-refresh gesture to an Rx emitter as a null item with no payload.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import rx.Emitter

internal class PullToRefreshListener(private val emitter: Emitter<Any>) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        emitter.onNext(null)
    }
}
