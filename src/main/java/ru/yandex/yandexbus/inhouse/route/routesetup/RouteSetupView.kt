/*
 * Renders the route setup screen from a contract view state and exposes every user action as an
 * RxJava observable for the presenter to subscribe to. The constructor binds views with
 * ButterKnife and taps the RouteSetupAdapter's click streams, wrapping rename and delete clicks in
 * dialog flows. It also configures list dividers, item animation and pull-to-refresh. renderState
 * switches on the list state (suggests, loading, error or routes), toggles visibility, rebuilds
 * the adapter items and decides whether to reset the scroll position. The last rendered state and
 * the awaitingRoutes flag carry over between calls, so scroll and hint-insertion behaviour depends
 * on the order in which states arrive.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.jakewharton.rxbinding.view.RxView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.CollapseItem
import ru.yandex.yandexbus.inhouse.common.adapter.ShowAllItem
import ru.yandex.yandexbus.inhouse.common.adapter.header.SectionHeaderItem
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceItem
import ru.yandex.yandexbus.inhouse.common.dialog.ConfirmationDialog
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.extensions.view.getColorCompat
import ru.yandex.yandexbus.inhouse.model.route.BikeRouteModel
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.navbar.roots.map.SearchOutput
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.MasstransitRouteItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.PedestrianVariantItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.TaxiVariantItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.UpdateHintItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.AddressHistoryItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.BridgingHintItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.FavoriteRouteItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.RenameRouteInfo
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.SavedPlaceItem
import ru.yandex.yandexbus.inhouse.route.searchaddress.AddressBar
import ru.yandex.yandexbus.inhouse.route.searchaddress.AddressOutputView
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider
import ru.yandex.yandexbus.inhouse.utils.datetime.DateFormat
import ru.yandex.yandexbus.inhouse.utils.ui.isVisible
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.view.InsetDividerDecoration
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.Emitter
import rx.Observable

class RouteSetupView(
        rootView: View,
        appearanceProvider: ArrivalViewAppearanceProvider
) : RouteSetupContract.View {

    @BindView(R.id.from)
    lateinit var departureView: AddressBar
    @BindView(R.id.to)
    lateinit var destinationView: AddressBar
    @BindView(R.id.swap)
    lateinit var reverseRouteButton: ImageView
    @BindView(R.id.list)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.time_button)
    lateinit var timeButton: Button
    @BindView(R.id.cancel_button)
    lateinit var resetButton: Button
    @BindView(R.id.back_button)
    lateinit var backButton: View
    @BindView(R.id.pull_to_refresh)
    lateinit var pullToRefreshLayout: SwipeRefreshLayout
    @BindView(R.id.eta_parameters_container)
    lateinit var etaParametersContainer: View
    @BindView(R.id.loading)
    lateinit var loadingView: FrameLayout

    private val errorView: ErrorView
    private val filtersButtonView: FiltersButtonView

    /**
     * Internal rather than private so the companion helpers can build dialogs from it.
     */
    internal val context: Context = rootView.context
    private val adapter: RouteSetupAdapter
    private val placeTypeClicks: Observable<Place.Type>
    private val savedPlaceClicks: Observable<SavedPlaceItem>
    private val savedPlaceDeleteClicks: Observable<SavedPlaceItem>
    private val addressHistoryClicks: Observable<AddressHistoryItem>
    private val favoriteRouteClicks: Observable<FavoriteRouteItem>
    private val expandRoutesClicks: Observable<Void>
    private val collapseRoutesClicks: Observable<Void>
    private val renameRouteClicks: Observable<RenameRouteInfo>
    private val deleteRouteClicks: Observable<FavoriteRouteItem>
    private val removeRouteClicks: Observable<Void>
    private val moveRouteClicks: Observable<Void>
    private val filtersClicks: Observable<Void>
    private val taxiRouteSelections: Observable<TaxiRouteModel>
    private val taxiClicks: Observable<TaxiRouteModel>
    private val masstransitRouteClicks: Observable<MasstransitRouteModel>
    private val pedestrianRouteClicks: Observable<PedestrianRouteModel>
    private val bikeRouteClicks: Observable<BikeRouteModel>
    /**
     * Inserted above the saved places block in the suggests list.
     */
    private val spaceItem: SpaceItem
    private val pullToRefreshes: Observable<Void>

    private val bridgingHintItem: BridgingHintItem
    private val favoritesHeaderItem: SectionHeaderItem
    private val historyHeaderItem: SectionHeaderItem
    private val collapseItem: CollapseItem
    private val showAllItem: ShowAllItem

    private val departureOutput: SearchOutput
    private val destinationOutput: SearchOutput

    /**
     * Last rendered state, null before the first render. renderState compares against it to decide
     * scroll resets and hint animation, and some branches store it and return early.
     */
    private var state: RouteSetupContract.ViewState? = null

    /**
     * Set when a Loading state keeps the old routes dimmed on screen. The next non-empty Routes
     * render scrolls to the top and clears it.
     */
    private var awaitingRoutes: Boolean = false

    init {
        errorView = ErrorView(rootView)
        filtersButtonView = FiltersButtonView(rootView)
        // Starts with an empty item list so it can be attached to the RecyclerView before any
        // state is rendered.
        adapter = RouteSetupAdapter(context, appearanceProvider).apply {
            items = emptyList()
        }
        placeTypeClicks = adapter.savedPlaceTypeClicks
        savedPlaceClicks = adapter.savedPlaceClicks
        // switchMap opens a confirmation dialog per remove click, and a newer click drops the
        // pending inner stream of the previous one. Only confirmed items reach
        // savedPlaceRemoves().
        savedPlaceDeleteClicks = adapter.savedPlaceRemoveClicks.switchMap { item -> onSavedPlaceDelete(this@RouteSetupView, item) }
        addressHistoryClicks = adapter.addressHistoryClicks
        favoriteRouteClicks = adapter.routeClicks
        // Mapped to null so these clicks fit the Observable<Void> type the contract uses.
        expandRoutesClicks = adapter.expandClicks.map { null }
        collapseRoutesClicks = adapter.collapseClicks.map { null }
        // Each rename click starts the rename flow for that item. A newer click replaces any
        // still-pending flow.
        renameRouteClicks = adapter.routeRenameClicks.switchMap { onRouteRename(this, it) }
        deleteRouteClicks = adapter.routeDeleteClicks.switchMap { onRouteDelete(this, it) }
        removeRouteClicks = adapter.closeButtonClicks
        moveRouteClicks = adapter.actionButtonClicks
        filtersClicks = filtersButtonView.clicks
        taxiRouteSelections = adapter.taxiRouteModelClicks
        // Both kinds of taxi variant item feed one stream of route models.
        taxiClicks = Observable.merge(
                adapter.taxiVariantClicks.map { it.route },
                adapter.experimentalTaxiVariantClicks.map { it.route }
        )
        masstransitRouteClicks = adapter.massTransitRouteClicks.map { it.route }
        pedestrianRouteClicks = adapter.pedestrianVariantClicks.map { it.route }
        bikeRouteClicks = adapter.bikeVariantClicks.map { it.route }
        spaceItem = SpaceItem.unitMargin
        // Must run before the decorations, the refresh layout and the address bars below touch the
        // bound views. ErrorView and FiltersButtonView bind their own fields from the same root.
        ButterKnife.bind(this, rootView)
        val resources = rootView.resources
        pullToRefreshLayout.setColorSchemeResources(R.color.color_blue)
        // First decoration: dividers inset by edge_margin, filtered by a predicate built from the
        // adapter and the favorite, collapse, show-all and history item classes.
        recyclerView.addItemDecoration(InsetDividerDecoration.Builder.create(context)
                .setInsets(resources.getDimensionPixelSize(R.dimen.edge_margin), 0)
                .apply { filter = InsetDividerDecoration.createAdjacentClassesPredicate(adapter, listOf(
                        FavoriteRouteItem::class.java,
                        CollapseItem::class.java,
                        ShowAllItem::class.java,
                        AddressHistoryItem::class.java)) }
                .build())
        // Second decoration: a separate inset, used only for SavedPlaceItem rows.
        recyclerView.addItemDecoration(InsetDividerDecoration.Builder.create(context)
                .setInsets(resources.getDimensionPixelSize(R.dimen.route_setup_saved_places_divider_inset), 0)
                .apply { filter = InsetDividerDecoration.createClassesPredicate(adapter, listOf(SavedPlaceItem::class.java)) }
                .build())
        // Third decoration: no inset, a white_smoke band whose height is the card margin between
        // route variant items, not drawn after the last item.
        recyclerView.addItemDecoration(InsetDividerDecoration.Builder.create(context)
                .apply { includeLast = false
                height = context.resources.getDimensionPixelSize(R.dimen.route_variants_margin_between_cards)
                color = context.getColorCompat(R.color.white_smoke)
                filter = InsetDividerDecoration.createAdjacentClassesPredicate(adapter, listOf(
                        MasstransitRouteItem::class.java,
                        PedestrianVariantItem::class.java,
                        TaxiVariantItem::class.java)) }
                .build())

        // Additions animate over 1000 ms, so the update hint inserted at position 0 fades in
        // slowly instead of appearing at once.
        val itemAnimator = DefaultItemAnimator()
        itemAnimator.addDuration = 1000
        recyclerView.itemAnimator = itemAnimator

        // The emitter comes from RouteSetupViewClosure2 with LATEST backpressure. share() lets
        // several subscribers use one upstream subscription.
        pullToRefreshes = Observable.create<Void>(RouteSetupViewClosure2(this),
                Emitter.BackpressureMode.LATEST).share()

        bridgingHintItem = BridgingHintItem()
        favoritesHeaderItem = SectionHeaderItem(context.getString(R.string.my_routes))
        historyHeaderItem = SectionHeaderItem(context.getString(R.string.history_adress))
        // Created once and reused on every suggests render as the toggle row under the favorites.
        collapseItem = CollapseItem(R.string.favourite_route_hide)
        showAllItem = ShowAllItem(R.string.favourite_route_show_all)

        recyclerView.adapter = adapter

        // Wraps the address bars as SearchOutput instances. The initial calls hide departure
        // suggestions and clear the destination bar before any state is rendered.
        departureOutput = AddressOutputView(departureView)
        destinationOutput = AddressOutputView(destinationView)
        departureOutput.hideSuggestions()
        destinationView.clearAddress()
    }

    override fun departureClicks(): Observable<Void> = RxView.clicks(reverseRouteButton)

    override fun placeTypeSelected() = placeTypeClicks

    override fun savedPlaceClicks(): Observable<SavedPlaceItem> {
        return savedPlaceClicks
    }

    override fun savedPlaceRemoves(): Observable<SavedPlaceItem> {
        return savedPlaceDeleteClicks
    }

    override fun addressHistoryItemClicks(): Observable<AddressHistoryItem> {
        return addressHistoryClicks
    }

    override fun favoriteRouteClicks(): Observable<FavoriteRouteItem> {
        return favoriteRouteClicks
    }

    override fun timeLimitationClicks(): Observable<Void> {
        return expandRoutesClicks
    }

    override fun filtersClicks(): Observable<Void> {
        return collapseRoutesClicks
    }

    override fun renameRouteRequests(): Observable<RenameRouteInfo> {
        return renameRouteClicks
    }

    override fun favoriteRouteRemoves(): Observable<FavoriteRouteItem> {
        return deleteRouteClicks
    }

    override fun outdatedHintClicks(): Observable<Void> {
        return RxView.clicks(timeButton).share()
    }

    override fun destinationClicks(): Observable<Void> {
        return RxView.clicks(backButton)
    }

    override fun swapClicks(): Observable<Void> {
        return Observable.merge(RxView.clicks(resetButton), errorView.changeConditionsClicks).share()
    }

    override fun retryClicks(): Observable<Void> {
        return removeRouteClicks
    }

    override fun bridgesHintClicks(): Observable<Void> {
        return moveRouteClicks
    }

    override fun backClicks(): Observable<Void> {
        return filtersClicks
    }

    override fun taxiRouteClicks(): Observable<TaxiRouteModel> {
        return taxiRouteSelections
    }

    override fun taxiRouteRequests(): Observable<TaxiRouteModel> {
        return taxiClicks
    }

    override fun masstransitRouteClicks(): Observable<MasstransitRouteModel> {
        return masstransitRouteClicks
    }

    override fun pedestrianRouteClicks(): Observable<PedestrianRouteModel> {
        return pedestrianRouteClicks
    }

    override fun bikeRouteClicks(): Observable<BikeRouteModel> {
        return bikeRouteClicks
    }

    override fun routeSwitchClicks(): Observable<Void> {
        return errorView.makeRerequestClicks
    }

    override fun routeSearchClicks(): Observable<Void> {
        return pullToRefreshes
    }

    override fun searchOutput(): SearchOutput {
        return departureOutput
    }

    override fun mapSearchOutput(): SearchOutput {
        return destinationOutput
    }

    override fun renderState(viewState: RouteSetupContract.ViewState) {

        // Both addresses are refreshed on every render, whatever the list state.
        departureView.setRouteAddress(viewState.departure)
        destinationView.setRouteAddress(viewState.destination)

        when (viewState.listState) {
            is RouteSetupContract.ListState.Suggests -> {
                loadingView.setVisible(false)
                errorView.hideErrors()
                etaParametersContainer.setVisible(false)

                // Pull-to-refresh is disabled for the suggests list, and the reset button is
                // hidden.
                pullToRefreshLayout.isEnabled = false
                resetButton.setVisible(false)

                applyRecyclerViewState(RecyclerViewState.VISIBLE)

                // Section order is bridging hint, then spacer plus saved places, then favorites
                // header plus routes, then history header plus recent addresses. An empty section
                // is left out together with its header.
                val items = arrayListOf<Item>()
                if (viewState.listState.bridgesHintVisible) {
                    items += bridgingHintItem
                }
                if (viewState.listState.savedPlaces.isNotEmpty()) {
                    items += spaceItem
                    items += viewState.listState.savedPlaces
                }
                if (viewState.listState.favoriteRoutes.isNotEmpty()) {
                    items += favoritesHeaderItem
                    // Example: with 2 favorites, both are shown with no toggle. With 5 collapsed,
                    // the first two plus showAllItem are shown. With 5 expanded, all five plus
                    // collapseItem are shown.
                    if (viewState.listState.favoriteRoutes.size <= 2) {
                        items += viewState.listState.favoriteRoutes
                    } else {
                        if (viewState.listState.favoriteRoutesExpanded) {
                            items += viewState.listState.favoriteRoutes
                            items += collapseItem
                        } else {
                            items += viewState.listState.favoriteRoutes.subList(0, 2)
                            items += showAllItem
                        }
                    }
                }
                if (viewState.listState.recentAddresses.isNotEmpty()) {
                    items += historyHeaderItem
                    items += viewState.listState.recentAddresses
                }
                adapter.items = items
                // The whole list is replaced, so no per-item animations run here.
                adapter.notifyDataSetChanged()

                // Scrolls to the top only on entering suggests from another state or on the first
                // render, since null is also not Suggests. Repeated suggests renders keep the
                // position.
                if (state?.listState !is RouteSetupContract.ListState.Suggests) {
                    recyclerView.scrollToPosition(0)
                }
            }
            is RouteSetupContract.ListState.Loading -> {
                errorView.hideErrors()
                etaParametersContainer.setVisible(true)
                filtersButtonView.setCounter(viewState.listState.filtersCount)
                renderTime(viewState.listState.timeLimitation)
                resetButton.setVisible(true)

                // If no routes are showing, a full-screen spinner replaces the list. Otherwise the
                // old routes stay visible but dimmed and unclickable, and pull-to-refresh stays
                // available.
                if (!recyclerView.isVisible() || state?.listState !is RouteSetupContract.ListState.Routes) {
                    pullToRefreshLayout.isEnabled = false

                    loadingView.setVisible(true)
                    applyRecyclerViewState(RecyclerViewState.HIDDEN)

                    // The Routes render that follows will see a non-Routes previous state and
                    // scroll to the top anyway.
                    awaitingRoutes = false
                } else {
                    pullToRefreshLayout.isEnabled = true
                    applyRecyclerViewState(RecyclerViewState.LOADING)

                    loadingView.setVisible(false)
                    // Stores the state and returns here, so the shared store at the end is not
                    // reached from this path.
                    awaitingRoutes = true
                    state = viewState
                    return
                }
            }
            is RouteSetupContract.ListState.Error -> {
                loadingView.setVisible(false)
                // Network failure shows only the network error, hides the list and disables
                // pull-to-refresh, while the time and filters row stays visible.
                errorView.errorNetwork.visibility = View.VISIBLE
                errorView.errorNoRoutes.visibility = View.GONE
                etaParametersContainer.setVisible(true)

                filtersButtonView.setCounter(viewState.listState.filtersCount)
                renderTime(viewState.listState.timeLimitation)

                pullToRefreshLayout.isEnabled = false

                resetButton.setVisible(true)
                applyRecyclerViewState(RecyclerViewState.HIDDEN)
            }
            is RouteSetupContract.ListState.Routes -> {
                loadingView.setVisible(false)
                etaParametersContainer.setVisible(true)

                filtersButtonView.setCounter(viewState.listState.filtersCount)
                renderTime(viewState.listState.timeLimitation)

                pullToRefreshLayout.isEnabled = true
                // Stops any spinner started by a pull-to-refresh gesture once results arrive.
                pullToRefreshLayout.isRefreshing = false
                resetButton.setVisible(true)

                // An empty result shows the no-routes error instead of an empty list.
                if (viewState.listState.routes.isEmpty()) {
                    errorView.errorNetwork.visibility = View.GONE
                    errorView.errorNoRoutes.visibility = View.VISIBLE
                    applyRecyclerViewState(RecyclerViewState.HIDDEN)
                } else {
                    errorView.hideErrors()
                    applyRecyclerViewState(RecyclerViewState.VISIBLE)

                    // Read before state is overwritten. as? yields null when the previous state
                    // was not Routes, which rules out the hint-only update.
                    val prevState = (state?.listState as? RouteSetupContract.ListState.Routes)
                    val newState = (viewState.listState as? RouteSetupContract.ListState.Routes)

                    // Same routes, only the outdated-data hint has just appeared
                    val dataUpdated = prevState != null && newState != null
                            && prevState.routes == newState.routes
                            && !prevState.dataOutdatedHintVisible && newState.dataOutdatedHintVisible

                    // Example: the previous routes [A, B] had no hint and the new state has [A, B]
                    // with the hint. The adapter becomes [hint, A, B], and only position 0 is
                    // reported as inserted, so it animates in and the list smooth-scrolls up.
                    if (dataUpdated) {
                        adapter.items = listOf(UpdateHintItem() as Item) + viewState.listState.routes
                        adapter.notifyItemInserted(0)
                        recyclerView.smoothScrollToPosition(0)
                        state = viewState
                        return
                    } else {
                        // Any other change replaces the list, with the hint prepended when it is
                        // visible.
                        val items = if (viewState.listState.dataOutdatedHintVisible) {
                            listOf(UpdateHintItem() as Item) + viewState.listState.routes
                        } else {
                            viewState.listState.routes
                        }
                        adapter.items = items
                        adapter.notifyDataSetChanged()

                        // Jumps to the top when the hint is shown, after a dimmed reload, or on
                        // arriving from a non-Routes state. A plain refresh of routes already on
                        // screen keeps the user's scroll position.
                        if (viewState.listState.dataOutdatedHintVisible || awaitingRoutes ||
                                state?.listState !is RouteSetupContract.ListState.Routes) {
                            recyclerView.scrollToPosition(0)
                            awaitingRoutes = false
                        } else {
                            state = viewState
                            return
                        }
                    }
                }
            }
        }

        // Reached by every branch that did not store the state and return early.
        state = viewState
    }

    /**
     * Chooses one of four strings, today or another day crossed with departure or arrival. Today
     * passes only the time; another day passes the date, then the time. Example: an arrival on
     * another day uses the date-arrival string with "dd MMM" and "HH:mm" values.
     */
    private fun renderTime(state: RouteSetupContract.TimeState) {
        timeButton.text = if (state.isToday) {
            context.getString(
                    if (state.type == TimeLimitation.TimeType.DEPARTURE)
                        R.string.eta_route_variants_limitations_time
                    else
                        R.string.eta_route_variants_limitations_time_arrival,
                    timeFormat.format(state.dateTime))
        } else {
            context.getString(
                    if (state.type == TimeLimitation.TimeType.DEPARTURE)
                        R.string.eta_route_variants_limitations_time_date
                    else
                        R.string.eta_route_variants_limitations_time_date_arrival,
                    dateFormat.format(state.dateTime),
                    timeFormat.format(state.dateTime))
        }
    }

    /**
     * HIDDEN leaves alpha untouched, so a 0.5 set by LOADING remains until VISIBLE restores 1.
     * Clicks are enabled only in VISIBLE.
     */
    private fun applyRecyclerViewState(state: RecyclerViewState) {
        when (state) {
            RecyclerViewState.HIDDEN -> {
                recyclerView.setVisible(false)
                adapter.clicksEnabled = false
            }
            RecyclerViewState.LOADING -> {
                recyclerView.setVisible(true)
                recyclerView.alpha = 0.5f
                adapter.clicksEnabled = false
            }
            RecyclerViewState.VISIBLE -> {
                recyclerView.setVisible(true)
                recyclerView.alpha = 1f
                adapter.clicksEnabled = true
            }
        }
    }

    /**
     * Binds the error panel's views from the same root. Both click streams are shared so several
     * subscribers use a single listener.
     */
    class ErrorView(view: View) {

        @BindView(R.id.error_network)
        lateinit var errorNetwork: View
        @BindView(R.id.error_no_routes)
        lateinit var errorNoRoutes: View

        @BindView(R.id.button_make_rerequest)
        lateinit var makeRerequest: Button
        @BindView(R.id.button_change_conditions)
        lateinit var changeConditions: Button

        val makeRerequestClicks: Observable<Void>
        val changeConditionsClicks: Observable<Void>

        init {
            ButterKnife.bind(this, view)
            makeRerequestClicks = RxView.clicks(makeRerequest).share()
            changeConditionsClicks = RxView.clicks(changeConditions).share()
        }

        /**
         * Hides both error panels at once. Branches that show one panel set the two visibilities
         * separately.
         */
        fun hideErrors() {
            errorNetwork.visibility = View.GONE
            errorNoRoutes.visibility = View.GONE
        }
    }

    /**
     * Binds the filters badge and button from the root view. Its click stream is exposed through
     * the outer view's filtersClicks field.
     */
    class FiltersButtonView(view: View) {

        @BindView(R.id.badge_counter)
        lateinit var counter: TextView
        @BindView(R.id.filters_button)
        lateinit var rootView: View

        val clicks: Observable<Void>

        init {
            ButterKnife.bind(this, view)
            clicks = RxView.clicks(rootView)
        }

        /**
         * The badge appears only for a positive count. Zero or a negative count hides it.
         */
        fun setCounter(count: Int) {
            if (count > 0) {
                counter.visibility = View.VISIBLE
                counter.text = count.toString()
            } else {
                counter.visibility = View.GONE
            }
        }
    }

    /**
     * Display modes applied by applyRecyclerViewState, which sets the list's visibility, alpha and
     * adapter clicks together.
     */
    private enum class RecyclerViewState {
        VISIBLE,
        LOADING,
        HIDDEN
    }

    companion object {

        /**
         * Held in the companion, so every RouteSetupView instance uses these same formatters.
         */
        private val timeFormat = DateFormat("HH:mm")
        private val dateFormat = DateFormat("dd MMM")

        /**
         * The String emitter comes from RouteSetupViewOnRouteRenameClosure with DROP backpressure.
         * Each emitted string is then mapped by the second closure into a RenameRouteInfo for this
         * item.
         */
        private fun onRouteRename(view: RouteSetupView,
                                  item: FavoriteRouteItem): Observable<RenameRouteInfo> {
            return Observable
                    .create<String>(RouteSetupViewOnRouteRenameClosure(view, item), Emitter.BackpressureMode.DROP)
                    .map(RouteSetupViewOnRouteRenameClosure2(item))
        }

        private fun onRouteDelete(view: RouteSetupView,
                                  item: FavoriteRouteItem): Observable<FavoriteRouteItem> {
            // The item is emitted only after the dialog's completable finishes. Any error becomes
            // an empty stream, so nothing reaches the subscriber and the outer switchMap stream
            // stays alive.
            return ConfirmationDialog(view.context, R.string.detete_route, R.string.delete_button_text, R.string.cancel_button_text_uper)
                    .show()
                    .andThen(Observable.just(item))
                    .onErrorResumeNext { Observable.empty<FavoriteRouteItem>() }
        }

        private fun onSavedPlaceDelete(
                view: RouteSetupView,
                item: SavedPlaceItem): Observable<SavedPlaceItem> {
            // A HOME place gets the home title. Every other type gets the work title. Confirmation
            // and error handling then follow the same pattern as route deletion.
            return ConfirmationDialog(view.context,
                    if (item.type === Place.Type.HOME)
                        R.string.routes_saved_place_delete_dialog_title_home
                    else
                        R.string.routes_saved_place_delete_dialog_title_work,
                    R.string.routes_saved_place_delete_dialog_ok,
                    R.string.routes_saved_place_delete_dialog_cancel)
                    .show()
                    .andThen(Observable.just(item))
                    .onErrorResumeNext { Observable.empty<SavedPlaceItem>() }
        }
    }
}
