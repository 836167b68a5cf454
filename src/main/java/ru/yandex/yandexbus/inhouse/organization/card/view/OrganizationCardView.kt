/*
 * Drives the organization card: a sliding list of summary, contact, badge and provider items, with
 * a routes block floating over it and a map/header view chosen by mode. The presenter calls
 * renderMode first, then showState for each Loading, Data or Error state, while reading user
 * actions, map-rect changes and card-state changes from the exposed observables. showState swaps
 * the summary anchor and list items, then scrolls the panel. A one-shot pre-draw listener adds the
 * expanded anchor once the summary item is measured. Anchors, the current view state and the
 * message bar are the shared state that scroll listeners and showState read.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceItem
import ru.yandex.yandexbus.inhouse.common.cards.AbsBaseCardView
import ru.yandex.yandexbus.inhouse.common.cards.CardState
import ru.yandex.yandexbus.inhouse.common.cards.item.EmptyItem
import ru.yandex.yandexbus.inhouse.extensions.view.dimenPx
import ru.yandex.yandexbus.inhouse.map.buttons.MapControlsLocator
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract.OrganizationViewState.Data as DataState
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract.OrganizationViewState.Error as ErrorState
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract.OrganizationViewState.Loading as LoadingState
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardMode
import ru.yandex.yandexbus.inhouse.organization.card.view.items.OrganizationCardAddressItem
import ru.yandex.yandexbus.inhouse.organization.card.view.items.OrganizationCardBadgeDescriptionItem
import ru.yandex.yandexbus.inhouse.organization.card.view.items.OrganizationCardContactItem.Link
import ru.yandex.yandexbus.inhouse.organization.card.view.items.OrganizationCardContactItem.Phone
import ru.yandex.yandexbus.inhouse.organization.card.view.items.OrganizationCardDataProvidersItem
import ru.yandex.yandexbus.inhouse.organization.card.view.items.OrganizationCardErrorItem
import ru.yandex.yandexbus.inhouse.organization.card.view.items.OrganizationCardLoadingItem
import ru.yandex.yandexbus.inhouse.organization.card.view.items.OrganizationCardSummaryDelegate
import ru.yandex.yandexbus.inhouse.organization.card.view.items.OrganizationCardSummaryItem
import ru.yandex.yandexbus.inhouse.road.events.ToastInfo
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer
import ru.yandex.yandexbus.inhouse.taxi.ui.NewDesignTaxiItem
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.pager.copyWithName
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.pager.reachedAnchorsEvents
import ru.yandex.yandexbus.inhouse.utils.ui.hideViews
import ru.yandex.yandexbus.inhouse.utils.ui.setEndPadding
import ru.yandex.yandexbus.inhouse.utils.ui.setStartPadding
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.utils.ui.showViews
import ru.yandex.yandexbus.inhouse.view.InsetDividerDecoration
import ru.yandex.yandexbus.inhouse.view.RelativeRect
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import ru.yandex.yandexbus.inhouse.view.mapcontrols.MapControlsAnimationListener
import ru.yandex.yandexbus.inhouse.view.messagebar.MessageBar
import rx.Observable
import rx.subjects.PublishSubject

class OrganizationCardView(private val view: ViewGroup, private val searchLayer: SearchLayer, private val mapControlsLocator: MapControlsLocator) : OrganizationCardContract.View {
    private val context: Context
    private val resources: Resources
    private val routesView: OrganizationRoutesView
    private val adapter: OrganizationCardAdapter
    private val anchors: OrganizationCardAnchors
    private val dataAnchor: Anchor
    private val loadingAnchor: Anchor
    private val errorAnchor: Anchor
    /**
     * Emits (previous, new) card state pairs, but only for user-driven anchor changes; see the
     * reachedAnchorsEvents subscription in init.
     */
    private val stateChanges: PublishSubject<Pair<CardState?, CardState>>
    /**
     * Set at the end of showState and read by the scroll listener, which floats the routes block
     * only in the Data state.
     */
    private var viewState: OrganizationCardContract.OrganizationViewState? = null
    /**
     * Non-null only while the warning bar from reset is showing; showState clears it for any
     * non-Loading state.
     */
    private var messageBar: MessageBar? = null
    /**
     * Tracks the state of the last anchor reached, whether by the user or by code, and may be
     * null.
     */
    private var currentCardState: CardState? = null
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.backgroundToolbar)
    lateinit var backgroundToolbar: Toolbar
    @BindView(R.id.sliding_panel)
    lateinit var slidingPanel: SlidingRecyclerView
    @BindView(R.id.search_panel_background)
    lateinit var searchPanelBackground: View
    private lateinit var regularHeaderView: OrganizationCardRegularMapAndHeaderContentView
    private lateinit var searchHeaderView: OrganizationCardSearchMapAndHeaderContentView
    /**
     * mode and the header views are lateinit, so renderMode must run before
     * mapAndHeaderContentView or showState is used. Only the header view for the chosen mode is
     * created.
     */
    private lateinit var mode: OrganizationCardMode

    override val mapAndHeaderContentView: OrganizationCardContract.MapAndHeaderContentView
        get() = when (mode) {
            OrganizationCardMode.REGULAR -> regularHeaderView
            OrganizationCardMode.SEARCH -> searchHeaderView
        }

    /**
     * Each read builds a new merged stream, so every subscriber gets its own merge over the
     * adapter and routes-view click streams. Each click is wrapped into an Action by its closure.
     */
    override val actions: Observable<OrganizationCardContract.Action>
        get() = Observable.merge(arrayOf<Observable<out OrganizationCardContract.Action>>(
                adapter.summaryInfoClicks.map(OrganizationCardViewActionsObservablesClosure),
                adapter.summaryUnitClicks.map(OrganizationCardViewActionsObservablesClosure2),
                routesView.allRoutesClicks.map(OrganizationCardViewActionsObservablesClosure3),
                routesView.refreshClicks.map(OrganizationCardViewActionsObservablesClosure4),
                adapter.errorRetryClicks.map(OrganizationCardViewActionsObservablesClosure5),
                adapter.taxiRideClicks.map(OrganizationCardViewActionsObservablesClosure6),
                adapter.addressCopyClicks.map(OrganizationCardViewActionsObservablesClosure7),
                adapter.contactItemClicks.map(OrganizationCardViewActionsObservablesClosure8),
                adapter.dataProviderUriClicks.map(OrganizationCardViewActionsObservablesClosure9),
                adapter.badgeClicks.map(OrganizationCardViewActionsObservablesClosure10),
                adapter.badgeDetailsClicks.map(OrganizationCardViewActionsObservablesClosure11)
        ))

    /**
     * Each read also creates a new observation of the panel, not a shared stream.
     */
    override val mapRectChanges: Observable<RelativeRect>
        get() = RelativeRect.observe(slidingPanel)

    override val cardStateChanges: Observable<Pair<CardState?, CardState>>
        get() = stateChanges

    /**
     * Derived from the panel's current anchor; null when that anchor is none of the three tracked
     * ones.
     */
    override val cardState: CardState?
        get() = toCardState(slidingPanel.currentAnchor)

    init {
        context = view.context
        resources = context.resources
        routesView = OrganizationRoutesView(view)
        adapter = OrganizationCardAdapter(view.context)
        anchors = OrganizationCardAnchors()
        // The data anchor leaves a fixed routes-block height visible. The loading and error
        // anchors are copies of it via copyWithName under other names, so toCardState and the
        // anchor list can tell them apart while their offsets match.
        dataAnchor = Anchor.byAbsolute(1, resources.getDimensionPixelSize(R.dimen.organization_card_routes_height), -1, "Opened_Data")
        loadingAnchor = dataAnchor.copyWithName("Opened_Loading")
        errorAnchor = dataAnchor.copyWithName("Opened_Error")
        stateChanges = PublishSubject.create<Pair<CardState?, CardState>>()
        // Must precede every use of toolbar, slidingPanel and the other bound views below.
        ButterKnife.bind(this, view)
        routesView.setRoutesBlockVisible(false)
        routesView.setRoutesBlockTranslationY(0.0f)
        val itemInset = dimenPx(context, R.dimen.list_button_left_margin)
        val dividerBuilder = InsetDividerDecoration.Builder.create(context).setInsets(itemInset, 0)
        // Dividers are drawn only between adjacent items of the classes in dividerItemClasses, so
        // the address, phone and link rows read as one group.
        dividerBuilder.filter = InsetDividerDecoration.createAdjacentClassesPredicate(adapter, dividerItemClasses)
        val divider = dividerBuilder.build()
        slidingPanel.addItemDecoration(divider)
        slidingPanel.setAdapter(adapter)
        // Keeps the routes block attached to the top of the first content item while scrolling
        slidingPanel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val routesBlock = routesView.routesBlock
                // Until the block is measured or while Loading or Error is shown, the shadow is
                // hidden and no translation is applied.
                if (!ViewCompat.isLaidOut(routesBlock) || viewState !is DataState) {
                    routesView.setShadowViewVisible(false)
                    return
                }
                // Child 1 is the first item after the summary. In the Data state that is the unit
                // margin.
                val contentTop = slidingPanel.getChildAt(1)?.getTop()
                if (contentTop == null) {
                    // With no second child, the block is pushed down by its own top offset.
                    routesView.routesBlock.translationY = routesView.routesBlock.top.toFloat()
                    return
                }
                routesView.setShadowViewVisible(contentTop < routesView.getRoutesBlockTop())
                // The block follows the content while the content is below it and pins at zero
                // once the content scrolls past. Example: contentTop 300 and block top 200 give
                // translationY 100 and no shadow. contentTop 150 gives 0 with the shadow shown.
                routesView.setRoutesBlockTranslationY(if (contentTop > routesView.getRoutesBlockTop()) (contentTop - routesView.getRoutesBlockTop()).toFloat() else 0.0f)
            }
        })
        // The expanded anchor depends on the measured height of the summary item
        slidingPanel.getViewTreeObserver().addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (slidingPanel.childCount > 0) {
                    val summary = slidingPanel.getChildAt(0)
                    // Waits until the first child is bound as the summary, so summary.height is
                    // real. Before that, every frame simply passes through.
                    if (slidingPanel.findContainingViewHolder(summary) is OrganizationCardSummaryDelegate.ViewHolder) {
                        // Removed before building the anchor so the expanded anchor is computed
                        // only once, from the first measured summary.
                        slidingPanel.getViewTreeObserver().removeOnPreDrawListener(this)
                        // The offset is the summary height minus the header height. For example,
                        // 400 px and 56 px give 344. Reading mapAndHeaderContentView here needs
                        // renderMode to have run.
                        val expandedAnchor = Anchor.Builder().setName(Anchor.EXPANDED.name).setPercentageOffset(1.0f).setAbsoluteOffset(summary.height - mapAndHeaderContentView.headerHeight, -1).setPosition(0).build()
                        anchors.expandedAnchor = expandedAnchor
                        slidingPanel.setAnchors(anchors.asList())
                        slidingPanel.setFillViewPort(expandedAnchor)
                    }
                }
                // Returning true never blocks the frame from being drawn.
                return true
            }
        })
        slidingPanel.reachedAnchorsEvents().subscribe { event ->
            val state = toCardState(event.anchor)
            // Uses reference inequality. Programmatic scrolls and unknown anchors update nothing
            // downstream, but currentCardState still follows them. So if code moves to SUMMARY and
            // the user then lands on SUMMARY, nothing is emitted.
            val changed = event.isUserAction && state != null && state !== currentCardState
            if (changed) stateChanges.onNext(Pair(currentCardState, state!!))
            currentCardState = state
        }
        val cameraControls = mapControlsLocator.cameraControls
        val trafficControls = mapControlsLocator.trafficControls
        val topAnchor = AbsBaseCardView.topHintAnchor
        val animationListener = MapControlsAnimationListener(resources, cameraControls, trafficControls, topAnchor, true)
        // Moves the camera and traffic controls as the panel scrolls, relative to the shared top
        // hint anchor.
        slidingPanel.addOnScrollListener(animationListener)
    }

    override fun renderMode(mode: OrganizationCardMode) {
        // mode is stored before the header view is built, so a second call replaces the header for
        // the new mode without clearing the other one.
        this.mode = mode
        when (mode) {
            OrganizationCardMode.REGULAR -> {
                regularHeaderView = OrganizationCardRegularMapAndHeaderContentView(toolbar, backgroundToolbar, slidingPanel)
                showViews(toolbar, backgroundToolbar)
                searchPanelBackground.setVisible(false)
            }
            OrganizationCardMode.SEARCH -> {
                searchHeaderView = OrganizationCardSearchMapAndHeaderContentView(searchPanelBackground, slidingPanel, searchLayer)
                hideViews(toolbar, backgroundToolbar)
                searchPanelBackground.setVisible(true)
            }
        }
    }

    /**
     * Order matters. The anchor captured first reflects the position before this state, and
     * setAnchors must run before scrolling to summaryAnchor. viewState is assigned last, so during
     * this call the scroll listener still sees the previous state.
     */
    override fun showState(state: OrganizationCardContract.OrganizationViewState) {
        if (mode == OrganizationCardMode.REGULAR) {
            // The title is set only in REGULAR mode, because the SEARCH header has no toolbar.
            regularHeaderView.toolbar.title = state.organizationName
        }
        val currentAnchor = slidingPanel.currentAnchor
        val summaryAnchor = when (state) {
            is LoadingState -> loadingAnchor
            is DataState -> dataAnchor
            is ErrorState -> errorAnchor
        }
        anchors.summaryAnchor = summaryAnchor
        slidingPanel.setAnchors(anchors.asList())
        val items: List<Item> = when (state) {
            is DataState -> {
                val data = state.data
                val info = data.organizationInfo

                // Data items follow a fixed order: summary, margin, optional taxi, contact group,
                // badge, data providers, then the routes spacer. Each optional group adds its
                // margin only when present.
                val items = mutableListOf<Item>(OrganizationCardSummaryItem(data), SpaceItem.unitMargin)

                data.taxiRide?.let { items += NewDesignTaxiItem(it, NewDesignTaxiItem.Style.SQUARE) }

                val contacts = mutableListOf<Item>()
                (info.shortAddress ?: info.address)?.let { contacts += OrganizationCardAddressItem(it) }
                info.phones.firstOrNull()?.let { contacts += Phone(it) }
                info.links.firstOrNull()?.let { contacts += Link(it) }
                if (contacts.isNotEmpty()) {
                    items += SpaceItem.unitMargin
                    items += contacts
                }

                info.badge?.let {
                    items += SpaceItem.unitMargin
                    items += OrganizationCardBadgeDescriptionItem(it)
                }

                info.dataProviders.takeUnless { it.isEmpty() }?.let { items += OrganizationCardDataProvidersItem(it) }

                // A bottom spacer of the routes-block height, so the last real item can scroll
                // clear of the floating routes block.
                items += routesSpaceItem
                items
            }
            is LoadingState -> listOf<Item>(OrganizationCardLoadingItem(state.organizationName))
            is ErrorState -> listOf<Item>(OrganizationCardErrorItem(state.organizationName))
        }
        // EmptyItem is appended after the items of every state.
        adapter.setItems(items + EmptyItem())
        run {
            // A Data update while the user has the card expanded keeps it expanded rather than
            // collapsing it to the summary.
            if (state is DataState && currentAnchor?.name == Anchor.EXPANDED.name) {
                return@run
            }
            // When the card is visible but the panel has not been laid out, the jump is posted
            // without animation until after layout. Otherwise the panel animates to the new
            // summary anchor.
            if (currentAnchor?.name != Anchor.NONE.name && currentAnchor?.name != anchors.hiddenAnchor.name && !ViewCompat.isLaidOut(slidingPanel)) {
                slidingPanel.post { slidingPanel.scrollToAnchor(summaryAnchor) }
                return@run
            }
            slidingPanel.smoothScrollToAnchor(summaryAnchor)
        }
        // Loading keeps the weak-connection bar. Data or Error dismisses it and allows reset to
        // show a new one.
        if (state !is LoadingState) {
            messageBar?.dismiss()
            messageBar = null
        }
        if (state is DataState) {
            val routesState = state.routesViewState
            if (routesState is OrganizationCardContract.RoutesViewState.Data) {
                // Missing route blocks or no selected route are both shown as a loading error,
                // just like an explicit Error routes state.
                if (!routesState.routeVariants.hasBlocks || routesState.selectedRoute == null) {
                    routesView.showLoadingError()
                } else {
                    val routeVariants = routesState.routeVariants
                    val selectedRoute = routesState.selectedRoute
                    val allRoutesButton = routesView.allRoutesButton
                    showViews(allRoutesButton)
                    hideViews(routesView.progress, routesView.infoText, routesView.refresh)
                    allRoutesButton.bindRoute(selectedRoute)
                    // The all-routes button receives the whole set of variants, not only the
                    // selected route.
                    allRoutesButton.setOnClickListener(OrganizationRoutesViewShowRoutesClosure(routesView, routeVariants))
                }
            } else if (routesState is OrganizationCardContract.RoutesViewState.Loading) {
                showViews(routesView.progress, routesView.infoText)
                hideViews(routesView.allRoutesButton, routesView.refresh)
                // While loading, the text sits after the progress indicator with the edge margin
                // at the start and no end padding.
                setStartPadding(routesView.infoText, routesView.edgeMargin)
                setEndPadding(routesView.infoText, 0)
                routesView.infoText.setText(R.string.organization_card_routes_loading)
            } else if (routesState is OrganizationCardContract.RoutesViewState.Error) {
                routesView.showLoadingError()
            }
            routesView.setRoutesBlockVisible(true)
            // The shadow shows whenever the card is off the summary anchor, such as when expanded.
            routesView.setShadowViewVisible(slidingPanel.getCurrentAnchor() != anchors.summaryAnchor)
        } else {
            routesView.setRoutesBlockVisible(false)
        }
        viewState = state
    }

    override fun close() {
        // Shows a short toast with the address-copied text, and nothing else.
        ToastInfo.Builder(context).setTextRes(R.string.organization_card_address_copied).show()
    }

    override fun reset() {
        // Guarded so repeated calls never stack bars. The bar stays until a non-Loading state
        // dismisses it.
        if (messageBar == null) {
            val messageBar = MessageBar(view)
            messageBar.level = MessageBar.Level.WARN
            messageBar.duration = MessageBar.Duration.INFINITE
            messageBar.setText(context.getString(R.string.weak_connection_warning))
            messageBar.show()
            this.messageBar = messageBar
        }
    }

    /**
     * Compared by == against the tracked anchors, with expanded checked first, then summary, then
     * hidden.
     */
    private fun toCardState(anchor: Anchor?): CardState? = when {
        anchor == anchors.expandedAnchor -> CardState.EXPANDED
        anchor == anchors.summaryAnchor -> CardState.SUMMARY
        anchor == anchors.hiddenAnchor -> CardState.HIDDEN
        else -> null
    }

    /**
     * The hidden anchor is fixed. The summary anchor is replaced by each showState, and the
     * expanded anchor is set once by the pre-draw listener.
     */
    private class OrganizationCardAnchors internal constructor() {
        val hiddenAnchor = Anchor.byPercentage(0, 0.0f, Anchor.HIDDEN.name)
        var summaryAnchor: Anchor? = null
        var expandedAnchor: Anchor? = null

        /**
         * Nulls are dropped, so before the first showState the panel has only the hidden anchor.
         * The order is always hidden, summary, expanded.
         */
        fun asList(): List<Anchor> = listOfNotNull(hiddenAnchor, summaryAnchor, expandedAnchor)
    }

    private companion object {
        private val dividerItemClasses = listOf<Class<out Item>>(OrganizationCardAddressItem::class.java, Link::class.java, Phone::class.java)
        /**
         * A single shared spacer instance, reused by every Data list.
         */
        private val routesSpaceItem = SpaceItem(R.dimen.organization_card_routes_height, R.color.white_smoke)
    }
}
