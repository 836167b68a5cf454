/*
 * Wraps a ProfileContentPresenter and forwards each lifecycle call to it (restore mark, start,
 * stop-subscription clearing, detach, destroy), always after its own super call. On attach it
 * initializes the view with the content mode and two flags taken from the promo-code experiment
 * group. It then routes header menu clicks to navigator actions. On start it maps the current city
 * into header item visibility and triggers a profile-open award event. The click subscription is
 * tied to the view attachment, while the city subscription is tied to start/stop.
 */
package ru.yandex.yandexbus.inhouse.account.profile

import ru.yandex.yandexbus.inhouse.account.profile.view.ProfileMenuItem
import ru.yandex.yandexbus.inhouse.feature.Feature
import ru.yandex.yandexbus.inhouse.feature.FeatureManager
import ru.yandex.yandexbus.inhouse.promocode.PromoCodesExperiment
import ru.yandex.yandexbus.inhouse.service.award.ActionAwardEvent
import ru.yandex.yandexbus.inhouse.service.award.AwardService
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings

class ProfilePresenter(private val profileContentPresenter: ProfileContentPresenter,
                       private val featureManager: FeatureManager,
                       private val achievementsRepo: AwardService,
                       private val navigator: ProfileContract.Navigator,
                       private val regionSettings: RegionSettings,
                       private val analyticsSender: ProfileAnalyticsSender,
                       private val promoCodesExperiment: PromoCodesExperiment) : ProfileContract.Presenter() {
    override fun onAttach(view: ProfileContract.View) {
        super.onAttach(view)
        // experimentGroup matches at most one group, so at most one of the two flags is true; any
        // other group passes false for both.
        view.initialize(
                profileContentPresenter.mode,
                promoCodesExperiment.experimentGroup == PromoCodesExperiment.Group.TITLE_IMAGE_ORDER,
                promoCodesExperiment.experimentGroup == PromoCodesExperiment.Group.TITLE_SUBTITLE
        )
        // The wrapped presenter owns the content sub-view; the matching release happens in
        // detachView.
        profileContentPresenter.attachView(view.getContent())

        // Registered as a view subscription, so it lives until the view is detached rather than
        // being rebuilt on every start.
        addToViewSubscriptions(attachedView.getHeader().getItemClicks().subscribe { item ->
            when (item) {
                ProfileMenuItem.SETTINGS -> {
                    ProfileAnalyticsSender.sendCloseEvent()
                    navigator.openSettings()
                }
                ProfileMenuItem.FEEDBACK -> {
                    // With NEW_FROM_FEEDBACK disabled, no analytics event is sent and
                    // navigator.reportError runs instead.
                    if (featureManager.isFeatureEnabled(Feature.NEW_FROM_FEEDBACK)) {
                        ProfileAnalyticsSender.sendOpenEvent()
                        navigator.openFeedback()
                    } else {
                        navigator.reportError()
                    }
                }
                ProfileMenuItem.TOP_UP_TRAVEL_CARDS -> {
                    navigator.openTopUpTravelCards()
                }
                ProfileMenuItem.PASSENGER_INFO -> {
                    navigator.openPassengerInfo()
                }
            }
        })
    }

    override fun markRestored() {
        super.markRestored()
        profileContentPresenter.markRestored()
    }

    override fun onStart() {
        super.onStart()
        profileContentPresenter.onStart()

        // This is a stop subscription and is recreated on each onStart. distinctUntilChanged drops
        // repeated states: switching between two cities whose ids are neither 6 nor 19 yields
        // (false, false) both times, so updateHeader is not called again.
        addToStopSubscriptions(regionSettings.regionProperty.observeCurrentCity()
                .map { cityInfo ->
                    // Header items depend on the id of the current city
                    ProfileContract.View.Header.ViewState(
                            showPassengerInfo = cityInfo.id == 6,
                            showTopUp = cityInfo.id == 19
                    )
                }
                .distinctUntilChanged()
                .subscribe { attachedView.getHeader().updateHeader(it) })

        // Fires on every onStart, not once per attach.
        achievementsRepo.trigger(ActionAwardEvent(ActionAwardEvent.Action.PROFILE_OPEN))
    }

    override fun clearStopSubscriptions() {
        super.clearStopSubscriptions()
        profileContentPresenter.clearStopSubscriptions()
    }

    override fun detachView() {
        super.detachView()
        profileContentPresenter.detachView()
    }

    override fun destroy() {
        super.destroy()
        profileContentPresenter.destroy()
    }
}
