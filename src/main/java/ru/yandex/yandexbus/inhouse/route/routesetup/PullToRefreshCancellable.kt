/*
 * Clears the view's pull-to-refresh listener so a cancelled subscription stops receiving refresh
 * gestures.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Cancellable

internal class PullToRefreshCancellable(private val view: RouteSetupView) : Cancellable {

    override fun cancel() {
        view.pullToRefreshLayout.setOnRefreshListener(null)
    }
}
