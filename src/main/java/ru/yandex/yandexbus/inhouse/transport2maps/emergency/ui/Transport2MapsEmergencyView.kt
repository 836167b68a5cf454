/*
 * Exposes the layout's primary and secondary button clicks as shared Rx streams of Unit, each
 * installing its click listener on first subscription and clearing it when unsubscribed.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.emergency.ui

import ru.yandex.yandexbus.inhouse.transport2maps.common.widget.Transport2MapsGeneralLayout
import rx.Emitter
import rx.Observable

class Transport2MapsEmergencyView(val layout: Transport2MapsGeneralLayout) {

    val primaryButtonClicks: Observable<Unit> = Observable.create<Unit>({ emitter ->
        layout.setPrimaryButtonClickListener { emitter.onNext(Unit) }
        // Clearing the listener on cancellation releases the captured emitter; because of share(),
        // this happens only when the last subscriber leaves.
        emitter.setCancellation { layout.setPrimaryButtonClickListener(null) }
    }, Emitter.BackpressureMode.LATEST).share()

    val secondaryButtonClicks: Observable<Unit> = Observable.create<Unit>({ emitter ->
        layout.setSecondaryButtonClickListener { emitter.onNext(Unit) }
        emitter.setCancellation { layout.setSecondaryButtonClickListener(null) }
    }, Emitter.BackpressureMode.LATEST).share()

}
