/*
 * Drives the showcase card. It keeps the current card state in a BehaviorSubject and pushes that
 * state to the view only while the map screen is started and the experiment reports the control
 * group; otherwise it hides the card. State comes in from the view's card state stream and from
 * back actions. It goes out to ShowcaseCardService and, through toolbar offsets, to the status bar
 * color. Each view action logs an analytics event with the current state before it opens the maps
 * navigator or a survey. Subscriptions are made in onStart and cleared on stop, and the card is
 * hidden at that point too.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.showcase.card

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceItem
import ru.yandex.yandexbus.inhouse.extensions.combineLatest
import ru.yandex.yandexbus.inhouse.mapsforward.experiment.MapsForwardShowcaseExperiment
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.navigation.ScreenChange
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier
import ru.yandex.yandexbus.inhouse.service.BackNotificationService
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.ShowcaseCardContract.CardState
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.ShowcaseCardContract.ShowcaseViewState
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.view.items.ShowcaseCardItem
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.Observable
import rx.subjects.BehaviorSubject

class ShowcaseCardPresenter(
    private val navigator: ShowcaseCardNavigator,
    private val backNotificationService: BackNotificationService,
    transport2MapsShowcaseAnalytics: Transport2MapsShowcaseAnalytics,
    private val screenChangesNotifier: ScreenChangesNotifier,
    private val statusBarController: StatusBarController,
    private val showcaseCardService: ShowcaseCardService,
    private val mapsForwardShowcaseExperiment: MapsForwardShowcaseExperiment,
) : BaseMvpPresenter<ShowcaseCardContract.View>() {

    private val analytics = transport2MapsShowcaseAnalytics
    /**
     * The same two items back every view state: the card content and a white spacer of zero
     * pixels.
     */
    private val items = listOf<Item>(ShowcaseCardItem.INSTANCE, SpaceItem(SpaceItem.Spacing.Pixels(0), R.color.white100))
    /**
     * Starts at OPEN, so value holds a state whenever setView, back handling or actions read it.
     */
    private val viewStates = BehaviorSubject.create<ShowcaseViewState>(ShowcaseViewState(CardState.OPEN, items))

    /**
     * Drops repeats, so emitting OPEN while the card is already OPEN neither re-renders nor
     * re-notifies the service. Data class equality compares the state and the shared items list.
     */
    private fun distinctViewStates(): Observable<ShowcaseViewState> = viewStates.distinctUntilChanged()

    override fun setView(view: ShowcaseCardContract.View) {
        super.setView(view)

        // The appear event is logged only for the control group, which is the same condition that
        // lets the card show.
        if (mapsForwardShowcaseExperiment.isControlGroup) {
            val state = viewStates.value.cardState
            M.logShowcaseGotomaps(
                Transport2MapsShowcaseAnalytics.toAnalyticsState(state),
                GenaAppAnalytics.ShowcaseGotomapsAction.APPEAR,
                analytics.isNavigatorAvailable
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // True while the map screen is on top
        val viewVisible = screenChangesNotifier.screenChanges
            .map { it.screen == Screen.MAP && it.statusChange == ScreenChange.StatusChange.START }
            .distinctUntilChanged()

        // Re-evaluates on each change to state or visibility. For example, EXPANDED with the map
        // started shows the expanded card, while leaving the map hides it but keeps EXPANDED for
        // the next show.
        val visibilityChecker = combineLatest(distinctViewStates(), viewVisible)
            .subscribe { (state, visible) ->
                if (visible && mapsForwardShowcaseExperiment.isControlGroup) attachedView.showState(state)
                else attachedView.hide()
            }

        addToStopSubscriptions(
            visibilityChecker,
            attachedView.cardStates().subscribe { (_, state) ->
                viewStates.onNext(ShowcaseViewState(state, items))
            },
            distinctViewStates().subscribe { viewState ->
                showcaseCardService.cardStates.onNext(viewState.cardState)
            },
            attachedView.actions().subscribe { action ->
                when (action) {
                    is ShowcaseCardContract.Action.FollowInMap -> {
                        // State is read at tap time, so the event records LARGE if the card was
                        // EXPANDED and DEFAULT otherwise.
                        val state = viewStates.value.cardState
                        M.logShowcaseGotomaps(
                            Transport2MapsShowcaseAnalytics.toAnalyticsState(state),
                            GenaAppAnalytics.ShowcaseGotomapsAction.GOTOMAPS,
                            analytics.isNavigatorAvailable
                        )
                        navigator.rootNavigator.openYandexMapsNavigator()
                    }
                    is ShowcaseCardContract.Action.LinkSupportAction -> {
                        val state = viewStates.value.cardState
                        M.logShowcaseGotomaps(
                            Transport2MapsShowcaseAnalytics.toAnalyticsState(state),
                            GenaAppAnalytics.ShowcaseGotomapsAction.FEEDBACK,
                            analytics.isNavigatorAvailable
                        )
                        navigator.surveyNavigator.openSurvey()
                    }
                    is ShowcaseCardContract.Action.BackAction -> {
                        // A back action returns the card to OPEN from any state.
                        viewStates.onNext(ShowcaseViewState(CardState.OPEN, items))
                    }
                }
            },
            attachedView.toolbarTranslations()
                .subscribe { statusBarController.applyBlendedColor(it, true) },
            backNotificationService.addListener(object : BackNotificationService.BackEventListener {
                override fun onBackEvent() = handleBack()
            })
        )
    }

    override fun clearStopSubscriptions() {
        super.clearStopSubscriptions()
        // Hides the card here because the visibility subscription that would otherwise hide it has
        // just been cleared.
        attachedView.hide()
    }

    // Collapses an expanded card; returns true when the back event is consumed
    private fun handleBack(): Boolean = when {
        // Only EXPANDED consumes the event and drops to OPEN; OPEN and SUMMARY return false and
        // leave the event to other handling.
        viewStates.value.cardState == CardState.EXPANDED -> {
            viewStates.onNext(ShowcaseViewState(CardState.OPEN, items))
            true
        }
        else -> false
    }
}
