/*
 * Shows the card for a single vehicle: it binds the toolbar, buttons and sliding panel, exposes
 * click streams from the adapter delegates and buttons, and draws the route, the stops on the line
 * and the selected vehicle on the injected map layers. showSummary, showAd, showFollowInYMapsItem
 * and setItems each store their piece and then call updateItems, which rebuilds the whole list in
 * a fixed order, but only once a summary exists. Map state lives in StopLayers and TransportLayer,
 * so setTransport and close act as a pair that selects and later deselects the vehicle.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import com.jakewharton.rxbinding.view.RxView
import com.yandex.mapkit.geometry.Polyline

import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.ads.common.AdItem
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceItem
import ru.yandex.yandexbus.inhouse.common.cards.AbsBaseCardView
import ru.yandex.yandexbus.inhouse.common.cards.item.EmptyItem
import ru.yandex.yandexbus.inhouse.common.layer.isSelected
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.ResourceExtractor
import ru.yandex.yandexbus.inhouse.map.buttons.MapControlsLocator
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.VehicleTypes
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayers
import ru.yandex.yandexbus.inhouse.stop.layer.StopOnLineLayer
import ru.yandex.yandexbus.inhouse.stop.layer.StopOnLineLayerObject
import ru.yandex.yandexbus.inhouse.transport.TransportModel
import ru.yandex.yandexbus.inhouse.transport.card.delegate.ButtonFollowInYMapsItem
import ru.yandex.yandexbus.inhouse.transport.card.delegate.FollowInYMapsItem
import ru.yandex.yandexbus.inhouse.transport.card.items.ExpandableBlock
import ru.yandex.yandexbus.inhouse.transport.card.items.Progress
import ru.yandex.yandexbus.inhouse.transport.card.items.Stop
import ru.yandex.yandexbus.inhouse.transport.card.items.Summary
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer
import ru.yandex.yandexbus.inhouse.transport.map.ExtendedTransport
import ru.yandex.yandexbus.inhouse.utils.ServerTimeProvider
import ru.yandex.yandexbus.inhouse.view.InsetDividerDecoration
import ru.yandex.yandexbus.inhouse.view.RelativeRect
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import ru.yandex.yandexbus.inhouse.view.messagebar.MessageBar

import rx.Observable

internal class TransportCardView(
    view: View,
    private val stopLayers: StopLayers,
    private val transportLayer: TransportLayer,
    mapControlsLocator: MapControlsLocator,
    serverTimeProvider: ServerTimeProvider
) : AbsBaseCardView<TransportCardAdapter>(view, mapControlsLocator), TransportCardContract.View {

    @BindView(R.id.card_root)
    lateinit var root: ViewGroup

    @BindView(R.id.title)
    lateinit var toolbarTitleTextView: TextView

    @BindView(R.id.open_button)
    lateinit var openButton: TextView

    @BindView(R.id.cancel_button)
    lateinit var cancelButton: View

    @BindView(R.id.properties_container)
    lateinit var vehiclePropertiesView: VehiclePropertiesView

    /**
     * Used both as the full anchor and as the scroll target after a summary click.
     */
    private val expandedAnchor = createDoubleAnchor(R.dimen.transport_card_offset)
    private val context: Context
    /**
     * Stop rows from the last setItems call, kept apart so updateItems can rebuild the list
     * whenever the summary, ad or banner changes.
     */
    private val items = ArrayList<Item>()
    /**
     * Created once in init, so every caller of observeRelativeRect gets the same stream.
     */
    private val relativeRects: Observable<RelativeRect>

    /**
     * Stays null until showSummary runs; while it is null, updateItems returns early, so stops or
     * ads that arrive first are held and not shown.
     */
    private var summary: Summary? = null
    private var adItem: AdItem? = null
    private var followInYMapsItem: FollowInYMapsItem? = null
    private val emptyItem = EmptyItem()
    private val progressItem: Progress = Progress()

    init {
        this.context = view.context
        openButton.setText(R.string.route_show)
        adapter = TransportCardAdapter(context, serverTimeProvider)
        val builder = InsetDividerDecoration.Builder.create(context)
        // Dividers are filtered with a class predicate over the adapter's items, built for
        // Summary.
        builder.filter = InsetDividerDecoration.createClassPredicate(adapter, Summary::class.java)
        slidingPanel.addItemDecoration(builder.build())
        relativeRects = RelativeRect.observe(slidingPanel)
    }

    override fun getFullAnchor(): Anchor = expandedAnchor

    override fun observeSummaryClicks(): Observable<Summary> {
        // The scroll runs as a side effect of each emission, so it only happens while someone is
        // subscribed.
        return (adapter.summaryDelegate.clicks() as Observable<Summary>).doOnNext({ slidingPanel.smoothScrollToAnchor(expandedAnchor) })
    }

    override fun observeStopClicks(): Observable<Stop> {
        return adapter.stopDelegate.clicks()
    }

    override fun observeExpandableBlockClicks(): Observable<ExpandableBlock> {
        return adapter.collapseDelegate.clicks() as Observable<ExpandableBlock>
    }

    override fun observeBackClicks(): Observable<Void> {
        // share() lets several subscribers reuse one click listener on the button instead of each
        // installing its own.
        return RxView.clicks(openButton).share()
    }

    override fun observeCancelClicks(): Observable<Void> {
        return RxView.clicks(cancelButton).share()
    }

    override fun observeSummaryChanges(): Observable<Summary> {
        return adapter.summaryDelegate.summaryClicks
    }

    override fun observeOpenClicks(): Observable<Void?> {
        return adapter.followInYMapsBannerClicks
    }

    override fun observeMapClicks(): Observable<Void?> {
        // Both the button below the stop list and the link inside the summary lead to the same map
        // action, so they form one stream.
        return Observable.merge(
            adapter.buttonFollowInYMapsBannerClicks,
            adapter.summaryDelegate.followInYmapsClicks
        )
    }

    override fun observeFollowClicks(): Observable<Void> {
        return adapter.followInYMapsBanner
    }

    override fun observeRelativeRect(): Observable<RelativeRect> {
        return relativeRects
    }

    override fun showSummary(summary: Summary) {
        val toolbarTitle = StringBuilder()
        // For an unknown type the title is only the name, e.g. "42"; otherwise the localized type
        // name and a space come first, e.g. "Bus 42".
        if (summary.type !== VehicleType.UNKNOWN) {
            toolbarTitle.append(
                    resources.getString(VehicleTypes.getVehicleTypeRes(summary.type).typeName))
            toolbarTitle.append(" ")
        }

        toolbarTitle.append(summary.name)
        toolbarTitleTextView.text = toolbarTitle.toString()
        vehiclePropertiesView.setProperties(summary.properties)
        this.summary = summary
        updateItems()
    }

    override fun showAd(adItem: AdItem) {
        this.adItem = adItem
        updateItems()
    }

    override fun showFollowInYMapsItem(item: FollowInYMapsItem?) {
        followInYMapsItem = item
        updateItems()
    }

    override fun setItems(stops: List<Item>) {
        items.clear()
        items.addAll(stops)
        updateItems()
    }

    /**
     * Fixed order: summary, then the banner or a unit-margin spacer, then the empty item, then the
     * stops followed by the button, then the ad, and progress last. With only a summary the list
     * is [summary, spacer, empty, progress]; after setItems with three stops it becomes [summary,
     * spacer, empty, s1, s2, s3, button].
     */
    private fun updateItems() {
        if (summary == null) {
            return
        }
        val items = ArrayList<Item>()
        summary?.let { items.add(it) }
        val followInYMapsItem = this.followInYMapsItem
        if (followInYMapsItem == null) {
            items.add(SpaceItem.unitMargin)
        } else {
            items.add(followInYMapsItem)
        }
        items.add(emptyItem)
        // The follow button is added only when there are stops, so it always sits directly under
        // them.
        if (!this.items.isEmpty()) {
            items.addAll(this.items)
            items.add(ButtonFollowInYMapsItem.INSTANCE)
        }
        val adItem = this.adItem
        if (adItem != null) {
            items.add(adItem)
        }
        // Nothing but the summary yet: show a progress item below it
        if (this.items.isEmpty() && adItem == null) {
            items.add(progressItem)
        }
        updateItems(items)
    }

    override fun updateItems(items: List<Item>) {
        // A panel at NONE is hidden, so the first update opens it; later updates leave whatever
        // anchor the user chose.
        if (slidingPanel.currentAnchor == Anchor.NONE) {
            slidingPanel.smoothScrollToAnchor(openedAnchor)
        }
        adapter.setItems(items)
    }

    override fun setAnchor(anchor: Anchor) {
        slidingPanel.smoothScrollToAnchor(anchor)
    }

    override fun getAnchor(): Anchor? {
        return slidingPanel.currentAnchor
    }

    override fun setZoomRange(range: StopOnLineLayerObject.ZoomRange?) {
        stopLayers.stopOnLineLayer.setZoom(range)
    }

    /**
     * Stops without a point are dropped, and each object carries its current selection state, so
     * reloading the stops keeps any selected stop highlighted.
     */
    override fun setStopsOnLine(range: StopOnLineLayerObject.ZoomRange?, stopModels: Collection<StopModel>) {
        val layer = stopLayers.stopOnLineLayer
        val objects = stopModels.filter { it.point != null }
                .map { StopOnLineLayer.createMetadata(it, layer.isSelected(it)) }
        layer.setItems(objects, range)
    }

    override fun hideContent() {
        stopLayers.stopOnLineLayer.clear()
    }

    /**
     * Polylines are appended and nothing is removed here, so calling this twice draws the route
     * twice unless hideRoute runs in between; each one is also recorded in
     * transportLayer.polylines for clearPolylines.
     */
    override fun showRoute(threadStagePolylines: List<Polyline>) {
        transportLayer.setVisible(true)

        for (polyline in threadStagePolylines) {
            val polylineMapObject = transportLayer.mapObjectCollection.addPolyline(polyline)
            polylineMapObject.strokeColor = transportLayer.strokeColor
            polylineMapObject.outlineColor = transportLayer.outlineColor
            polylineMapObject.outlineWidth = transportLayer.outlineWidth.toFloat()
            polylineMapObject.strokeWidth = transportLayer.strokeWidth.toFloat()
            transportLayer.polylines.add(polylineMapObject)
        }
    }

    override fun hideRoute() {
        transportLayer.clearPolylines()
    }

    override fun close() {

        // The key has to be read before selectedTransport is cleared; applySelection then redraws
        // the vehicle's object with no selection. If the vehicle has no object on the map, nothing
        // is redrawn.
        val id = transportLayer.selectedTransport?.let{ ExtendedTransport.keyOf(it)}
        transportLayer.selectedTransport = null
        id?.let {
            transportLayer.transportObjects[it]
        }?.let {
            transportLayer.applySelection(it)
        }
    }

    override fun setTransport(transportModel: TransportModel) {
        transportLayer.selectedTransport = transportModel
        // When the vehicle is not on the map yet, the lookup misses, but the selection is still
        // recorded in selectedTransport.
        val transportObject = transportLayer.transportObjects[ExtendedTransport.keyOf(transportModel)]
        if (transportObject != null) {
            transportLayer.applySelection(transportObject)
        }
    }

    override fun setVehicleType(vehicleType: VehicleType) {
        // The lowercased type name is inserted into the formatted string, and the result is
        // trimmed before being shown as a short INFO bar on the root.
        val vehicleTypeName = context.getString(ResourceExtractor.getStringResource(vehicleType)).toLowerCase()
        val message = context.getString(R.string.favorite_transport_augmented_with, vehicleTypeName).trim()
        val messageBar = MessageBar(root)
        messageBar.level = MessageBar.Level.INFO
        messageBar.duration = MessageBar.Duration.SHORT
        messageBar.setText(message)
        messageBar.show()
    }

}
