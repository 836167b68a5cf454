/*
 * Turns listener callbacks into an Observable<Boolean>: onBackground emits true, onStateChanged
 * emits false, and onForeground emits nothing. Unsubscribing removes the listener again.
 */
package ru.yandex.yandexbus.inhouse.common.session

import rx.Emitter
import rx.Observable

fun AppStateNotifier.appInForegroundChanges(emitCurrent: Boolean = false): Observable<Boolean> {
    return Observable.create<Boolean>({ emitter ->
        val listener = object : AppStateNotifier.Listener {
            override fun onForeground() {
            }

            override fun onBackground() {
                emitter.onNext(true)
            }

            override fun onStateChanged() {
                emitter.onNext(false)
            }
        }

        addListener(listener)
        emitter.setCancellation { removeListener(listener) }

        // Sent after registration, so a change that happens before this line is not lost.
        if (emitCurrent) emitter.onNext(isInForeground)
    }, Emitter.BackpressureMode.BUFFER)
}
