/*
 * Android view for the address search screen. It binds the input, toolbar, list and empty-state
 * views, and exposes click streams from the list adapter plus back clicks from the toolbar. The
 * presenter pushes content through three show methods. Each builds a row list and hands it to
 * `updateItems`, which replaces the adapter contents and toggles the not-found view. The pick row
 * is read only when history and saved places are rebuilt, so `setPointSelected` must come before
 * `showHistoryAndSavedPlaces` to take effect.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.yandex.mapkit.GeoObjectCollection

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.header.SectionHeaderItem
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceItem
import ru.yandex.yandexbus.inhouse.model.LoadingDataEvent
import ru.yandex.yandexbus.inhouse.model.PointType
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.AddressHistoryItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.SavedPlaceItem
import ru.yandex.yandexbus.inhouse.route.searchaddress.adapter.GeoObjectItem
import ru.yandex.yandexbus.inhouse.route.searchaddress.adapter.SearchAddressAdapter
import ru.yandex.yandexbus.inhouse.route.searchaddress.item.LocationPickItem
import ru.yandex.yandexbus.inhouse.search.SearchInput
import ru.yandex.yandexbus.inhouse.search.suggest.SuggestResult
import ru.yandex.yandexbus.inhouse.search.suggest.adapter.SearchSuggestCommonItem
import ru.yandex.yandexbus.inhouse.view.InsetDividerDecoration
import ru.yandex.yandexbus.inhouse.view.adapter.Item

import rx.Emitter
import rx.Observable

import timber.log.Timber

class SearchAddressView(view: View) : SearchAddressContract.View {

    /**
     * These fields are filled by `ButterKnife.bind` in `init`; reading them earlier throws.
     */
    @BindView(R.id.search_input)
    lateinit var searchInputView: EditText
    @BindView(R.id.clear_search_input)
    lateinit var searchInputClear: View
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.not_found)
    lateinit var noResults: View

    private val searchInput: SearchInput
    private val backClicks: Observable<Void>

    private val context = view.context

    /**
     * Kotlin runs initializers in source order, so `context` and then the adapter exist before
     * `init` uses them for divider filters and `setAdapter`.
     */
    private val adapter = SearchAddressAdapter(context)
    override fun suggestClicks() = adapter.suggestClicks
    override fun geoObjectClicks() = adapter.addressResultClicks
    override fun mapPickClicks() = adapter.selectMapPointClicks
    override fun clearInputClicks() = adapter.userLocationClicks
    override fun historyItemClicks() = adapter.historyItemClicks
    override fun savedPlaceClicks() = adapter.savedPlaceClicks
    override fun getSearchInput() = searchInput
    override fun backClicks() = backClicks

    private val historyHeader = SectionHeaderItem(context.getString(R.string.history_adress))

    private val spaceItem = SpaceItem.unitMargin

    /**
     * Starts as the from point, not selected; `setPointSelected` replaces it with a new instance.
     */
    private var pickItem = LocationPickItem(PointType.POINT_FROM, false)

    init {
        // Must run first, because `SearchInput` below reads the bound input and clear views.
        ButterKnife.bind(this, view)
        searchInput = SearchInput(searchInputView, searchInputClear)

        // Each subscriber sets its own navigation listener, replacing any earlier one, and
        // cancelling clears it. `LATEST` keeps only the newest click if the consumer lags, and
        // null is emitted because the type is `Void`.
        backClicks = Observable.create<Void>({ emitter ->
            toolbar.setNavigationOnClickListener { emitter.onNext(null) }
            emitter.setCancellation { toolbar.setNavigationOnClickListener(null) }
        }, Emitter.BackpressureMode.LATEST)

        // Draws vertical dividers with an `edge_margin` inset only under history, geo object and
        // suggest rows.
        recyclerView.addItemDecoration(InsetDividerDecoration.Builder.create(context)
                .apply { orientation = RecyclerView.VERTICAL }
                .setInsets(context.getResources().getDimensionPixelSize(R.dimen.edge_margin), 0)
                .apply { filter = InsetDividerDecoration.createClassesPredicate(adapter, listOf(AddressHistoryItem::class.java, GeoObjectItem::class.java, SearchSuggestCommonItem::class.java)) }
                .build())
        // A separate decoration gives saved-place rows their own divider inset.
        recyclerView.addItemDecoration(InsetDividerDecoration.Builder.create(context)
                .setInsets(context.getResources().getDimensionPixelSize(R.dimen.route_setup_saved_places_divider_inset), 0)
                .apply { filter = InsetDividerDecoration.createClassesPredicate(adapter, listOf(SavedPlaceItem::class.java)) }
                .build())
        recyclerView.setAdapter(adapter)
        searchInput.input.requestFocus()
    }

    override fun showHistoryAndSavedPlaces(historyItems: List<AddressHistoryItem>, placeItems: List<SavedPlaceItem>) {
        // The pick row is always first, so this list is never empty and the not-found view stays
        // hidden. For example, no places and two history items gives pick, header and two history
        // rows, four in all.
        val items = mutableListOf<Item>(pickItem)
        if (!placeItems.isEmpty()) {
            // The shared spacer separates the pick row from the saved places.
            items.addAll(listOf(spaceItem))
            items.addAll(placeItems)
        }
        if (!historyItems.isEmpty()) {
            items.addAll(listOf(historyHeader))
            items.addAll(historyItems)
        }
        updateItems(items)
    }

    override fun showSuggests(listDataEvent: LoadingDataEvent<List<SuggestResult>>) {
        // Any state other than `LOADED`, including `CANCEL`, leaves the current rows untouched.
        when (listDataEvent.state) {
            LoadingDataEvent.State.LOADED -> {
                // A `LOADED` event must carry non-null data, or `!!` throws.
                val result = listDataEvent.data!!.mapTo(ArrayList(), { SearchSuggestCommonItem(it) })
                updateItems(result)
            }
            else -> {}
        }
    }

    override fun showSearchResults(listDataEvent: LoadingDataEvent<List<GeoObjectCollection.Item>>) {
        when (listDataEvent.state) {
            LoadingDataEvent.State.LOADED -> {
                val items = listDataEvent.data!!
                // The count header always comes first, so even zero results produce one row and
                // keep the not-found view hidden. Three items give a header plus three rows, and
                // every item must carry a non-null object.
                val result = listOf(SectionHeaderItem(formatSearchCount(items.size))) + items.map {
                    GeoObjectItem(it.obj!!)
                }
                updateItems(result)
            }
            else -> {}
        }
    }

    private fun updateItems(result: List<Item>) {
        adapter.setItems(result)
        // Among the shown callers, only a `LOADED` suggest event with an empty list reaches this
        // with no rows.
        noResults.visibility = if (result.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun setPointSelected(pointType: PointType, selected: Boolean) {
        // As an expression, this `when` must cover every `PointType`, so a new value needs its own
        // hint here.
        searchInputView.setHint(when (pointType) {
            PointType.POINT_FROM -> R.string.from
            PointType.POINT_TO -> R.string.where
            PointType.POINT_HOME_ADDRESS -> R.string.home_address_editbox_hint
            PointType.POINT_WORK_ADDRESS -> R.string.work_address_editbox_hint
        })
        // Only stored here; the list shows it at the next `showHistoryAndSavedPlaces`.
        pickItem = LocationPickItem(pointType, selected)
    }

    private fun formatSearchCount(count: Int): String {
        val resources = context.getResources()
        try {
            // The count both selects the plural form and fills the format argument, so three gives
            // the plural text for three.
            return resources.getQuantityString(R.plurals.search_count, count, count)
        } catch (e: Exception) {
            Timber.e(e)
        }

        // Reached only when the plural lookup throws, leaving the header text empty.
        return ""
    }

}
