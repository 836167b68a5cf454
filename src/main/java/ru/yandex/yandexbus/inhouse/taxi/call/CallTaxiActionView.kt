/*
 * Wraps a taxi call card view, exposes its clicks, fills in button text and price, and decides
 * whether the card is shown. The card is shown only when two flags are both true: `available`, set
 * by showState, and `visible`, set by setVisible. Either call goes through updateVisibility, so
 * the calls can come in any order. Both flags start false, so the card starts hidden.
 */
package ru.yandex.yandexbus.inhouse.taxi.call

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.clicks
import ru.yandex.yandexbus.inhouse.extensions.view.getDrawableOrThrow
import ru.yandex.yandexbus.inhouse.utils.ui.setViewVisible
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils

import rx.Observable

import timber.log.Timber

class CallTaxiActionView(private val view: View) : CallTaxiActionContract.View {
    @BindView(R.id.call_taxi_button_text)
    lateinit var buttonText: TextView
    @BindView(R.id.call_taxi_price)
    lateinit var price: TextView
    @BindView(R.id.call_taxi_icon)
    lateinit var icon: ImageView
    /**
     * share() lets many subscribers use one click subscription on the view.
     */
    override val clicks: Observable<Unit> = view.clicks().map { Unit }.share()

    private var visible: Boolean = false
    private var available: Boolean = false

    init {
        ButterKnife.bind(this, view)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val medium = ResourcesUtils.getMediumTypeface(view.context)
            buttonText.typeface = medium
            price.typeface = medium
        }
        icon.setImageDrawable(view.context.getDrawableOrThrow(R.drawable.saved_place_home_card_icon_24))
        // Hidden at start to match both flags being false.
        setViewVisible(view, false)
    }

    private fun updateVisibility() {
        // For example, setVisible(true) with the state still Unavailable keeps the card hidden
        // until an Available state arrives.
        val visible = this.visible && available
        setViewVisible(view, visible)
        Timber.d("manageViewVisibility: $visible")
    }

    private fun setAvailable(available: Boolean) {
        Timber.d("setAvailable: $available")
        this.available = available
        updateVisibility()
    }

    /**
     * Any state that is neither Unavailable nor Available leaves the texts and flags unchanged.
     */
    override fun showState(state: CallTaxiActionContract.View.ViewState) {
        if (state is CallTaxiActionContract.View.ViewState.Unavailable) {
            setAvailable(false)
        } else if (state is CallTaxiActionContract.View.ViewState.Available) {
            buttonText.text = state.buttonText
            price.text = state.price
            setAvailable(true)
        }
    }

    override fun setVisible(visible: Boolean) {
        Timber.d("setVisible: $visible")
        this.visible = visible
        updateVisibility()
    }

    companion object {

        /**
         * Returns null when root has no taxi_to_home child.
         */
        fun create(root: View): CallTaxiActionView? {
            val card = root.findViewById<View>(R.id.taxi_to_home) ?: return null
            return CallTaxiActionView(card)
        }
    }
}
