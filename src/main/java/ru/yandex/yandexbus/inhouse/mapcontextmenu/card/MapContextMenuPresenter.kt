/*
 * Drives a context-menu card for one tapped map point (target): it places a question-mark pin
 * there while a view is attached and removes it on detach. It turns the card's four menu items
 * into navigator calls. Outside clicks, map taps and the card reaching its hidden anchor close the
 * card, and the GDPR mode decides whether the items are enabled. Route items zip the address of
 * the user's location with the address of the target. The login state lives in a BehaviorSubject
 * mirrored into an Icepick-saved field, so a login begun before the presenter is recreated can
 * still finish on a later attach.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card

import android.content.Context
import android.graphics.PointF

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.Callback
import com.yandex.mapkit.map.IconStyle
import com.yandex.runtime.image.ImageProvider

import icepick.State

import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.cards.BaseCardView
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener
import ru.yandex.yandexbus.inhouse.common.cards.manageStatusBarTransparencyForView
import ru.yandex.yandexbus.inhouse.domain.history.RouteAddressHistoryRepository
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.map.NamedMapObjectLayers
import ru.yandex.yandexbus.inhouse.map.Placemark
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.map.StyledImageProvider
import ru.yandex.yandexbus.inhouse.map.events.MapTouchEvent
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.model.route.RoutePointResolver
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.route.SelectPointSource
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.location.country.GdprModeProvider
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.M

import rx.Completable
import rx.Observable
import rx.Single
import rx.subjects.BehaviorSubject

class MapContextMenuPresenter(
    private val routeAddressHistory: RouteAddressHistoryRepository,
    private val locationService: LocationService,
    internal val navigator: MapContextMenuContract.Navigator,
    private val userManager: UserManager,
    private val routePointResolver: RoutePointResolver,
    private val gdprModeProvider: GdprModeProvider,
    private val cardStateListener: CardStateListener,
    private val statusBarController: StatusBarController,
    private val mapProxy: MapProxy,
    private val context: Context,
    private val target: Point
) : AbsBasePresenter<MapContextMenuContract.View>(), MapContextMenuContract.Presenter {

    /**
     * Icepick-saved copy of the login state; it stays null until updateLoginProgressState first
     * runs, and onRestoreState pushes it back into the subject.
     */
    @JvmField
    @field:State
    var loginProgressState: LoginProgressState? = null

    /**
     * Starts as IDLE, so the combineLatest below has a state to pair with the first user at once.
     */
    private val loginProgressSubject: BehaviorSubject<LoginProgressState> =
        BehaviorSubject.create(LoginProgressState.IDLE)

    /**
     * Non-null only between attachView and detachView.
     */
    internal var placemark: Placemark<PlacemarkExtras>? = null

    private val pinImageProvider: ImageProvider =
        ImageProvider.fromResource(context, R.drawable.map_marker_balloon_question)

    /**
     * Looked up once at construction and reused on every attach.
     */
    private val pinLayer: MapObjectLayer<PlacemarkExtras> =
        mapProxy.getLayer(NamedMapObjectLayers.LayerName.MAP_CONTEXT_MENU_PIN)

    override fun attachView(view: MapContextMenuContract.View) {
        super.attachView(view)

        addSubscription(
            view.observeThirdItemClicks()
                .flatMap {
                    // zip emits only when both addresses resolve; resolveCurrentAddress yields
                    // null without a known location, so startPoint may be null. An error in either
                    // address goes to onError, which ends this click stream.
                    Single.zip(
                        resolveCurrentAddress(),
                        targetRoutePoint()
                    ) { start, finish -> start to finish }
                        .toObservable()
                }
                .subscribe(
                    { (startPoint, finishPoint) ->
                        trackSelectedPoints(startPoint, finishPoint)
                        // The user's address is the start and the target is the finish.
                        navigator.navigateToRoute(startPoint, finishPoint, true)
                    },
                    {
                        // Error path: logout completes first, then the card goes back.
                        navigator.logout().subscribe { navigator.goBack() }
                    }
                ),

            view.observeFourthItemClicks()
                .flatMap {
                    // Same resolution as the third item, but the route starts at the tapped point
                    // and not from the user's location.
                    Single.zip(
                        resolveCurrentAddress(),
                        targetRoutePoint()
                    ) { current, target -> current to target }
                        .toObservable()
                }
                .subscribe(
                    { (current, target) ->
                        trackSelectedPoints(current, target)
                        // The same pair is passed in reverse, so the target becomes the start and
                        // the user's address the finish.
                        navigator.navigateToRoute(target, current, false)
                    },
                    { navigator.goBack() }
                ),

            view.observeSecondItemClicks()
                .withLatestFrom(userManager.users(), { _, user -> user })
                .flatMap { user ->
                    when (user) {
                        is User.Authorized -> Observable.just(Unit)
                        else -> {
                            // Nothing is emitted now, so openMap is skipped here; the combined
                            // user and login-state subscription opens the map once the user is
                            // authorized.
                            loginOutsideLifecycle()
                            Observable.empty<Unit>()
                        }
                    }
                }
                .subscribe { navigator.openMap() },

            view.observeFirstItemClicks()
                .subscribe { navigator.goBack() },

            Observable.merge(
                view.observeOutsideClicks(),
                mapProxy.tapSubject.map { },
                mapProxy.touchSubject.filter { it.type == MapTouchEvent.Type.TAP }.map { }
            )
                .subscribe { navigator.goBack() },

            view.observeAnchors()
                .subscribe(::handleAnchorChanged),

            gdprModeProvider.modeSubject
                .subscribe { mode -> view.setItemsEnabled(mode == GdprModeProvider.GdprMode.NOT_GDPR) }
        )

        // Completes a login that was started from this card once the user is authorized
        addSubscription(
            Observable.combineLatest(
                userManager.users(),
                loginProgressSubject
            ) { user, state -> user to state }
                .subscribe(
                    { (user, loginProgress) ->
                        if (user is User.Authorized && loginProgress == LoginProgressState.INITIATED) {
                            // The login is completed only when both conditions hold; an already
                            // authorized user with an IDLE state does nothing here.
                            navigator.openMap()

                            M.loginAuth(GenaAppAnalytics.AuthLoginSource.ROAD_ALERT_ADD, user.id)
                            // Going back to IDLE keeps later Authorized emissions from users()
                            // from opening the map again.
                            updateLoginProgressState(LoginProgressState.IDLE)
                        }
                    },
                    { M.closeAuth(GenaAppAnalytics.AuthCloseSource.ROAD_ALERT_ADD) }
                )
        )

        // Ties the status bar's transparency to this view through the status bar controller.
        manageStatusBarTransparencyForView(view, statusBarController)

        // Disposes any pin left from an earlier attach before adding a new one, so that only one
        // pin exists.
        placemark?.dispose()
        placemark = pinLayer.addPlacemark(target, PlacemarkExtras(context))
        placemark!!.setZIndex(200f)
        placemark!!.setIcon(StyledImageProvider(pinImageProvider, IconStyle().apply {
            // (0.5, 1) is the bottom centre of the icon, so the balloon's tip sits on the target
            // point.
            anchor = PointF(0.5f, 1f)
        }), Callback { })
    }

    override fun detachView(view: MapContextMenuContract.View) {
        super.detachView(view)
        // Clearing the reference lets the next attach create a fresh pin.
        placemark?.dispose()
        placemark = null
    }

    override fun onRestoreState() {
        // Replays a restored INITIATED state, so that a login started before recreation completes
        // after the user signs in.
        loginProgressState?.let { loginProgressSubject.onNext(it) }
    }

    /**
     * Writes the saved field and the subject together, so the state Icepick saves always matches
     * the one the subscription sees.
     */
    private fun updateLoginProgressState(loginProgressState: LoginProgressState) {
        this.loginProgressState = loginProgressState
        loginProgressSubject.onNext(loginProgressState)
    }

    private fun handleAnchorChanged(anchor: Anchor) {
        // Reaching the hidden anchor reports HIDDEN and closes the card; every other anchor
        // reports OTHER.
        cardStateListener.onCardStateChanged(
            if (view.hiddenAnchor == anchor) CardStateListener.CardState.HIDDEN
            else CardStateListener.CardState.OTHER
        )
        // Closing also uses the hidden anchor, so the card closes after the listener has been told
        // HIDDEN.
        if (view.hiddenAnchor == anchor) {
            navigator.close()
        }
    }

    /**
     * Without a known location, this gives Single.just(null) and no address is resolved.
     */
    private fun resolveCurrentAddress(): Single<out RoutePoint?> =
        locationService.location
            ?.let { routePointResolver.resolveAddress(it.position) }
            ?: Single.just(null)

    /**
     * resolveAddressRaw yields a pair; its GeoObject is stored in route history as a side effect,
     * and only the RoutePoint is passed on.
     */
    private fun targetRoutePoint(): Single<RoutePoint> =
        routePointResolver.resolveAddressRaw(target)
            .doOnSuccess { (_, geoObject) -> addToRouteHistory(geoObject).subscribe() }
            .map { it.first }

    private fun trackSelectedPoints(
        startPoint: RoutePoint?,
        finishPoint: RoutePoint?
    ) {
        // Each point is tracked only if it resolved, with the start tagged as user location and
        // the finish as map point.
        if (startPoint != null) {
            M.selectPoint(startPoint.point, SelectPointSource.USER_LOCATION)
        }
        if (finishPoint != null) {
            M.selectPoint(finishPoint.point, SelectPointSource.MAP_POINT)
        }
    }

    // The authorization screen outlives this card; the user it signs in is picked up while attached
    // (on this attach or the next); a cancelled or failed login returns to IDLE
    private fun loginOutsideLifecycle() {
        // INITIATED is set before authorization is requested, so that a user who becomes
        // Authorized meanwhile is paired with the right state.
        updateLoginProgressState(LoginProgressState.INITIATED)
        navigator.requestAuthorization()
            .subscribe({ }, { updateLoginProgressState(LoginProgressState.IDLE) })
    }

    private fun addToRouteHistory(geoObject: GeoObject): Completable =
        routeAddressHistory.addGeoObject(geoObject)

    /**
     * IDLE means no login is pending from this card, and INITIATED means one was requested and is
     * waiting for an authorized user.
     */
    enum class LoginProgressState {
        IDLE, INITIATED
    }
}
