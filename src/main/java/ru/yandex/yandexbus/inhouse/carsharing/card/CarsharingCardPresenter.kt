/*
 * A presenter for a carsharing card that shows one car, turns the view's event streams into
 * navigator calls and analytics, and reloads fuller car data every 30 seconds for authorized
 * users. One shared stream of panel anchors drives visibility analytics, hiding the card and
 * choosing the source of a booking click. Each handler reads the mutable car field when it runs,
 * so it always acts on the newest data that updateCar stored. All subscriptions are made in
 * onViewStart and registered through addToStopSubscriptions. A failed or unauthorized load logs
 * the error and closes the card.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card

import android.os.Handler
import java.util.concurrent.TimeUnit
import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingRepository
import ru.yandex.yandexbus.inhouse.carsharing.model.CarData
import ru.yandex.yandexbus.inhouse.common.cards.AbsBaseCardPresenter
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener
import ru.yandex.yandexbus.inhouse.common.cards.CenterPointAction
import ru.yandex.yandexbus.inhouse.common.cards.StatusBarTransparencyAction
import ru.yandex.yandexbus.inhouse.extensions.combineLatest
import ru.yandex.yandexbus.inhouse.extensions.withLatestFrom
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.route.routesetup.UserLocationUseCase
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.auth.UserAuthComparator
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.OperatorsVisibilityAnalytics
import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider
import ru.yandex.yandexbus.inhouse.utils.network.RetryWhenNetworkIsUp
import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import timber.log.Timber

class CarsharingCardPresenter(carData: CarData,
                              private val regionSettings: RegionSettings,
                              private val userManager: UserManager,
                              private val carsharingRepository: CarsharingRepository,
                              private val navigator: CarsharingCardContract.Navigator,
                              private val userLocationUseCase: UserLocationUseCase,
                              private val mapProxy: MapProxy,
                              private val networkInfoProvider: NetworkInfoProvider,
                              private val statusBarController: StatusBarController,
                              private val cardStateListener: CardStateListener
) : AbsBaseCardPresenter<CarsharingCardContract.View>() {

    /**
     * Starts as the constructor data and is replaced by each refreshed result in updateCar. The
     * next repository request also sends this current value.
     */
    private var car = carData

    companion object {
        /**
         * The interval is in seconds. The first load happens at once because of startWith(0L), so
         * loads run at 0, 30, 60 seconds and so on.
         */
        private const val REFRESH_DATA_INTERVAL = 30L
    }

    /**
     * Reports HIDDEN or OTHER to the listener. When the panel reaches the hidden anchor, the card
     * also navigates back, so dragging it closed works like pressing back.
     */
    private fun handleAnchor2(anchor: Anchor) {
        val isHidden = attachedView.hiddenAnchor == anchor
        cardStateListener.onCardStateChanged(if (isHidden) CardStateListener.CardState.HIDDEN else CardStateListener.CardState.OTHER)
        if (isHidden) {
            navigator.navigateBack()
        }
    }

    private fun updateCar(carData: CarData) {
        car = carData
        val free = car.details?.isFree
        Timber.d("car availability known: %s", free != null)
        if (free != null) Timber.d("car available: %s", free)
        // If availability is unknown (no details or a null isFree) or the car is free, showCar is
        // called. Only a car known to be taken goes through bindCar.
        if (free == null || free == true) attachedView.showCar(car) else attachedView.bindCar(car)
    }

    override fun onViewStart() {
        super.onViewStart()

        // publish().autoConnect() lets the several subscribers below share one upstream
        // subscription to the view's anchors instead of each opening its own.
        val sharedAnchor = attachedView.observeAnchors().publish().autoConnect()
        addToStopSubscriptions(sharedAnchor
                    .filter { it == attachedView.openedAnchor }
                    .subscribe { OperatorsVisibilityAnalytics.trackCardVisible(car) },
                sharedAnchor
                        .filter(Func1<Anchor, Boolean> { it == attachedView.fullAnchor })
                        .subscribe { OperatorsVisibilityAnalytics.trackViewVisible(car) })

        // Fills the card from the data passed in, before any refresh arrives.
        attachedView.showBookingState(car)
        attachedView.showCarModel(car.modelName, car.plateNumber)
        attachedView.setBackNavigation(navigator.canNavigateBack())

        addToStopSubscriptions(attachedView.observePanelRect().subscribe(CenterPointAction(this, mapProxy, car.location, null)))

        // The user stream ignores changes that UserAuthComparator treats as equal. switchMap drops
        // the running poll and starts a new one whenever the user or the city changes.
        // doOnSubscribe shows the current car right away.
        addToStopSubscriptions(combineLatest(userManager.users()
                                  .distinctUntilChanged(UserAuthComparator::invoke),
                          regionSettings.regionProperty.observeCurrentCity())
                    .switchMap { (user, regionInfo) ->
                        // Authorized users get the car info reloaded periodically
                        if (user is User.Authorized)
                            // distinctUntilChanged compares the pair of details and tariff. A tick
                            // whose result has the same pair as the previous one does not reach
                            // updateCar.
                            Observable.interval(REFRESH_DATA_INTERVAL, TimeUnit.SECONDS)
                                    .startWith(0L)
                                    .flatMapSingle { carsharingRepository.withCompleteInfo(user, regionInfo, car) }
                                    .distinctUntilChanged { it -> it.details to it.tariff }
                                    .observeOn(AndroidSchedulers.mainThread())
                        else Observable.error<CarData>(IllegalStateException("unauth"))
                    }
                    .retryWhen(RetryWhenNetworkIsUp(networkInfoProvider))
                    .doOnSubscribe { attachedView.showCar(car) }
                    .subscribe({ updateCar(it) }, {
                        // Any error that gets past retryWhen ends this stream, including the
                        // unauthorized case, and the card closes.
                        Timber.e(it)
                        // Posting through a Handler defers navigation until after the current
                        // error callback has returned.
                        Handler().post { navigator.navigateBack() }
                    }),

                attachedView.observeBookClicks()
                        .flatMapSingle {
                            // A failed location lookup becomes null. The click stream keeps
                            // running, and the route opens with a null departure.
                            userLocationUseCase.findUserLocationAddress().onErrorReturn { null }
                        }
                        .subscribe {
                            val departure = it
                            OperatorsVisibilityAnalytics.trackRouteClick(car)
                            // The destination uses the car's latest location and, when details are
                            // loaded, its address.
                            val arrival = RoutePoint(car.location, car.details?.address)
                            navigator.openRoute(departure, arrival)
                        },
                attachedView.observeDeeplink()
                        .withLatestFrom(sharedAnchor)
                        .subscribe { (deeplink, anchor) ->
                            val analyticsSource = when (anchor) {
                                // The source depends on the most recent anchor: opened maps to
                                // CARD, full maps to VIEW, and any other anchor gives a null
                                // source.
                                attachedView.openedAnchor -> GenaAppAnalytics.CarsharingBookCarSource.CARD
                                attachedView.fullAnchor -> GenaAppAnalytics.CarsharingBookCarSource.VIEW
                                else -> null
                            }
                            OperatorsVisibilityAnalytics.trackBookClick(car, analyticsSource)

                            navigator.openDeeplink(deeplink)
                        },

                attachedView.observeOpenUrlClicks()
                        .subscribe {
                            OperatorsVisibilityAnalytics.trackPhoneClick(car)
                            navigator.openShareDialog(it)
                        },
                attachedView.observeTextInput()
                        .subscribe {
                            OperatorsVisibilityAnalytics.trackLinkClick(car)
                            navigator.openUrl(it)
                        },

                attachedView.observeCloseClicks()
                        .subscribe { navigator.navigateBack() },

                sharedAnchor
                        .subscribe { handleAnchor2(it) },
                attachedView.observeNavigationClicks()
                        .subscribe { navigator.navigateBack() }

        )
        addToStopSubscriptions(attachedView.observeToolbarAlpha().subscribe(StatusBarTransparencyAction(statusBarController)))
    }

    override fun onViewStop() {
        // The progress indicator is hidden before the base class stops the view.
        attachedView.hideProgress()
        super.onViewStop()
    }

}
