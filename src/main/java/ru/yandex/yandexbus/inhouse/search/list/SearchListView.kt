/*
 * Shows search results in a sliding card list and hands user actions to the presenter as
 * observables. The init block installs the adapter, divider and scroll listener, then watches the
 * anchors the panel reaches to keep the header's expanded flag in sync. setModel rebuilds the
 * whole item list from each model. The header item is shared state: setModel creates it, the
 * anchor subscription flips its flag, and notifyHeaderItemChanged rebinds it only while it is
 * still at position 0.
 */
package ru.yandex.yandexbus.inhouse.search.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.SimpleItemAnimator
import butterknife.BindView
import com.jakewharton.rxbinding.view.RxView
import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceItem
import ru.yandex.yandexbus.inhouse.common.cards.AbsBaseCardView
import ru.yandex.yandexbus.inhouse.map.buttons.MapControlsLocator
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.search.list.adapter.SearchListAdapter
import ru.yandex.yandexbus.inhouse.search.list.adapter.SearchNoResultItem
import ru.yandex.yandexbus.inhouse.search.list.adapter.SearchResultCardHeaderItem
import ru.yandex.yandexbus.inhouse.search.list.adapter.SearchResultItem
import ru.yandex.yandexbus.inhouse.ui.main.ViewOnScrollVisibilityModifier
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.pager.reachedAnchors
import ru.yandex.yandexbus.inhouse.view.InsetDividerDecoration
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.Observable
import rx.internal.operators.OperatorPublish

class SearchListView(
        view: View,
        mapControlsLocator: MapControlsLocator) :
        AbsBaseCardView<SearchListAdapter>(view, mapControlsLocator),
        SearchListContract.View {
    @BindView(R.id.cancel_button)
    lateinit var cancelButton: View

    @BindView(R.id.open_button)
    lateinit var openButton: TextView

    @BindView(R.id.search_panel_background)
    lateinit var searchPanelBackground: View

    // 1: downward direction
    private val fullAnchor: Anchor = createExpandedAnchor(R.dimen.search_bar_expanded_anchor_margin, 1)
    override fun getFullAnchor() = fullAnchor

    /**
     * Opened position of the card, built from the search_list_opened_card dimension in pixels and
     * named after Anchor.OPENED.
     */
    private val openedAnchor: Anchor = Anchor.byAbsolute(
            0,
            resources.getDimensionPixelSize(R.dimen.search_list_opened_card),
            -1,
            Anchor.OPENED.name)
    override fun getOpenedAnchor() = openedAnchor
    private val context = view.context
    /**
     * Header currently shown at position 0, or null when the last model found nothing; the anchor
     * subscription reads it.
     */
    private var headerItem: SearchResultCardHeaderItem? = null
    private val spaceItem = SpaceItem(R.dimen.edge_margin, R.color.white_smoke)
    private val openClicks: Observable<Void>
    private val cancelClicks: Observable<Void>
    private val panelOffsets: Observable<Float>
    /**
     * Listens to list scrolling and drives searchPanelBackground; its transparency stream backs
     * observeToolbarAlpha.
     */
    private val scrollVisibilityModifier = ViewOnScrollVisibilityModifier(searchPanelBackground)

    init {
        setAdapter(SearchListAdapter(context))
        openButton.setText(R.string.search_show_list)

        val dividerDecoration = InsetDividerDecoration.Builder.create(context)
                .apply { filter = InsetDividerDecoration.createAdjacentClassPredicate(adapter, SearchResultItem::class.java) }
                .setInsets(context.resources.getDimensionPixelSize(R.dimen.edge_margin), 0)
                .build()
        slidingPanel.addItemDecoration(dividerDecoration)
        slidingPanel.addOnScrollListener(scrollVisibilityModifier)

        // With change animations off, notifyItemChanged(0) rebinds the header in its existing
        // holder, so the header's own handle fade runs instead of a cross-fade between two
        // holders.
        val itemAnimator = slidingPanel.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }

        // The flag is true at every anchor except fullAnchor. The header is rebound only when the
        // flag actually changes, so reaching the same anchor again does nothing.
        slidingPanel.reachedAnchors().subscribe { anchor ->
            val headerModel = headerItem
            if (headerModel != null) {
                val expanded = anchor != fullAnchor
                if (expanded != headerModel.expanded) {
                    headerModel.expanded = expanded
                    notifyHeaderItemChanged()
                }
            }
        }
        // publish().refCount() shares one click listener among all subscribers and drops it when
        // the last one unsubscribes.
        this.openClicks = OperatorPublish.create(RxView.clicks(openButton)).refCount()
        this.cancelClicks = OperatorPublish.create(RxView.clicks(cancelButton)).refCount()
        panelOffsets = scrollVisibilityModifier.transparency
    }

    /**
     * Each call builds a new shared stream over the adapter's result clicks.
     */
    override fun observeSelectedGeoModel(): Observable<GeoModel> = OperatorPublish.create(adapter.searchItemClicks).refCount()

    override fun observeOpenClicks(): Observable<Void> = openClicks

    override fun observeCancelClicks(): Observable<Void> = cancelClicks

    override fun observeToolbarAlpha(): Observable<Float> = panelOffsets

    override fun setModel(model: SearchListModel) {
        // Capacity covers the geo models plus one header or no-result row and one trailing space
        // row.
        val items = ArrayList<Item>(model.geoModels.size + 2)

        val metadata = model.response.metadata
        val count = metadata.found
        // The server's found count, not the list size, chooses between header and no-result row.
        // For example, found 12 with 10 geoModels gives a header showing 12, then 10 results and a
        // space. Expanded is read from the current anchor so the first bind matches the panel.
        if (count > 0) {
            val header = SearchResultCardHeaderItem(count, slidingPanel.currentAnchor != fullAnchor)
            this.headerItem = header
            items.add(header)
        } else {
            headerItem = null
            items.add(SearchNoResultItem())
        }

        val results = model.geoModels.map { it: GeoModel -> SearchResultItem(it) }
        items.addAll(results)

        if (model.geoModels.size > 0) {
            items.add(spaceItem)
        }

        updateItems(items)
    }

    override fun setAnchor(anchor: Anchor) = slidingPanel.smoothScrollToAnchor(anchor)

    private fun notifyHeaderItemChanged() {
        val adapter = getAdapter()
        // Identity check keeps a stale header from being notified after setModel has replaced or
        // removed it.
        if (adapter.items.isNotEmpty() && adapter.items[0] == headerItem) {
            // Changes are not allowed while the RecyclerView computes its layout
            if (!slidingPanel.isComputingLayout) {
                adapter.notifyItemChanged(0)
                return
            }
            // Posting defers the notification until the current layout pass has finished.
            slidingPanel.post { adapter.notifyItemChanged(0) }
        }
    }

}
