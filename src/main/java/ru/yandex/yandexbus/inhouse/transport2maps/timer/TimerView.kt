/*
 * Adapts a Transport2MapsTimerLayout to TimerContract.View by turning its two buttons, close
 * button and contacts link into Rx click streams and by rendering a state's days left into the
 * title. Each stream installs its listener on the layout when subscribed and sets it back to null
 * on cancellation. LATEST backpressure keeps only the newest pending click for a slow subscriber.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.timer

import android.text.Spanned
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.transport2maps.common.widget.Transport2MapsTimerLayout
import ru.yandex.yandexbus.inhouse.transport2maps.common.widget.Transport2MapsTimerLayoutGetTitleTextClosure
import ru.yandex.yandexbus.inhouse.utils.transformSpanned
import rx.Emitter
import rx.Observable

class TimerView(private val timerLayout: Transport2MapsTimerLayout) : TimerContract.View {

    override fun backClicks(): Observable<Unit> =
        Observable.create({ emitter ->
            timerLayout.setPrimaryButtonClickListener { emitter.onNext(Unit) }
            emitter.setCancellation { timerLayout.setPrimaryButtonClickListener(null) }
        }, Emitter.BackpressureMode.LATEST)

    override fun closeClicks(): Observable<Unit> =
        Observable.create({ emitter ->
            timerLayout.setCloseButtonClickListener { emitter.onNext(Unit) }
            emitter.setCancellation { timerLayout.setCloseButtonClickListener(null) }
        }, Emitter.BackpressureMode.LATEST)

    /**
     * Emits only for the link identified as "contacts"; clicks on any other link in the layout are
     * dropped.
     */
    override fun followClicks(): Observable<Unit> =
        Observable.create({ emitter ->
            timerLayout.linkClickListener = { link ->
                if (link == "contacts") emitter.onNext(Unit)
            }
            emitter.setCancellation { timerLayout.linkClickListener = null }
        }, Emitter.BackpressureMode.LATEST)

    override fun remindClicks(): Observable<Unit> =
        Observable.create({ emitter ->
            timerLayout.setSecondaryButtonClickListener { emitter.onNext(Unit) }
            emitter.setCancellation { timerLayout.setSecondaryButtonClickListener(null) }
        }, Emitter.BackpressureMode.LATEST)

    override fun showState(state: TimerContract.State) {
        // The cast requires the title resource to hold styled text, and the day count reaches the
        // closure only after being wrapped in Transport2MapsTimerLayout.State and read back
        // through value.
        timerLayout.title.text = (timerLayout.resources.getText(R.string.transport2maps_timer_title) as Spanned).transformSpanned(
            Transport2MapsTimerLayoutGetTitleTextClosure(
                timerLayout,
                state
                    .daysLeft
                    .let { Transport2MapsTimerLayout.State(it) }
                    .value
            )
        )
    }

}
