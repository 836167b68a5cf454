/*
 * Drives the route details card, a horizontal pager of sliding pages with one page per route, plus
 * its toolbars, favourite button, alarm panel and message bars. Route models from the presenter
 * become page items, each made of list items from the converter and an anchor set chosen by route
 * type, and are handed to the PagerAdapter. Page changes and anchor arrivals are pushed into
 * PublishSubjects that the presenter observes. The current page's card adapter is also pushed into
 * a subject and switchMapped, so click streams follow the visible page. ButterKnife binding in
 * init must run before any bound view is used, including by the toolbar controller and alarm
 * wrapper created there.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import android.animation.LayoutTransition
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar
import com.jakewharton.rxbinding.view.RxView
import kotlin.math.max
import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceItem
import ru.yandex.yandexbus.inhouse.common.cards.BaseCardView
import ru.yandex.yandexbus.inhouse.common.cards.ReachedAnchorEvent
import ru.yandex.yandexbus.inhouse.common.cards.ToolbarAnimationController
import ru.yandex.yandexbus.inhouse.common.view.YaToggleButton
import ru.yandex.yandexbus.inhouse.extensions.view.clicks
import ru.yandex.yandexbus.inhouse.extensions.view.dimenPixelSize
import ru.yandex.yandexbus.inhouse.map.buttons.MapControlsLocator
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.route.RouteType
import ru.yandex.yandexbus.inhouse.road.events.ToastInfo
import ru.yandex.yandexbus.inhouse.route.routesetup.WithoutFiltersResourceProvider
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.AlarmViewController
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteRate
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.pager.PagerAdapter
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.pager.PagerViewHolder
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.pager.RoutePageItem
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.pager.RoutesViewPager
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.pager.smoothScrollToAnchorName
import ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings
import ru.yandex.yandexbus.inhouse.utils.ui.setVisibility
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils
import ru.yandex.yandexbus.inhouse.view.RelativeRect
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import ru.yandex.yandexbus.inhouse.view.mapcontrols.MapControlsAnimationListener
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsContract
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsView
import ru.yandex.yandexbus.inhouse.view.mapcontrols.traffic.TrafficControlsView
import ru.yandex.yandexbus.inhouse.view.messagebar.MessageBar
import rx.Completable
import rx.Emitter
import rx.Observable
import rx.subjects.PublishSubject

/**
 * Takes the inflated card root, a locator for the shared map controls and the arrival appearance
 * provider; the init block binds views, hides the favourites and maps-forward controls and wires
 * the pager listeners.
 */
