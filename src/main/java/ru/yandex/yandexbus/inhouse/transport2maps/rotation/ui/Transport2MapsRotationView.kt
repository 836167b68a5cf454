/*
 * Turns taps on the layout's primary and secondary buttons into Rx streams of Unit. Each stream
 * sets its listener on the first subscription, and share() lets every subscriber use that one
 * listener.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.rotation.ui

import ru.yandex.yandexbus.inhouse.transport2maps.common.widget.Transport2MapsGeneralLayout
import rx.Emitter
import rx.Observable

class Transport2MapsRotationView(val layout: Transport2MapsGeneralLayout) {

    val primaryButtonClicks: Observable<Unit> = Observable.create<Unit>({ emitter ->
        layout.setPrimaryButtonClickListener { emitter.onNext(Unit) }
        // Clears the listener once the last subscriber leaves, so the layout keeps no reference to
        // the finished emitter.
        emitter.setCancellation { layout.setPrimaryButtonClickListener(null) }
    }, Emitter.BackpressureMode.LATEST).share()

    val secondaryButtonClicks: Observable<Unit> = Observable.create<Unit>({ emitter ->
        layout.setSecondaryButtonClickListener { emitter.onNext(Unit) }
        emitter.setCancellation { layout.setSecondaryButtonClickListener(null) }
    }, Emitter.BackpressureMode.LATEST).share()
}
