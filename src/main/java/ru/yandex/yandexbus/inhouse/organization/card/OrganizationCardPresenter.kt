/*
 * Shows an organization card: it loads the organization's data and its routes through the
 * interactor, merges them into view states, and turns user actions into navigation, analytics and
 * clipboard calls. A sub-presenter for the map and header is chosen by card mode, and every
 * lifecycle call is passed on to it. markRestored wires the data streams into the viewStates and
 * routeStates subjects, which live until destroy. onViewStart subscribes the view to those
 * subjects and to its own events, and these subscriptions end at stop. Routes reload on each
 * routeRefreshSignals emission, and the whole card reloads on each cardRefreshSignals emission.
 */
package ru.yandex.yandexbus.inhouse.organization.card

import android.content.ClipData
import android.os.Bundle

import com.yandex.mapkit.GeoObject

import java.util.concurrent.TimeUnit

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.SchedulerProvider
import ru.yandex.yandexbus.inhouse.common.cards.CardState
import ru.yandex.yandexbus.inhouse.extensions.mapNotNull
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract.Action
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract.MapAndHeaderContentView
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract.OrganizationViewState
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract.RoutesViewState
import ru.yandex.yandexbus.inhouse.organization.card.model.OrganizationCardInteractor
import ru.yandex.yandexbus.inhouse.organization.card.model.OrganizationInfo
import ru.yandex.yandexbus.inhouse.organization.card.view.OrganizationBadge
import ru.yandex.yandexbus.inhouse.search.SharedSearchState
import ru.yandex.yandexbus.inhouse.service.BackNotificationService
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController
import ru.yandex.yandexbus.inhouse.utils.ClipboardHelper
import ru.yandex.yandexbus.inhouse.utils.ResourceProvider
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.geoobject.position
import ru.yandex.yandexbus.inhouse.ymaps.FollowYMapsAnalytics

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

import timber.log.Timber