internal class RouteCardView
(
        view: View,
        mapControlsLocator: MapControlsLocator,
        appearanceProvider: ArrivalViewAppearanceProvider
) : BaseCardView, RouteDetailsCardContract.View {
    companion object {
        /**
         * Used to size spaceItem: screen height minus five toolbar heights, e.g. 1920 - 112 * 5 =
         * 1360 px of spacing.
         */
        const val MAX_TOASTS_COUNT = 5
    }

    // Produces the list items for each route; buildItems post-processes them per route type.
    private val itemsConverter = RouteItemsConverter(view.resources)

    // Returns the internal subject directly, so anything in the module that calls onNext on
    // backPressSubject reaches every subscriber.
    override fun getBackClicks(): Observable<Void> {
        return backPressSubject
    }

    internal val context = view.context
    internal val backPressSubject: PublishSubject<Void> = PublishSubject.create()

    // Holds only the persistent warning bar built lazily by showMessage and cleared by
    // showLoading; the short info bars elsewhere are fresh instances that are not stored.
    private var messageBar: MessageBar? = null

    // Anchor definitions for the sliding pages, resolved once from dimension resources when the
    // card is built.
    private class Anchors(resources: Resources) {
        val expanded = Anchor.Builder()
                .setName(Anchor.EXPANDED.name)
                .setPercentageOffset(1.0f)
                .setAbsoluteOffset(resources.getDimensionPixelSize(R.dimen.route_details_offset), 1)
                .setPosition(1)
                .build()

        /**
         * Shares the EXPANDED name, so every name comparison, such as the paging lock in
         * onAnchorReached, treats it like the regular expanded anchor.
         */
        private val taxiExpanded = Anchor.Builder()
                .setName(Anchor.EXPANDED.name)
                .setPercentageOffset(1.0f)
                .setAbsoluteOffset(resources.getDimensionPixelSize(R.dimen.route_details_taxi_offset), -1)
                .build()

        /**
         * Opened anchor at a 0.4 percentage offset; it is the default in showRoutesAtAnchor and
         * the target of showRouteList.
         */
        val opened = Anchor.byPercentage(0, 0.4f, Anchor.OPENED.name)

        /**
         * Collapsed anchor: collapseCard scrolls to it by name, sendRelativeRectUpdate reports
         * rects for it, and it is given to MapControlsAnimationListener.
         */
        val summary = Anchor.Builder()
                .setName(Anchor.SUMMARY.name)
                .setAbsoluteOffset(resources.getDimensionPixelSize(R.dimen.route_details_card_summary_offset), -1)
                .setPosition(0)
                .build()

        val hidden = Anchor.HIDDEN

        /**
         * Taxi variant of the opened anchor; it shares the OPENED name, so
         * sendRelativeRectUpdate's name check still matches it.
         */
        private val openedFull = Anchor.Builder()
                .setName(Anchor.OPENED.name)
                .setPosition(2)
                .build()

        /**
         * Only called after construction, so the lists declared below are already initialized;
         * BIKE gets no anchors, as buildItems also gives it no items.
         */
        fun anchorsFor(routeModel: ExtendedRouteModel) = when (routeModel.routeModel.routeType) {
            RouteType.PEDESTRIAN -> pedestrianAnchors
            RouteType.MASSTRANSIT -> masstransitAnchors
            RouteType.TAXI -> taxiAnchors
            RouteType.BIKE -> emptyList()
        }

        /**
         * Pedestrian and masstransit pages share the same four anchors; taxi swaps in taxiExpanded
         * and openedFull.
         */
        private val pedestrianAnchors = listOf(expanded, opened, summary, hidden)
        private val taxiAnchors = listOf(taxiExpanded, openedFull, summary, hidden)
        private val masstransitAnchors = listOf(expanded, opened, summary, hidden)
    }

    // The bound views are lateinit and filled by ButterKnife.bind in init; touching one earlier
    // throws UninitializedPropertyAccessException.
    @BindView(R.id.main_route_details_container)
    internal lateinit var container: CoordinatorLayout

    @BindView(R.id.main_route_details_view_pager)
    internal lateinit var routesPager: RoutesViewPager

    @BindView(R.id.main_route_details_time_route)
    internal lateinit var timeDuration: TextView

    @BindView(R.id.main_route_details_time_arrival)
    internal lateinit var timeArrival: TextView

    @BindView(R.id.main_route_details_toolbar)
    internal lateinit var toolbar: Toolbar

    @BindView(R.id.main_route_details_toolbar_back)
    internal lateinit var backgroundToolbar: Toolbar

    @BindView(R.id.main_route_details_favourite)
    internal lateinit var favoriteToggleButton: Button

    @BindView(R.id.main_route_details_alarm_panel)
    internal lateinit var alarmPanel: ViewGroup

    @BindView(R.id.main_route_details_alarm_toggle)
    internal lateinit var alarmPanelToggle: YaToggleButton

    @BindView(R.id.main_route_details_alarm_text)
    internal lateinit var alarmText: TextView

    @BindView(R.id.main_route_details_alarm_switch)
    internal lateinit var alarmEnabledSwitchView: SwitchCompat

    // showAlarmStatus clears emitEnabled around its own isChecked update, keeping that
    // programmatic state apart from the toggles observed through getAlarmToggles.
    private var alarmSwitchWrapper: SwitchCompatWrapper

    // Fed by sendRelativeRectUpdate and exposed through observePanelRect; as a PublishSubject it
    // gives late subscribers no earlier rects.
    private val relativeRectSubject = PublishSubject.create<RelativeRect>()
    // Fed only by onAnchorReached; observeAnchors and observeReachedAnchors both read it, so they
    // emit together.
    private val reachedAnchorSubject = PublishSubject.create<ReachedAnchorEvent>()

    private val relativeRectObservable: Observable<RelativeRect> = relativeRectSubject
    // Non-null exactly while the warning view is attached to the container: hideRouteList creates
    // at most one and showAlarmPanel removes it.
    private var undergroundWarning: UndergroundWarning? = null
    // Holds the inflated warning view; cardView gives code holding only the warning a way back to
    // the card.
    internal inner class UndergroundWarning{
        lateinit var warningView: View
        val cardView: RouteCardView get() = this@RouteCardView
    }

    // Initializers run in declaration order, so context, declared above, is already set when the
    // anchors read its resources.
    private val anchors = Anchors(context.resources)

    override fun getFullAnchor(): Anchor = anchors.expanded

    override fun getOpenedAnchor(): Anchor = anchors.opened

    override fun getCollapsedAnchor(): Anchor = anchors.summary

    override fun getHiddenAnchor(): Anchor = anchors.hidden

    // Delegates to the pager's events helper and may be null.
    override fun getExpandedAnchor(): Anchor? = routesPager.eventsHelper.anchor

    // Emits the page index from the page change listener; init subscribes to rebind the header and
    // getRoutePositionChanges exposes it.
    private val pageChangesSubject = PublishSubject.create<Int>()
    // Receives the card adapter of each newly selected page; the click getters switchMap from it.
    private val currentRouteAdapterSubject = PublishSubject.create<RouteDetailsCardAdapter>()

    // Reports the panel rect only for sliding pages resting at the opened or summary anchor,
    // compared by name so the taxi openedFull also counts. The route is found through the page's
    // adapter position; NO_POSITION, for a view not laid out in the pager, drops the update.
    private fun sendRelativeRectUpdate(view: View?, anchor: Anchor?) {
        if (view !is SlidingRecyclerView) {
            return
        }
        // A null anchor gives a null name, which matches neither non-null anchor name, so nothing
        // is sent.
        if (anchor?.name != anchors.opened.name && anchor?.name != anchors.summary.name)
            return
        val position = routesPager.getChildAdapterPosition(view)
        val model = if (position != RecyclerView.NO_POSITION) pagerAdapter.getPage(position).route else null
        model ?: return
        relativeRectSubject.onNext(RelativeRect.measure(view, RouteCardViewSendRelativeRectUpdateInlinedLetLambda1(model, this, view)))
    }

    // One spacer instance is shared by all pedestrian and masstransit pages; max clamps the height
    // to 0 on screens shorter than five toolbars.
    private val spaceItem = SpaceItem(
            SpaceItem.Spacing.Pixels(
                    max(0, context.resources.displayMetrics.heightPixels - context.dimenPixelSize(R.dimen.default_toolbar_height) * MAX_TOASTS_COUNT)),
            R.color.white_smoke)

    // Header binding indexes startPosition directly, so it must be a valid index. Pages are set
    // before setCurrentItem so the target page exists, and a null anchor falls back to opened.
    override fun showRoutesAtAnchor(extendedRouteModels: List<ExtendedRouteModel>, startPosition: Int, anchor: Anchor?) {
        bindRouteDetails(extendedRouteModels[startPosition])
        alarmViewController.enable(extendedRouteModels.map{it.alarmModel.available})
        pagerAdapter.setPages(extendedRouteModels.map {
            RoutePageItem(it, buildItems(it), anchors.anchorsFor(it))
        }, anchor ?: anchors.opened)
        pagerAdapter.setCurrentItem(startPosition)
    }

    // Rebuilds items and anchors for one route and replaces its page; the header texts are not
    // rebound here.
    override fun showRouteDetails(extendedRouteModel: ExtendedRouteModel) {
        val pageItem = RoutePageItem(extendedRouteModel, buildItems(extendedRouteModel), anchors.anchorsFor(extendedRouteModel))
        pagerAdapter.updatePage(pageItem)
    }

    override fun getCameraControls(): CameraControlsContract.View = cameraControls

    // Does nothing unless the centre page is a SlidingRecyclerView; the scroll targets the anchor
    // by name.
    override fun collapseCard() {
        (routesPager.findCenterView() as? SlidingRecyclerView)?.smoothScrollToAnchorName(anchors.summary.name!!)
    }

    override fun observePanelRect(): Observable<RelativeRect> {
        return relativeRectObservable
    }

    private val toolbarAnimationController: ToolbarAnimationController
    private val toolbarAlphaObservable: Observable<Float>

    override fun observeToolbarAlpha(): Observable<Float> {
        return toolbarAlphaObservable
    }

    private val cameraControls: CameraControlsContract.View
    private val trafficControls: TrafficControlsView

    private val pagerAdapter: PagerAdapter

    private val alarmViewController : AlarmViewController

    // Order matters: binding first, then the objects that wrap bound views, then the adapter and
    // listeners that push into the subjects declared above.
    init {
        ButterKnife.bind(this, view)

        alarmSwitchWrapper = SwitchCompatWrapper(alarmEnabledSwitchView)

        toolbarAnimationController = ToolbarAnimationController(toolbar, backgroundToolbar)

        // Merges live alpha updates with one value computed at subscription time; defer makes the
        // centre-page lookup happen per subscriber and emits nothing if no RecyclerView page
        // exists yet.
        toolbarAlphaObservable = toolbarAnimationController.alphaSubject
                .asObservable()
                .mergeWith(Observable.defer<Float> {
                    val centralView = routesPager.findCenterView()
                    val recyclerView = centralView as? RecyclerView
                    if (recyclerView != null) {
                        Observable.just(toolbarAnimationController.computeAlpha(recyclerView))
                    } else {
                        Observable.empty()
                    }
                })

        val resources = context.resources
        // The locator's controls are shared with the map; while this card is built the favourites
        // and maps-forward controls are hidden.
        cameraControls = mapControlsLocator.cameraControls
        trafficControls = mapControlsLocator.trafficControls
        val favoritesControls  = mapControlsLocator.favoritesControls
        favoritesControls.setVisible(false)
        mapControlsLocator.mapsForwardControls.setVisible(false)
        mapControlsLocator.mapsForwardPanel.setPanelVisible(false)

        // The decoration is added before the adapter is set, so the first layout already uses it.
        routesPager.addItemDecoration(RouteCardViewClosure())
        pagerAdapter = PagerAdapter(routesPager, appearanceProvider)
        routesPager.setAdapter(pagerAdapter)

        // Every anchor reached by the current page flows through onAnchorReached.
        routesPager.setCurrentPageAnchorListener { anchor, animated, complete ->
            onAnchorReached(anchor, animated, complete)
        }
        routesPager.setExtendedPageChangeListener(object : RoutesViewPager.ExtendedPageChangeListener {
            // Emits the index, reports the new page's rect for its current anchor, then switches
            // the click streams. page must be non-null here: the `!!` below throws otherwise.
            override fun onPageChanged(position: Int, page: SlidingRecyclerView?) {
                pageChangesSubject.onNext(position)
                sendRelativeRectUpdate(page, page?.getCurrentAnchor())
                val cardViewHolder = routesPager.getChildViewHolder(page!!) as PagerViewHolder
                // Pushing the new page's adapter moves the click streams below to that page, since
                // each one is switchMapped from this subject.
                currentRouteAdapterSubject.onNext(cardViewHolder.cardAdapter)
            }
        })

        // The camera controls must be a CameraControlsView; any other implementation throws
        // ClassCastException on this cast.
        val controlsAnimationListener = MapControlsAnimationListener(resources, cameraControls as CameraControlsView, trafficControls, anchors.summary)

        // Both listeners receive the pager's scroll events, so toolbar alpha and map controls
        // track the card position together.
        routesPager.addScrollListener(toolbarAnimationController)
        routesPager.addScrollListener(controlsAnimationListener)

        // Rebinds the header on each page change; indexes outside the adapter are ignored by
        // getRouteModel. The subscription is kept for the card's lifetime.
        pageChangesSubject.subscribe {
            val model = getRouteModel(it)
            if (model == null)
                return@subscribe
            bindRouteDetails(model)
        }

        // Created after the pager is set up; showRoutesAtAnchor feeds it per-route alarm
        // availability.
        alarmViewController = AlarmViewController(routesPager, alarmPanel)
        alarmText.setText(R.string.alarm_notification_info)
        // Clicking the panel toggles the alarm text and switch
        alarmPanel.clicks().subscribe{
            // Both views are hidden together when the alarm text is shown, and shown otherwise.
            setVisibility(if(alarmText.visibility == View.VISIBLE) View.GONE else View.VISIBLE, alarmText, alarmEnabledSwitchView)
        }
        // CHANGING is off by default in LayoutTransition; enabling it animates the panel's resize
        // when the text and switch are shown or hidden.
        val layoutTransitionWithoutChangeTransition = LayoutTransition( )
        layoutTransitionWithoutChangeTransition.enableTransitionType(LayoutTransition.CHANGING)
        alarmPanel.setLayoutTransition(layoutTransitionWithoutChangeTransition)
    }

    // Returns null for any index outside 0 until itemCount instead of throwing.
    private fun getRouteModel(index: Int): ExtendedRouteModel? = if (index < 0 || index >= pagerAdapter.itemCount)
            null
        else pagerAdapter.getPage(index).route

    // Copies only isSelected and statusText into the existing page models in place; updatedRoutes
    // needs at least itemCount entries or indexing throws. The header is then rebound for
    // centerIndex if it is in range.
    override fun showRoutes(updatedRoutes: List<ExtendedRouteModel>, centerIndex: Int) {
        for(pageIndex in 0 until pagerAdapter.itemCount){
            val routeModel = updatedRoutes[pageIndex]
            val page = pagerAdapter.getPage(pageIndex)
            page.route.isSelected = routeModel.isSelected
            page.route.statusText = routeModel.statusText
        }

        val model = getRouteModel(centerIndex)
        if (model == null)
            return
        bindRouteDetails(model)
    }

    // For pedestrian and masstransit the spacer goes just before the last item, e.g. [a, b, c]
    // becomes [a, b, space, c]; an empty item list makes subList and last() throw.
    private fun buildItems(model: ExtendedRouteModel): List<Item> {
        val items = itemsConverter.getRouteItems(model)

        return when (model.routeModel.routeType) {
            RouteType.PEDESTRIAN,
            RouteType.MASSTRANSIT -> items.subList(0, items.lastIndex) + spaceItem + items.last()

            RouteType.TAXI -> items

            RouteType.BIKE -> emptyList()
        }
    }

    // Localized type names are joined with joinToString's default ", " separator into the prefixed
    // message, shown in a new short info bar.
    override fun setVehicleTypes(filteredTransportTypes: List<VehicleType>) {
        val messageText = context.getString(R.string.route_details_message_filtered_route_prefix,
        filteredTransportTypes.joinToString(transform = {context.getString(WithoutFiltersResourceProvider.getStringResourceId(it))}))
        MessageBar(container).apply {
            level = MessageBar.Level.INFO
            duration = MessageBar.Duration.SHORT
            setText(messageText)
        }.show()

    }

    // Dismisses and forgets the persistent bar, so the next showMessage builds a fresh one.
    override fun showLoading(){
        messageBar?.dismiss()
        messageBar = null
    }

    // A new short info bar each call, independent of messageBar.
    override fun showErrorState() {
        MessageBar(container).apply {
            level = MessageBar.Level.INFO
            duration = MessageBar.Duration.SHORT
            setText(context.getString(R.string.eta_route_variants_text_divider_other))
        }.show()
    }

    // Fills the header from one route: duration, formatted arrival time, and the favourite button,
    // hidden for TAXI and labelled by isSelected.
    private fun bindRouteDetails(model: ExtendedRouteModel) {
        timeDuration.text = model.routeModel.travelTimeText
        timeArrival.text = DateTimeUtils.formatTime(model.arrivalTime)
        favoriteToggleButton.setVisible(model.routeModel.routeType != RouteType.TAXI)
        favoriteToggleButton.setText(if (model.isSelected)
            R.string.route_details_button_favourite_remove
        else
            R.string.route_details_button_favourite_save)
    }

    override fun observeAnchors(): Observable<Anchor> = reachedAnchorSubject.map(RouteCardViewReachedAnchorObservableClosure)

    override fun observeReachedAnchors(): Observable<ReachedAnchorEvent> = reachedAnchorSubject

    override fun getRoutePositionChanges(): Observable<Int> = pageChangesSubject

    // share() keeps a single click listener on the background toolbar however many subscribers
    // there are.
    override fun observeNavigationClicks(): Observable<Void> = RxToolbar.navigationClicks(backgroundToolbar).share()

    // The foreground toolbar gets black icons and the background toolbar white ones, for the same
    // back or close choice.
    override fun setBackNavigation(isBackNavigation: Boolean) {
        toolbar.setNavigationIcon(when (isBackNavigation) {
            true -> R.drawable.back_black
            else -> R.drawable.close_black
        })
        backgroundToolbar.setNavigationIcon(when (isBackNavigation) {
            true -> R.drawable.back_white
            else -> R.drawable.close_white
        })
    }

    // Emits the navigation clicks of the foreground toolbar, shared through one listener.
    override fun getFavoriteClicks(): Observable<Void> = RxToolbar.navigationClicks(toolbar).share()

    // Emits clicks on favoriteToggleButton, shared through one listener.
    override fun getAlarmClicks(): Observable<Void> = RxView.clicks(favoriteToggleButton).share()

    // switchMap drops the earlier adapter's streams, so only clicks from the current page are
    // delivered.
    override fun getRateSelections(): Observable<RouteRate> = currentRouteAdapterSubject.switchMap(RouteCardViewRateClicksClosure).share()

    // Same switchMap pattern: only the current page's adapter feeds these clicks.
    override fun getMapClicks(): Observable<Void?> = currentRouteAdapterSubject.switchMap(RouteCardViewTaxiOrderClicksClosure).share()

    // Section clicks and swipes come from the current adapter's group streams, each mapped to its
    // ExtendedSection.
    override fun getSectionClicks(): Observable<ExtendedRouteModel.ExtendedSection> = currentRouteAdapterSubject.switchMap(RouteCardViewStopsGroupClicksClosure).map(RouteCardViewStopsGroupClicksClosure2).share()

    override fun getSectionSwipes(): Observable<ExtendedRouteModel.ExtendedSection> = currentRouteAdapterSubject.switchMap(RouteCardViewTransportsGroupClicksClosure).map(RouteCardViewTransportsGroupClicksClosure2).share()

    // Each subscription creates its own emitter over the wrapper; LATEST backpressure keeps only
    // the newest toggle for a slow consumer.
    override fun getAlarmToggles(): Observable<Boolean> = Observable.create(SwitchCompatWrapperCheckChangesClosure(alarmSwitchWrapper), Emitter.BackpressureMode.LATEST)

    // Shows a thumbs-up toast with the thanks text.
    override fun showDetailsPanel(){
        ToastInfo.Builder(context)
                .setIconRes(R.drawable.common_vote_up)
                .setTextRes(R.string.route_rate_thanks)
                .show()
    }

    // Starts the pager's hint animation.
    override fun hideDetailsPanel(){
        routesPager.startHintAnimation()
    }

    // Picks the added or removed message and shows it in a new short info bar.
    override fun setAlarmEnabled(enabled: Boolean) {
        val message = when (enabled) {
            true ->  R.string.route_details_message_favourite_added
            else ->  R.string.route_details_message_favourite_removed
        }
        MessageBar(container).apply {
            level = MessageBar.Level.INFO
            duration = MessageBar.Duration.SHORT
            setText(context.getString(message))
        }.show()
    }

    // Scrolls the centre page to the opened anchor object, not by name as collapseCard does.
    override fun showRouteList() {
        (routesPager.findCenterView() as? SlidingRecyclerView)?.smoothScrollToAnchor(anchors.opened)
    }

    // Nothing happens until subscription: doOnSubscribe then runs the closure with this card, the
    // settings and the subject, and the Completable finishes when the subject completes or errors,
    // ignoring any items.
    override fun requestAlarmSettings(notGrantedSettings: List<AlarmSettings.RequiredSetting>) : Completable {
        val completableSource = PublishSubject.create<Void>()
        return Completable.fromObservable(completableSource)
                .doOnSubscribe(RouteCardViewShowAlarmInfoClosure(this, notGrantedSettings, completableSource))
    }

    // Removes the warning if one is attached and otherwise does nothing, leaving
    // undergroundWarning null either way.
    override fun showAlarmPanel() {
        val warning = undergroundWarning ?: return
        container.removeView(warning.warningView)
        undergroundWarning = null
    }

    // Sets the switch with emitting turned off, then syncs the panel toggle and the text, naming
    // the station when one is given.
    override fun showAlarmStatus(enabled: Boolean, alarmStation: String?) {
        alarmSwitchWrapper.emitEnabled = false
        alarmSwitchWrapper.switch.isChecked  = enabled
        alarmSwitchWrapper.emitEnabled = true
        alarmPanelToggle.setChecked(enabled)
        if (alarmStation != null) {
            alarmText.text = context.resources.getString(R.string.alarm_notification_message, alarmStation)
        } else {
            alarmText.setText(R.string.alarm_notification_info)
        }
    }

    // Shows the GPS-disabled text in the persistent warning bar.
    override fun hideAlarmPanel() {
        showMessage(R.string.alarm_guidance_dialog_error_gps_disabled)
    }

    // Adds the warning view only once; later calls while it is attached do nothing.
    override fun hideRouteList() {
        if (undergroundWarning == null) {
            val warning = UndergroundWarning()
            // Inflated with no parent; its layout params come from the addView call below.
            warning.warningView = View.inflate(this@RouteCardView.context, R.layout.alarm_warning_undeground, null)
            val params = CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            warning.warningView.findViewById<View>(R.id.close_warning_button)!!.setOnClickListener(RouteCardViewUndergroundWarningShowClosure(warning))
            this@RouteCardView.container.addView(warning.warningView, params)
            // Animates to full alpha and zero translation over 800 ms from whatever starting
            // values the inflated layout sets.
            warning.warningView.animate().alpha(1f).translationY(0f).setDuration(800).start()
            undergroundWarning = warning
        }

    }

    // Shows the bad-connection text in the persistent warning bar.
    override fun hideLoading() {
        showMessage(R.string.alarm_guidance_dialog_warning_bad_connection)
    }

    // Lazily builds one INFINITE WARN bar and reuses it; later calls replace its text and show it
    // again until showLoading clears it.
    private fun showMessage(messageId: Int) {
        if (messageBar == null) {
            messageBar = MessageBar(container).apply {
                duration = MessageBar.Duration.INFINITE
                level = MessageBar.Level.WARN
            }
        }
        messageBar?.apply {
            setText(context.getString(messageId))
            show()
        }

    }

    // Locks paging while any EXPANDED-named anchor is reached, reports the rect, then emits the
    // event, so subscribers already see the updated paging state.
    private fun onAnchorReached(
            anchor: Anchor, animated: Boolean, completed: Boolean) {
        routesPager.setPagingEnabled(anchor.name != Anchor.EXPANDED.name)

        sendRelativeRectUpdate(routesPager.findCenterView(), anchor)

        reachedAnchorSubject.onNext(ReachedAnchorEvent(anchor, animated, completed))
    }
}
