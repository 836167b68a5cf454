/*
 * Declares the profile screen's MVP contract. The presenter calls initialize once with a mode,
 * then reads menu taps from the Header, pushes header states to it and drives the promo codes part
 * through Content. The Navigator takes the presenter's choices to other screens. Content is
 * sealed, so it is either the list form or the button form.
 */
package ru.yandex.yandexbus.inhouse.account.profile

import ru.yandex.yandexbus.inhouse.account.profile.view.ProfileMenuItem
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.promocode.view.PromoCodesView
import rx.Observable

/**
 * The profile screen: a header menu (settings, top-up, passenger info, feedback) above the promo
 * codes, shown either as a list or as one button, as the promo codes experiment decides.
 */
interface ProfileContract {

    /**
     * Where the header's menu items lead; each call opens one screen or action and returns
     * nothing.
     */
    interface Navigator {

        fun openSettings()

        /** The feedback survey. */
        fun openFeedback()

        /** A mail with the app's details, the feedback before the survey. */
        fun reportError()

        fun openTopUpTravelCards()

        fun openPassengerInfo()
    }

    /**
     * A concrete type that the fragment and Dagger bind; ProfilePresenter is the one provided.
     */
    abstract class Presenter : BaseMvpPresenter<View>()

    interface View {

        /**
         * The header exists in both modes, so it has no initialize precondition of its own beyond
         * initialize having run.
         */
        fun getHeader(): Header

        /**
         * Only after initialize: the promo codes part that the mode chose.
         */
        fun getContent(): Content

        /**
         * Called once, before the header or the content is used.
         */
        fun initialize(mode: Mode, animatePromoAppearance: Boolean, showPromocodes: Boolean)

        enum class Mode {
            /** Promo codes in the profile's list. */
            PROMOCODES,
            /** One button that opens the promo codes screen. */
            BUTTON
        }

        interface Header {

            /**
             * Emits the menu item of each tap on the header.
             */
            fun getItemClicks(): Observable<ProfileMenuItem>

            /**
             * Shows or hides the top-up and passenger info items as the state's two flags say.
             */
            fun updateHeader(viewState: ViewState)

            /**
             * Equal states are not rendered twice.
             */
            data class ViewState(val showTopUp: Boolean, val showPassengerInfo: Boolean)
        }

        sealed class Content {

            /**
             * The list form, used for the PROMOCODES mode: it is the promo codes view itself.
             */
            abstract class PromoCodesContent : Content(), PromoCodesView

            /**
             * The button's own names for the button view's stream and switches: the button shows
             * while there are promo codes, and its badge while some of them are new.
             */
            abstract class ButtonContent : Content(), PromoCodesButtonView {

                /**
                 * Taps on the button; clicks() hands this same stream out.
                 */
                abstract val buttonClicks: Observable<Unit>

                /**
                 * Shows or hides the whole button.
                 */
                abstract fun setRootVisible(visible: Boolean)

                abstract fun setBadgeVisible(visible: Boolean)

                override fun clicks(): Observable<Unit> = buttonClicks

                override fun setVisible(isVisible: Boolean) = setRootVisible(isVisible)

                override fun setLoading(isLoading: Boolean) = setBadgeVisible(isLoading)
            }
        }
    }
}