class OrganizationCardPresenter(
 private val geoModel: GeoModel,
 private val cardMode: OrganizationCardMode,
 private val navigator: OrganizationCardNavigator,
 private val organizationCardInteractor: OrganizationCardInteractor,
 private val analyticsSender: OrganizationCardAnalyticsSender,
 private val mapProxy: MapProxy,
 private val clipboardHelper: ClipboardHelper,
 private val statusBarController: StatusBarController,
 private val resourceProvider: ResourceProvider,
 private val schedulerProvider: SchedulerProvider,
 private val backNotificationService: BackNotificationService,
 private val sharedSearchState: SharedSearchState,
 private val searchQueryText: String,
 private val followYMapsAnalytics: FollowYMapsAnalytics) : BaseMvpPresenter<OrganizationCardContract.View>() {

	/**
	 * Taken from geoModel at construction; it is shown on the map and passed to the interactor to
	 * load organization data.
	 */
	private val geoObject: GeoObject

	/**
	 * The concrete type follows cardMode in init; the casts in attachView rely on this pairing.
	 */
	private var mapAndHeaderPresenter: BaseMvpPresenter<out MapAndHeaderContentView>

	/**
	 * A BehaviorSubject, so a view that subscribes again after a restart gets the latest state at
	 * once; only the markRestored pipeline feeds it.
	 */
	private val viewStates: BehaviorSubject<OrganizationViewState>
	/**
	 * The latest routes state, combined into every Data view state; setHeaderVisible(true) also
	 * pushes Loading into it directly.
	 */
	internal val routeStates: BehaviorSubject<RoutesViewState>
	/**
	 * Each emission restarts the organization-plus-routes pipeline from Loading.
	 */
	private val cardRefreshSignals: PublishSubject<Unit>
	private val routeRefreshSignals: PublishSubject<Unit>
	/**
	 * Starts true in init and is cleared once the shown event is sent or state is restored, so the
	 * event is reported at most once.
	 */
	private var analyticsPending: Boolean = false

	// null-safe functions
	private val currentOrganizationData: OrganizationViewState.Data?
		get() {
			// Null while the state is Loading or Error, or before any state exists, so every
			// caller must handle the no-data case.
			val value = viewStates.value
			return if (value is OrganizationViewState.Data) value else null
		}

	private val currentOrganizationInfo: OrganizationInfo?
		get() = currentOrganizationData
				?.data
				?.organizationInfo

	// route states, restarted on every route refresh signal
	private val routesEvents: Observable<RoutesViewState>
		get() {
			// The position is read once when this getter builds the stream; the selected route is
			// the first non-bike variant, or null if there is none. A failed load becomes Error
			// instead of ending the outer stream.
			val routes = organizationCardInteractor.routes(geoModel.requirePosition())
					.toObservable()
					.map<RoutesViewState> { routeVariants -> RoutesViewState.Data(routeVariants, routeVariants.nonBikeRoutes.firstOrNull()) }
					.doOnNext { routesEvent -> Timber.d("got routes event: %s", routesEvent) }
					.onErrorReturn { RoutesViewState.Error }
			// switchMap drops an unfinished load when a new signal arrives; the initial Loading
			// gives routeStates a value early, which combineLatest needs before it can emit Data.
			return routeRefreshSignals
					.switchMap { routes }
					.startWith(RoutesViewState.Loading)
		}

	init {
		this.geoObject = geoModel.geoObject
		this.mapAndHeaderPresenter = when (cardMode) {
			OrganizationCardMode.REGULAR -> OrganizationCardRegularMapAndHeaderPresenter(navigator, statusBarController)
			OrganizationCardMode.SEARCH -> OrganizationCardSearchMapAndHeaderPresenter(geoModel, statusBarController)
		}
		this.viewStates = BehaviorSubject.create<OrganizationViewState>()
		this.routeStates = BehaviorSubject.create<RoutesViewState>()
		this.cardRefreshSignals = PublishSubject.create<Unit>()
		this.routeRefreshSignals = PublishSubject.create<Unit>()
		this.analyticsPending = true
	}

	override fun markRestored() {
		super.markRestored()
		mapAndHeaderPresenter.markRestored()

		// Built once and reused by every card refresh.
		val organizationData = organizationCardInteractor.data(geoObject)

		// refresh info signals
		addToDestroySubscriptions(
				routesEvents
						.subscribe(routeStates::onNext),

				cardRefreshSignals
						.startWith(Unit)
						.switchMap {
							// Emits only after both organization data and a routes state exist;
							// every later route state emits Data again with the same organization
							// data. Because onErrorReturn sits inside switchMap, an error yields
							// Error and the next refresh signal can retry.
							Observable.combineLatest(organizationData, routeStates) { data, routes ->
								OrganizationViewState.Data(data, routes) as OrganizationViewState
							}
									.startWith(OrganizationViewState.Loading(geoModel.name.orEmpty()))
									.onErrorReturn { OrganizationViewState.Error(geoModel.name.orEmpty()) }
						}
						.subscribe { state -> viewStates.onNext(state) })

		// Skipped after restoreState, which clears the flag.
		if (analyticsPending) {
			// take(1) reacts only to the first Data state, e.g. Loading, Loading, Data sends the
			// event once, on Data.
			addToDestroySubscriptions(viewStates
					.mapNotNull { viewState -> viewState as? OrganizationViewState.Data }
					.take(1)
					.subscribe { viewState ->
						analyticsSender.sendPlaceCardShown(viewState.data.organizationInfo)
						analyticsPending = false
					})
		}
	}

	override fun onViewStart() {
		super.onViewStart()
		mapAndHeaderPresenter.onViewStart()
		// autostart routes refresh
		setHeaderVisible(false)

		mapProxy.showGeoObject(geoObject)
		// The non-null assertion throws if the geo object has no position. Below, map rects with
		// top > bottom or left > right are dropped before the map is recentered on this position.
		val position = geoObject.position()!!

		// reset viewport in sync with layout
		addToStopSubscriptions(
				attachedView.mapRectChanges
						.filter { rect ->
							rect.bounds.top <= rect.bounds.bottom &&
									rect.bounds.left <= rect.bounds.right
						}
						.subscribe(OrganizationCardPresenterAdjustMapVisibilityAndCenterPointClosure2(this, mapProxy, position)))

		// Three streams over distinct states: render on the main thread; a Loading state starts a
		// 5 s timer on the io scheduler, and any later distinct state cancels it, so view.reset()
		// runs only if Loading lasts the full 5 s; and each distinct Data state tracks an
		// appearance.
		addToStopSubscriptions(viewStates
				.distinctUntilChanged()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe { state -> attachedView.showState(state) },

				// show slow connection message if loading lasts too long
				viewStates
						.distinctUntilChanged()
						.switchMap { state ->
							when (state) {
								is OrganizationViewState.Loading ->
									Observable
											.timer(SLOW_CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS, schedulerProvider.io)
											.map { Unit }
								else ->
									Observable.empty<Unit>()
							}
						}
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe { attachedView.reset() },

				viewStates
						.distinctUntilChanged()
						.doOnNext { state ->
							when (state) {
								is OrganizationViewState.Data -> followYMapsAnalytics.trackAppear(GenaAppAnalytics.BustomapsCardCard.BIZ)
								else -> Unit
							}
						}
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(),

				attachedView.cardStateChanges.subscribe { pair ->
					val oldState = pair.first
					val newState = pair.second
					when (newState) {
						CardState.EXPANDED -> {
							// Expansion analytics are skipped when no Data state exists; the
							// selected route is null when routes are not loaded.
							val viewState = currentOrganizationData ?: return@subscribe
							val routesViewData = viewState.routesViewState as? RoutesViewState.Data
							val selectedRouteInfo = routesViewData?.selectedRoute

							analyticsSender.sendPlaceCardExpanded(viewState.data.organizationInfo, selectedRouteInfo)
						}
						CardState.SUMMARY -> {
							val orgInfo = currentOrganizationInfo ?: return@subscribe
							analyticsSender.sendPlaceCardCollapsed(orgInfo)
						}
						// Analytics need organization info, but goBack always runs on hide.
						CardState.HIDDEN -> {
							currentOrganizationInfo?.let {
								// Uses the previous card state, because the current state is
								// already HIDDEN.
								val wasExpanded = oldState == CardState.EXPANDED
								analyticsSender.sendPlaceCardHidden(it, OrganizationCardAnalyticsSender.CloseAction.SWIPE,
										wasExpanded)
							}

							navigator.goBack()
						}
					}
				},

				attachedView.actions
						.subscribe { action ->
							when (action) {
								is Action.BadgeClick -> {
									// getRequiredOrganizationInfo throws when no Data state
									// exists, so these actions assume a loaded card.
									analyticsSender.logPlaceVerifiedOwnerAction(getRequiredOrganizationInfo())
								}
								is Action.OpenBadgeDetails -> {
									// Each badge type maps to its own link string resource.
									navigator.openUri(
											resourceProvider.getString(
													when (action.badge) {
														OrganizationBadge.VERIFIED_OWNER -> R.string.verified_owner_details_link
														OrganizationBadge.GEO_PRODUCT -> R.string.geo_product_priority_details_link
													}))
								}
								is Action.RefreshCard ->
									refreshCard()

								is Action.RefreshRoutes -> {
									// Pushes Loading into routeStates and then restarts the route
									// load.
									setHeaderVisible(true)
								}

								is Action.OpenWeb -> {
									val url = action.link.url.toString()
									analyticsSender.sendPlaceOpenSiteAction(url, getRequiredOrganizationInfo(), action.source)
									navigator.openUri(url)
								}

								is Action.Call -> {
									val phone = action.phone.formattedNumber
									analyticsSender.sendAction(phone, getRequiredOrganizationInfo(), action.source)
									navigator.dial(phone)
								}

								is Action.CopyAddress -> {
									analyticsSender.sendCopyInfoAction(getRequiredOrganizationInfo())
									copyToClipboard(action.address)
								}

								is Action.RequestTaxi -> {
									analyticsSender.sendTaxiAction(getRequiredOrganizationInfo())
									navigator.requestTaxi(action.ride)
								}

								is Action.OpenAllRoutes -> {
									analyticsSender.sendMakeRoutesAction(
											action.routeVariants,
											getRequiredOrganizationInfo(),
											isCardExpanded())

									navigator.showRouteSetup(action.routeVariants)
								}

								is Action.OpenDataProviderUri ->
									navigator.openUri(action.uri)

								is Action.OpenPromo -> {
									analyticsSender.sendOpenAdvPromoAction(getRequiredOrganizationInfo())
									navigator.openGeoProductPromo(action.organization)
								}

								is Action.FollowInMap -> {
									fun openYandexMaps(orgId: String) {
										followYMapsAnalytics.trackGotoMaps(GenaAppAnalytics.BustomapsCardCard.BIZ)
										navigator.openYandexMaps(orgId)
									}

									// Ignored when no data is loaded or the business has no id.
									val orgInfo = viewStates.value as? OrganizationViewState.Data ?: return@subscribe
									orgInfo.data.organizationInfo.businessSummary.businessId?.let { openYandexMaps(it) }
								}
							}
						},

				attachedView.mapAndHeaderContentView.backClicks.subscribe {
					// Closing analytics use the current expanded state, and are skipped if nothing
					// is loaded.
					sendCloseAction(OrganizationCardAnalyticsSender.CloseAction.CLOSE)
					navigator.goBack()
				},

				// hardware back
				backNotificationService.addListener {
					sendCloseAction(OrganizationCardAnalyticsSender.CloseAction.HARDWARE_BACK)
					false
				},

				sharedSearchState.resets.subscribe { sendCloseAction(OrganizationCardAnalyticsSender.CloseAction.CLOSE) },
				sharedSearchState.submits.subscribe { sendCloseAction(OrganizationCardAnalyticsSender.CloseAction.EDIT_SEARCH) }
		)
	}

	/**
	 * requireNotNull throws IllegalArgumentException when the state is not Data.
	 */
	private fun getRequiredOrganizationInfo(): OrganizationInfo {
		val data = requireNotNull(currentOrganizationData)
		return data.data.organizationInfo
	}

	private fun isCardExpanded(): Boolean = attachedView.cardState == CardState.EXPANDED

	/**
	 * The pipeline restarts and emits Loading, then Data or Error; the same organizationData
	 * observable is subscribed again.
	 */
	private fun refreshCard() {
		cardRefreshSignals.onNext(Unit)
	}

	override fun onViewStop() {
		mapAndHeaderPresenter.onViewStop()
		// Clears the map; onViewStart shows the geo object again on the next start.
		mapProxy.clear()
		super.onViewStop()
	}

	override fun detachView() {
		mapAndHeaderPresenter.detachView()
		super.detachView()
	}

	override fun destroy() {
		mapAndHeaderPresenter.destroy()
		super.destroy()
	}

	override fun restoreState(savedInstanceState: Bundle) {
		mapAndHeaderPresenter.restoreState(savedInstanceState)
		// Marks the shown event as already reported for a restored card.
		analyticsPending = false
		super.restoreState(savedInstanceState)
	}

	override fun saveState(outState: Bundle) {
		mapAndHeaderPresenter.saveState(outState)
		super.saveState(outState)
	}

	/**
	 * The casts succeed only if view.mapAndHeaderContentView matches cardMode; search mode
	 * republishes the query text on every attach.
	 */
	override fun attachView(view: OrganizationCardContract.View) {
		super.attachView(view)
		view.renderMode(cardMode)
		when (cardMode) {
			OrganizationCardMode.REGULAR ->
				(mapAndHeaderPresenter as OrganizationCardRegularMapAndHeaderPresenter).attachView(view.mapAndHeaderContentView as MapAndHeaderContentView.Regular)
			OrganizationCardMode.SEARCH -> {
				(mapAndHeaderPresenter as OrganizationCardSearchMapAndHeaderPresenter).apply {
					attachView(view.mapAndHeaderContentView as MapAndHeaderContentView.Search)
					sharedSearchState.currentQuery.onNext(searchQueryText)
				}
			}
		}
	}

	/**
	 * With true, routeStates shows Loading at once; either way the signal restarts route loading.
	 * At view start, false is passed, so a load begins with no extra Loading, because routesEvents
	 * already started with one.
	 */
	private fun setHeaderVisible(visible: Boolean) {
		if (visible)
			routeStates.onNext(RoutesViewState.Loading)
		routeRefreshSignals.onNext(Unit)
	}

	private fun copyToClipboard(text: String) {
		// The view closes before the copy; the address serves as both clip label and text.
		attachedView.close()
		clipboardHelper.clipboardManager.setPrimaryClip(ClipData.newPlainText(text, text))
	}

	private fun sendCloseAction(action: OrganizationCardAnalyticsSender.CloseAction) {
		// Silently skipped when no organization data is loaded.
		val orgInfo = currentOrganizationInfo ?: return
		analyticsSender.sendPlaceCardHidden(orgInfo,
				action,
				attachedView.cardState == CardState.EXPANDED)
	}

	private companion object {
		/**
		 * How long a Loading state may last before the view is reset.
		 */
		private const val SLOW_CONNECTION_TIMEOUT_SECONDS = 5L
	}
}
