/*
 * Shows carsharing cars for the visible map area while the carsharing setting is on and the user
 * is authorized. A chain of switchMaps runs from the setting state to the user, to camera
 * positions, to a bounding box and finally to a repository request, so each change cancels the
 * older work. The resulting list either clears the map or draws the cars. Camera positions reach
 * the chain only while isActive is true, which setCameraFollowing toggles. attachView sets
 * everything up, and detachView clears the map and drops the view.
 */
package ru.yandex.yandexbus.inhouse.carsharing.map

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.map.Tools
import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingRepository
import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingRepositoryCarsClosure
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardArgs
import ru.yandex.yandexbus.inhouse.carsharing.layer.CarsharingLayer
import ru.yandex.yandexbus.inhouse.carsharing.layer.CarsharingLayerObject
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.auth.UserAuthComparator
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.service.auth.firstValidToken
import ru.yandex.yandexbus.inhouse.service.settings.OperatorSettings
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.map.CameraController
import ru.yandex.yandexbus.inhouse.utils.map.CameraController.CameraPositionChanged
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import timber.log.Timber

class CarsharingMapPresenter(
        private val userManager: UserManager,
        private val cameraController: CameraController,
        private val settingsService: SettingsService,
        private val carsharingMapNavigator: CarsharingMapNavigator,
        private val carsharingRepository: CarsharingRepository
) : AbsBasePresenter<CarsharingMapContract.View>(), CarsharingMapContract.Presenter {

    companion object {
        /**
         * Cars are requested only when the zoom is strictly greater than this value, the start of
         * the MEDIUM range.
         */
        private val mediumZoom = CarsharingLayerObject.ZoomRange.MEDIUM.start
    }

    /**
     * Holds the latest camera position and replays it to new subscribers, so the cars chain and
     * the zoom chain start from the current position.
     */
    private val cameraPositionSubject: BehaviorSubject<CameraPositionChanged> = BehaviorSubject.create()
    /**
     * Starts as true, so camera tracking and the loading indicator are on at the first attach.
     */
    private val isActive = BehaviorSubject.create<Boolean>(true)

    private var view: CarsharingMapContract.View? = null

    override fun attachView(view: CarsharingMapContract.View) {
        super.attachView(view)
        this.view = view
        view.setLoading(isActive.value)

        // Each switchMap drops the inner stream it replaced, so results for an old setting, user
        // or box never reach the view.
        val cardsSubscription =
                settingsService.carsharingSetting
                        .states
                        .switchMap { state ->
                            if (state != State.ON) {
                                // Setting not ON gives an empty list, which clears the map in the
                                // subscriber below.
                                Observable.just(emptyList<Nothing>())
                            } else
                                userManager.users()
                                        .distinctUntilChanged(CarsharingMapPresenterSamRxFunctionsFunc2Closure0(UserAuthComparator))
                                        .switchMap { userHolder ->
                                            when (userHolder) {
                                                is User.Authorized -> {
                                                    // At zoom at or below mediumZoom nothing is emitted,
                                                    // so the cars already drawn stay. Request errors
                                                    // become empty, so one failed request does not end
                                                    // the whole subscription.
                                                    cameraPositionSubject
                                                            .filter { it.cameraPosition.zoom > mediumZoom }
                                                            .map { Tools.getBounds(it.map.visibleRegion) }
                                                            .switchMap { boundingBox ->
                                                                cars(userHolder, boundingBox)
                                                                        .onErrorResumeNext { Observable.empty() }
                                                            }
                                                }

                                                else -> Observable.just(emptyList<Nothing>())
                                            }
                                        }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Setting off, an unauthorized user and a box with no cars all give an
                            // empty list, and each of them clears the map.
                            if (it.isEmpty()) {
                                view!!.clearMap()
                            } else {
                                // Uses the controller's zoom at the moment the list arrives, not
                                // the zoom that produced the box.
                                view!!.showCars(cameraController.zoom, it)
                            }
                        }) { Timber.e(it) }

        // Only finished camera movements update the zoom level, not every intermediate position.
        val cameraPositionSubscription = cameraPositionSubject.filter { it.finished }
                .map { it.cameraPosition.zoom }
                .subscribe { zoom -> view!!.setZoomLevel(zoom) }

        // distinctUntilChanged avoids resubscribing on a repeated value. false switches to an
        // empty stream, which stops feeding cameraPositionSubject, and the subject keeps its last
        // value.
        val enabledCameraPositionSubscription = isActive
                .distinctUntilChanged()
                .switchMap { isActive ->
                    if (isActive) {
                        cameraPosition()
                    } else {
                        Observable.empty<CameraPositionChanged>()
                    }
                }.subscribe { cameraPositionSubject.onNext(it) }

        addSubscription(cardsSubscription,
                cameraPositionSubscription,
                enabledCameraPositionSubscription)

        // Clicks go through shouldOpenCarsharingCard before they open the card screen.
        addSubscription(view!!.observeItemClicks()
                .filter(::shouldOpenCarsharingCard)
                .subscribe {
                    carsharingMapNavigator
                            .rootNavigator
                            .openScreenWithArgs(Screen.CARD_CARSHARING, CarsharingCardArgs(it.carData))
                })
    }

    override fun setCameraFollowing(enabled: Boolean) {
        // view may be null before attach, so the call is null-safe.
        view?.setLoading(enabled)
        isActive.onNext(enabled)
    }

    override fun detachView(view: CarsharingMapContract.View) {
        // The map is cleared while the view reference still exists, and only after that is it set
        // to null.
        view!!.clearMap()
        this.view = null
        super.detachView(view)
    }

    // Cars inside the given box, only for regions where carsharing is enabled
    private fun cars(
            user: User.Authorized,
            boundingBox: BoundingBox
    ) = settingsService.regionSettings.regionProperty.observeCurrentCity()
            .filter { it.carsharing.isEnabled }
            .switchMap { region ->
                val operatorSettings = OperatorSettings(settingsService.regionSettings, region)

                // A valid token for the user is fetched first. The repository closure then runs
                // with it and with the region, the operator settings and the box.
                carsharingRepository.userManager.firstValidToken(user)
                        .flatMapObservable(CarsharingRepositoryCarsClosure(carsharingRepository, user, region, operatorSettings, boundingBox))
            }

    /**
     * A selected car clicked while the carsharing card is the current screen gives false, so no
     * second card opens. Any other case opens one.
     */
    private fun shouldOpenCarsharingCard(it: CarsharingLayer.ClickedItem) =
            !it.selected || carsharingMapNavigator.rootNavigator.currentScreen() != Screen.CARD_CARSHARING

    /**
     * Consecutive positions that isTheSame treats as equal within 10.0 are dropped, which cuts
     * near-duplicate box requests.
     */
    private fun cameraPosition(): Observable<CameraPositionChanged> = cameraController.cameraPositionChanges
            .distinctUntilChanged { old, new -> old.isTheSame(new, 10.0) }
}
