/*
 * Turns promo code facade events into rendered screen states and analytics for the promo code
 * list. On attach, each facade event is paired with its derived ViewState and pushed into a
 * BehaviorSubject, and clicks are reported with a position and open the details screen. On view
 * start, that subject drives rendering, list-level "shown" analytics and per-item "shown"
 * analytics, while item appearances from the view are reported once per id. Positions come from
 * currentState, so a state must have been rendered before any position is read.
 */
package ru.yandex.yandexbus.inhouse.promocode.view

import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.promocode.PromoCodeInfo
import ru.yandex.yandexbus.inhouse.promocode.PromoCodesEvent
import ru.yandex.yandexbus.inhouse.promocode.PromoCodesFacade
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import rx.subjects.BehaviorSubject
import timber.log.Timber

class PromoCodesPresenter(
    private val promoCodesFacade: PromoCodesFacade,
    private val navigator: PromoCodesNavigator,
    private val analyticsSender: PromoCodesAnalyticsSender
) : BaseMvpPresenter<PromoCodesView>() {

    /**
     * Keeps the latest pair, so a view that stops and starts again gets the current state at once
     * without a new facade event.
     */
    private val contentViewStates: BehaviorSubject<Pair<PromoCodesView.ViewState, PromoCodesEvent>> = BehaviorSubject.create()
    private val shownPromoCodeIds = HashSet<String>()
    private var currentState: PromoCodesView.ViewState? = null

    override fun onAttach(view: PromoCodesView) {
        super.onAttach(view)

        val convertEventToState = promoCodesFacade.events
            .map { event -> toViewState(event) to event }
            .subscribe { contentViewStates.onNext(it) }

        val openPromoDetails = attachedView.promoCodeClicks.subscribe({ promoCodeInfo ->
            analyticsSender.promoCodeClicked(promoCodeInfo.promoCode, getPosition(promoCodeInfo))
            navigator.openPromoCodeDetails(promoCodeInfo)
        }, {
            M.closeAuth(GenaAppAnalytics.AuthCloseSource.PROMO)
        })
        addToViewSubscriptions(convertEventToState, openPromoDetails)
    }

    override fun onViewStart() {
        super.onViewStart()

        // currentState must be set here before markPromoCodeShown calls getPosition, which
        // dereferences it with !!.
        val showView = contentViewStates.subscribe { (state, _) ->
            if (currentState != state) {
                currentState = state
                attachedView.render(state)
            }
        }

        // Number of leading events left out of the shown analytics
        val shouldSkipFirst = if (navigator.rootNavigator.isUserInApp) 1 else 0
        // With shouldSkipFirst at 1, the pair the subject replays on subscription is not reported,
        // so only later events send promoCodesShown; with 0 the replayed one counts as well.
        val sendShownAnalytics = contentViewStates
            .map { (_, event) -> event }
            .skip(shouldSkipFirst)
            .subscribe { event ->
                analyticsSender.promoCodesShown(event)
                // Clearing lets every item be reported again after each event, and the items
                // already on screen are reported straight away.
                shownPromoCodeIds.clear()
                attachedView.promoCodes.forEach { promoCodeInfo ->
                    markPromoCodeShown(promoCodeInfo)
                }
            }

        // Reports an item when it appears only if its id has not been reported since the last
        // event.
        val sendVisibleAnalytics = attachedView.promoCodeAppearances
            .filter { !shownPromoCodeIds.contains(it.promoCode.id) }
            .subscribe { promoCodeInfo ->
                markPromoCodeShown(promoCodeInfo)
            }
        addToStopSubscriptions(showView, sendShownAnalytics, sendVisibleAnalytics)
    }

    override fun onDetach() {
        // Reset so that after a new attach the first state is rendered even when it equals the
        // last one shown.
        currentState = null
        super.onDetach()
    }

    private fun getPosition(promoCodeInfo: PromoCodeInfo) = currentState!!.promoCodes.indexOf(promoCodeInfo) + 1

    private fun markPromoCodeShown(item: PromoCodeInfo) {
        val position = getPosition(item)
        val promoCode = item.promoCode
        shownPromoCodeIds.add(promoCode.id)
        Timber.d("will send promoShow event for promoCode: ${promoCode.partner.name} with position: $position")
        analyticsSender.promoCodeShown(promoCode, position)
    }

    private companion object {
        /**
         * NetworkData without an error uses the network list even if empty; with an error it falls
         * back to a non-empty cached list, else to an empty list, which render shows as the empty
         * placeholder.
         */
        fun toViewState(event: PromoCodesEvent): PromoCodesView.ViewState = when (event) {
            is PromoCodesEvent.Loading -> PromoCodesView.ViewState(
                isLoading = true,
                promoCodes = emptyList()
            )
            is PromoCodesEvent.NetworkData -> PromoCodesView.ViewState(
                isLoading = false,
                promoCodes = when {
                    event.networkData.error == null -> {
                        Timber.d("will show promocodes: from network")
                        event.networkData.promoCodes
                    }
                    event.cachedData != null && event.cachedData.promoCodes.isNotEmpty() -> {
                        Timber.d("will show promocodes: from cache")
                        event.cachedData.promoCodes
                    }
                    else -> {
                        Timber.d("will show promocodes: error")
                        emptyList()
                    }
                }
            )
            is PromoCodesEvent.CachedData -> PromoCodesView.ViewState(
                isLoading = false,
                promoCodes = event.data.promoCodes
            )
        }
    }
}
