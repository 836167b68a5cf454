/*
 * Drives the map's call-taxi button. When the presenter is created, and each time the app returns
 * to the foreground, it decides whether the action is available, loads the ride home and turns its
 * text and cost into a view state kept in a BehaviorSubject. While the view is started, that state
 * is rendered, clicks request the ride, the button follows map visibility, and show and tap events
 * go to analytics.
 */
package ru.yandex.yandexbus.inhouse.taxi.call

import java.util.Calendar
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifier
import ru.yandex.yandexbus.inhouse.common.session.appInForegroundChanges
import ru.yandex.yandexbus.inhouse.extensions.combineLatest
import ru.yandex.yandexbus.inhouse.extensions.hourOfDay
import ru.yandex.yandexbus.inhouse.extensions.mapNotNull
import ru.yandex.yandexbus.inhouse.extensions.minute
import ru.yandex.yandexbus.inhouse.navigation.ScreenChange.StatusChange.START
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier
import ru.yandex.yandexbus.inhouse.taxi.call.CallTaxiActionContract.View.ViewState
import ru.yandex.yandexbus.inhouse.utils.Screen.MAP
import ru.yandex.yandexbus.inhouse.utils.TimeProvider
import rx.Observable
import rx.subjects.BehaviorSubject
import timber.log.Timber

class CallTaxiActionPresenter(
    private val appStateNotifier: AppStateNotifier,
    private val callTaxiActionInteractor: CallTaxiActionInteractor,
    private val callTaxiActionExperiment: CallTaxiActionExperiment,
    private val callTaxiActionNavigator: CallTaxiActionContract.Navigator,
    private val dataFormatter: CallTaxiActionDataFormatter,
    private val analyticsSender: CallTaxiActionAnalyticsSender,
    screenChangesNotifier: ScreenChangesNotifier)
    : CallTaxiActionContract.Presenter() {

    /**
     * Holds the latest state with its ride. Because it outlives view starts, a restarted view gets
     * the last state at once; only the onCreate subscription writes to it.
     */
    private val stateAndValueSubject = BehaviorSubject.create<StateAndAction<ViewState>>()
    private val visibilityOnCurrentScreen: Observable<Boolean>

    init {
        // MAP starting gives true, and MAP with any other status gives false. Another screen
        // starting gives false, while another screen stopping gives null, which mapNotNull drops.
        // distinctUntilChanged then turns a repeated true, true into a single event.
        visibilityOnCurrentScreen = screenChangesNotifier.screenChanges
            .mapNotNull { (screen, statusChange) ->
                val mapFragmentVisibilityChanged = screen == MAP

                when {
                    // Map fragment starts or stops
                    mapFragmentVisibilityChanged -> statusChange == START

                    // Any other fragment starts
                    statusChange == START -> false

                    // Any other fragment stops - no event
                    else -> null
                }
            }
            .distinctUntilChanged()
    }

    override fun onCreate() {
        super.onCreate()

        // startWith(true) runs the check once at creation, and the filter passes only returns to
        // the foreground, so going to the background triggers nothing. switchMap drops an
        // unfinished load when a newer check starts.
        addToDestroySubscriptions(appStateNotifier.appInForegroundChanges().filter { it }.startWith(true) // on create and on every return to foreground
            .switchMap {
                // The night-range check runs only when isControlGroup is true. Otherwise
                // availability is false and Unavailable is emitted without loading a ride.
                val now = if (!callTaxiActionExperiment.isControlGroup) {
                    false
                } else {
                    val calendar = Calendar.getInstance()
                    calendar.timeZone = TimeProvider.getDefaultTimeZone()
                    calendar.timeInMillis = callTaxiActionExperiment.timeProvider.getCurrentTimeMillis()
                    // Availability means the current time from the experiment's time provider,
                    // read in the default time zone, falls within nightRange.
                    val available = CallTaxiActionExperiment.nightRange.contains(calendar)
                    Timber.d("Current Time ${calendar.hourOfDay}:${calendar.minute}. Action available = $available")
                    available
                }

                if (!now) {
                    Timber.d("Not available now")
                    Observable.just<StateAndAction<ViewState>>(StateAndAction.Unavailable)
                } else {
                    callTaxiActionInteractor.rideToHome()
                        .map<StateAndAction<ViewState>> {
                            Timber.d("Ride info loaded. $it")
                            val formatter = dataFormatter
                            val text = when (it.type) {
                                TaxiDestinationType.ANYWHERE -> R.string.taxi_action_text
                                TaxiDestinationType.HOME -> R.string.taxi_to_home_action_text
                            }.let { formatter.resources.getString(it) }
                            // Without a cost estimate, the default price is shown inside the
                            // estimated-price template.
                            val cost = it.ride.costEstimate?.let { rideCost -> CostFormat.formatCost(formatter.resources, rideCost) }
                                ?: formatter.resources.getString(R.string.taxi_estimated_price,
                                    formatter.resources.getString(R.string.taxi_to_home_action_default_price))

                            StateAndAction.Available(ViewState.Available(text, cost), it)
                        }
                        .onErrorReturn {
                            Timber.e(it, "Unable to get callTaxiAction info")
                            StateAndAction.Unavailable
                        }
                }
            }
            .subscribe {
                stateAndValueSubject.onNext(it)
            })
    }

    override fun onViewStart() {
        super.onViewStart()

        // Redrawing is skipped when a new check yields an equal view state.
        addToStopSubscriptions(stateAndValueSubject.map { it.state }
            .distinctUntilChanged()
            .subscribe {
                Timber.d("Show view state: $it")
                attachedView.showState(it)
            }, attachedView.clicks.subscribe {
            // The cast needs the latest value to be Available, so clicks are expected only while
            // the button shows the available state.
            val data = stateAndValueSubject.value as StateAndAction.Available

            analyticsSender.sendMapTapTaxiButton(data.state, data.callTaxiAction)
            callTaxiActionNavigator.callTaxi(data.callTaxiAction.ride)
        }, visibilityOnCurrentScreen.subscribe { attachedView.setVisible(it) },
            combineLatest(stateAndValueSubject.distinctUntilChanged { it -> it.state }, visibilityOnCurrentScreen)
                .subscribe { (stateData, visible) ->
                    if (visible && stateData is StateAndAction.Available) {
                        // combineLatest fires when either the state or visibility changes, and
                        // equal states are filtered out. So a show event is sent whenever an
                        // available button becomes visible, for example on returning to the map,
                        // but not on every equal reload.
                        analyticsSender.sendMapShowTaxiButton(stateData.state, stateData.callTaxiAction)
                    }
                })
    }

    /**
     * Pairs a view state with the action behind it. Only Available carries an action, which the
     * click and analytics handlers read.
     */
    sealed class StateAndAction<out T : ViewState>(val state: T) {
        object Unavailable : StateAndAction<ViewState.Unavailable>(ViewState.Unavailable)

        data class Available(val available: ViewState.Available, val callTaxiAction: CallTaxiAction)
            : StateAndAction<ViewState.Available>(available)
    }
}
