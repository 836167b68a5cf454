/*
 * Lets an rx emitter cancel a MapKit search session when its subscriber unsubscribes.
 */
package ru.yandex.yandexbus.inhouse.organization.card.model

import com.yandex.mapkit.search.Session
import rx.functions.Cancellable

internal class SessionCancellable(private val session: Session) : Cancellable {

    override fun cancel() {
        session.cancel()
    }

}
