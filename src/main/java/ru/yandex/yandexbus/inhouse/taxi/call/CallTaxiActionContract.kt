/*
 * Defines the call-taxi button's MVP contract. It consists of a presenter base type, a view that
 * shows a state, emits clicks and toggles visibility, and a navigator that starts a call for a
 * Ride.
 */
package ru.yandex.yandexbus.inhouse.taxi.call

import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.service.taxi.Ride

import rx.Observable

interface CallTaxiActionContract {

    open class Presenter : BaseMvpPresenter<CallTaxiActionContract.View>()

    interface View {

        fun showState(state: ViewState)
        val clicks : Observable<Unit>
        fun setVisible(visible: Boolean)

        /**
         * Sealed, so a when over ViewState can be exhaustive; only Available carries the text and
         * price that analytics formats.
         */
        sealed class ViewState {
            object Unavailable : ViewState()

            data class Available(
                    val buttonText: String,
                    val price: String
            ) : ViewState()
        }

    }


    interface Navigator {

        fun callTaxi(ride: Ride)

    }

}
