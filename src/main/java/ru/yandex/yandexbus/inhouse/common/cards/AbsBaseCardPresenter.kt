/*
 * Abstract presenter base for card views whose static helper passes subscriptions into the
 * presenter's stop-subscription list, giving outside callers such as CenterPointAction a way in.
 */
package ru.yandex.yandexbus.inhouse.common.cards

import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import rx.Subscription

abstract class AbsBaseCardPresenter<V : BaseCardView> : BaseMvpPresenter<V>() {

    companion object {
        /**
         * Lets actions declared outside the presenter register subscriptions on it.
         */
        @JvmStatic
        fun addSubscriptions(presenter: AbsBaseCardPresenter<*>, subscription: Subscription,
                             vararg subscriptions: Subscription) {
            // The first subscription is required, so at least one is forwarded.
            presenter.addToStopSubscriptions(subscription, *subscriptions)
        }
    }

}
