/*
 * Renders the search-suggest screen by binding the toolbar, input field and result list, and
 * filling one SearchSuggestAdapter with history, suggestion or vehicle items, depending on which
 * show method the presenter calls. User actions flow back as Observables taken straight from the
 * adapter's streams, plus the toolbar's navigation clicks. Each show method replaces the adapter
 * items and sets both empty-state stubs, so the latest call decides what is visible. Order of
 * initialisation matters: property initialisers and init blocks run top to bottom, and later ones
 * use views that only exist after binding.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar
import kotlin.Unit
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.search.SearchHistoryItem
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceItem
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.ResourceExtractor
import ru.yandex.yandexbus.inhouse.extensions.view.addDecorations
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.search.SearchInput
import ru.yandex.yandexbus.inhouse.search.suggest.adapter.SearchFollowInYMapsBannerItem
import ru.yandex.yandexbus.inhouse.search.suggest.adapter.SearchHistoryAdapterItem
import ru.yandex.yandexbus.inhouse.search.suggest.adapter.SearchInYMapsBannerItem
import ru.yandex.yandexbus.inhouse.search.suggest.adapter.SearchSuggestAdapter
import ru.yandex.yandexbus.inhouse.search.suggest.adapter.SearchSuggestCommonItem
import ru.yandex.yandexbus.inhouse.search.suggest.adapter.SearchSuggestVehicleItem
import ru.yandex.yandexbus.inhouse.search.suggest.adapter.SearchVehicleInfoItem
import ru.yandex.yandexbus.inhouse.search.suggest.adapter.suggestsToAdapterItems
import ru.yandex.yandexbus.inhouse.utils.helper.KeyboardHelper
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.view.InsetDividerDecoration
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import ru.yandex.yandexbus.inhouse.view.messagebar.MessageBar
import rx.Observable

internal class SearchSuggestView(view: View, private val mainCoordinatorLayout: CoordinatorLayout) : SearchSuggestContract.View {

    private val context = view.context

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.search_input_view)
    lateinit var searchInputView: EditText
    @BindView(R.id.search_input_clear)
    lateinit var searchInputClear: View
    @BindView(R.id.search_results_list)
    lateinit var searchResultsList: RecyclerView
    @BindView(R.id.search_no_history_stub)
    lateinit var searchNoHistoryStub: ViewStub
    @BindView(R.id.nothing_found_stub)
    lateinit var nothingFoundStub: ViewStub

    /**
     * Holds every displayed row and is also the source of all click streams exposed below.
     */
    private val suggestAdapter = SearchSuggestAdapter(context)
    /**
     * One shared instance that separates the vehicle suggestions from the common suggestions in
     * showSuggestions.
     */
    private val spaceItem = SpaceItem(R.dimen.unit_margin)

    /**
     * The view adds no logic to these streams; each one is the adapter's own Observable passed
     * through unchanged.
     */
    override fun suggestSelections(): Observable<SuggestResult> = suggestAdapter.suggestClicks
    override fun queryChanges(): Observable<String> = suggestAdapter.suggestTexts
    override fun historySelections(): Observable<SearchHistoryItem> = suggestAdapter.historyItemClicks
    override fun vehicleClicks(): Observable<SearchVehicleInfo> = suggestAdapter.vehicleInfoClicks
    override fun vehicleSelections(): Observable<SearchVehicleInfo> = suggestAdapter.vehicleInfoItemClicks
    override fun backClicks(): Observable<Unit> = suggestAdapter.searchInYMapsBannerClicks
    override fun mapClicks(): Observable<Unit> = suggestAdapter.followInYMapsBannerClicks
    override fun searchInputEvents(): Observable<Unit> = suggestAdapter.inYMapsBannerCloseClicks

    init {
        // Must run before any use of the lateinit views; reading one of them earlier throws
        // UninitializedPropertyAccessException.
        ButterKnife.bind(this, view)
        searchInputView.setHint(R.string.search_screen_input_hint)
        searchResultsList.adapter = suggestAdapter

        // Divider filtered by a predicate built from the adapter and the history and
        // vehicle-suggest item classes, with a left inset of edge_margin.
        val defaultDecoration = InsetDividerDecoration.Builder.create(context)
                .apply { filter = InsetDividerDecoration.createClassesPredicate(suggestAdapter, listOf(SearchHistoryAdapterItem::class.java, SearchSuggestVehicleItem::class.java)) }
                .setInsets(context.resources.getDimensionPixelSize(R.dimen.edge_margin), 0)
                .build()
        // Second divider whose predicate looks at rows adjacent to SearchSuggestCommonItem, with a
        // wider left inset of list_button_left_margin.
        val suggestDecoration = InsetDividerDecoration.Builder.create(context)
                .apply { filter = InsetDividerDecoration.createAdjacentClassPredicate(suggestAdapter, SearchSuggestCommonItem::class.java) }
                .setInsets(context.resources.getDimensionPixelSize(R.dimen.list_button_left_margin), 0)
                .build()
        searchResultsList.addDecorations(defaultDecoration, suggestDecoration)
    }

    // Declared after binding so the toolbar is already injected
    private val clearClicks: Observable<Void> = RxToolbar.navigationClicks(toolbar)
    override fun clearClicks() = clearClicks

    /**
     * Runs after the first init block, so the input view is bound; the screen opens with the field
     * focused and the keyboard shown.
     */
    init {
        searchInputView.requestFocus()
        KeyboardHelper.showKeyboard(searchInputView)
    }

    /**
     * Created after binding because it wraps the bound input view and its clear button.
     */
    private val searchInput = SearchInput(searchInputView, searchInputClear)
    override fun getSearchInput() = searchInput

    /**
     * Example: three history items with inYMapsBanner true give [SearchInYMapsBannerItem, h1, h2,
     * h3], with capacity 2 + 3. An empty history gives an empty list, and only then is the
     * no-history stub shown.
     */
    override fun showHistory(historyItems: List<SearchHistoryItem>, inYMapsBanner: Boolean) {
        if (historyItems.isEmpty()) {
            suggestAdapter.items = emptyList()
        } else {
            val historyAndInYmapsItems = ArrayList<Item>(2 + historyItems.size).apply {
                if (inYMapsBanner) {
                    add(SearchInYMapsBannerItem())
                } else {
                    add(SearchFollowInYMapsBannerItem())
                }
                val historyAdapterItems = historyItems.map { SearchHistoryAdapterItem(it) }
                addAll(historyAdapterItems)
            }
            suggestAdapter.items = historyAndInYmapsItems
        }
        searchNoHistoryStub.setVisible(historyItems.isEmpty())
        // The nothing-found state belongs to suggestions, so it is always hidden while history is
        // shown.
        nothingFoundStub.visibility = View.GONE
    }

    /**
     * Example: two vehicle and three common suggestions give [v1, v2, spaceItem, c1, c2, c3]. If
     * either group is empty, no space is inserted. An empty input clears the list and shows the
     * nothing-found stub.
     */
    override fun showSuggestions(suggests: List<SuggestResult>) {
        val nothingFound = suggests.isEmpty()
        if (nothingFound) {
            suggestAdapter.items = emptyList()
        } else {
            val adapterItems = suggestsToAdapterItems(suggests)
            val suggestsList = ArrayList<Item>(1 + adapterItems.commonSuggests.size + adapterItems.vehicleSuggests.size).apply {
                addAll(adapterItems.vehicleSuggests)
                if (adapterItems.vehicleSuggests.isNotEmpty() && adapterItems.commonSuggests.isNotEmpty()) {
                    add(spaceItem)
                }
                addAll(adapterItems.commonSuggests)
            }
            suggestAdapter.items = suggestsList
        }
        searchNoHistoryStub.visibility = View.GONE
        nothingFoundStub.visibility = if (nothingFound) View.VISIBLE else View.GONE
    }

    override fun showVehicleType(vehicleType: VehicleType) {
        // The transport type's name is lower-cased and put into the format string. The message
        // then appears in a short info MessageBar on the main coordinator layout, not in the list.
        val vehicleName = context.getString(ResourceExtractor.getStringResource(vehicleType))
                .toLowerCase()
        val message = context.getString(R.string.favorite_transport_augmented_with, vehicleName).trim()
        MessageBar(mainCoordinatorLayout).apply {
            level = MessageBar.Level.INFO
            duration = MessageBar.Duration.SHORT
            setText(message)
        }.show()
    }

    /**
     * Replaces the whole list with one row per vehicle and hides both stubs, whatever was shown
     * before.
     */
    override fun showNearbyVehicles(data: List<SearchVehicleInfo>) {
        suggestAdapter.items = data.map { SearchVehicleInfoItem(it) }
        searchNoHistoryStub.visibility = View.GONE
        nothingFoundStub.visibility = View.GONE
    }

    /**
     * Rows are matched by reference (===), so only SearchVehicleInfo instances already held by a
     * row get rebound; equal copies and vehicles not in the list are ignored. Each vehicle scans
     * the whole list.
     */
    override fun showFoundVehicles(vehiclesInfo: List<SearchVehicleInfo>) {
        vehiclesInfo.forEach {
            val vehicle = it
            val foundVehicleIndex = suggestAdapter.items.indexOfFirst { item -> item is SearchVehicleInfoItem && item.vehicleInfo === vehicle }
            if (foundVehicleIndex != -1) {
                suggestAdapter.notifyItemChanged(foundVehicleIndex)
            }
        }
    }

    /**
     * Removes only the first SearchInYMapsBannerItem and notifies that position so the list
     * updates that one row; nothing changes when no such banner is present.
     */
    override fun hideKeyboard() {
        val items = suggestAdapter.items
        val bannerIndex = items.indexOfFirst {  item -> item is SearchInYMapsBannerItem }
        if (bannerIndex != -1) {
            suggestAdapter.items.removeAt(bannerIndex)
            suggestAdapter.notifyItemRemoved(bannerIndex)
        }
    }
}
