/*
 * Binds the region picker's views and serves as the view side of RegionsContract. User actions
 * leave as Rx observables: region clicks mapped to their city, toolbar back clicks, menu-button
 * clicks and filtered list scroll events. Screen state comes in through showRegions and
 * showLoading. showRegions turns a RegionsInfo into a list sectioned by first letter and refreshes
 * the current-region label. showLoading switches the search box and that label together, so the
 * label is gone exactly while the search box is shown.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import butterknife.BindView
import butterknife.ButterKnife
import com.jakewharton.rxbinding.support.v7.widget.RecyclerViewScrollEvent
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar
import com.jakewharton.rxbinding.view.RxView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.header.SectionHeaderItem
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import ru.yandex.yandexbus.inhouse.extensions.CustomTypefaceSpan
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.search.SearchInput
import ru.yandex.yandexbus.inhouse.view.InsetDividerDecoration
import rx.Observable

class RegionsView(view: View) : RegionsContract.View {

    private val context: Context = view.context

    /**
     * One adapter instance feeds both the RecyclerView and regionClicks; showRegions replaces its
     * items wholesale.
     */
    private val regionsAdapter = RegionsAdapter(context)

    /**
     * The same span object is reused on each new SpannableString built in displayCurrentRegion.
     */
    private val typefaceSpan: CustomTypefaceSpan =
            CustomTypefaceSpan.createMedium(context)

    @BindView(R.id.current_region) lateinit var currentRegionText: TextView

    @BindView(R.id.toolbar_frame) lateinit var toolbarFrame: ViewGroup
    @BindView(R.id.toolbar_menu_button) lateinit var toolbarMenuButton: ImageView
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar

    @BindView(R.id.search_box_layout) lateinit var searchBoxLayout: View
    @BindView(R.id.search_input) lateinit var searchBox: EditText
    @BindView(R.id.clear_search_input) lateinit var searchClearButton: View
    @BindView(R.id.regions_list) lateinit var recyclerView: RecyclerView

    private val searchInput: SearchInput

    init {
        // Must run before any bound lateinit field below is read, or that access throws
        // UninitializedPropertyAccessException.
        ButterKnife.bind(this, view)

        searchBox.setHint(R.string.region_search_hint)

        searchInput = SearchInput(searchBox, searchClearButton)

        recyclerView.adapter = regionsAdapter

        with(InsetDividerDecoration.Builder.create(context)) {
            setInsets(context.resources.getDimensionPixelSize(R.dimen.edge_margin), 0)

            // Dividers are drawn only where the predicate built from the adapter and
            // RegionAdapterItem allows.
            filter =
                    InsetDividerDecoration.createAdjacentClassPredicate(regionsAdapter, RegionAdapterItem::class.java)

            recyclerView.addItemDecoration(build())
        }
    }

    override fun getSearchInput() = searchInput

    /**
     * Initialised after regionsAdapter by declaration order; regionSelections hands out this one
     * stream rather than a new one per call.
     */
    private val regionClicks = regionsAdapter
            .regionClicks
            .map { it.city }

    /**
     * An event passes only while the search box has focus, its layout is visible and the
     * horizontal delta is non-zero; each passing event drops focus from the box. A purely vertical
     * scroll with dx 0 is filtered out.
     */
    override fun scrollEvents(): Observable<RecyclerViewScrollEvent> = RxRecyclerView.scrollEvents(recyclerView)
            .filter {
                if (searchBox.hasFocus()) {
                    searchBoxLayout.visibility == View.VISIBLE && it.dx() != 0
                } else {
                    false
                }
            }
            .doOnNext { searchBox.clearFocus() }

    override fun regionSelections() = regionClicks

    override fun backClicks(): Observable<Void> = RxToolbar.navigationClicks(toolbar)

    override fun isSearchVisible() = searchBoxLayout.visibility == View.VISIBLE

    override fun clearSearchClicks(): Observable<Void> = RxView.clicks(toolbarMenuButton)

    override fun showRegions(regionsInfo: RegionsInfo) {

        regionsInfo.regions.mapTo(mutableListOf<RegionAdapterItem>()) {
            // A region is flagged current when its id equals the current region's id, and every
            // item carries the same applied filter.
            RegionAdapterItem(it, isCurrent = it.id == regionsInfo.currentRegion.id, appliedFilter = regionsInfo.appliedFilter)
        }.groupBy {
            // Groups by the first character of the city name, so every region needs a non-null,
            // non-empty name or this throws.
            it.city.name!!.first()
        }.toSortedMap(RegionsAdapter.CityNameComparator).flatMap {
            arrayListOf<Item>().apply {
                add(SectionHeaderItem(it.key.toString()))
                addAll(it.value.sortedWith(RegionsAdapter.RegionComparator))
            }
        }.let {
            regionsAdapter.items = it
        }

        displayCurrentRegion(regionsInfo.currentRegion)
    }

    override fun showLoading(loading: Boolean) {
        // Loading shows and focuses the search box; the other branch hides it as INVISIBLE,
        // keeping its space, and scrolls the list back to the top.
        if (loading) {
            searchBoxLayout.visibility = View.VISIBLE
            searchBox.requestFocus()
        } else {
            searchBoxLayout.visibility = View.INVISIBLE
            searchBox.clearFocus()
            recyclerView.smoothScrollToPosition(0)
        }

        // The query is cleared in both directions.
        searchBox.text = null

        // Started before the visibility change so the label's hide or show inside toolbarFrame is
        // animated; skipped below API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            TransitionManager.beginDelayedTransition(toolbarFrame)
        }
        currentRegionText.visibility = if (loading) View.GONE else View.VISIBLE
    }

    private fun displayCurrentRegion(currentRegion: CityLocationInfo) {
        val currentRegionString = context.getString(R.string.regions_current_region_text)

        // A null name leaves the prefix followed by a trailing space.
        val text = "$currentRegionString ${currentRegion.name ?: ""}"
        val spannable = SpannableString(text)

        // The span runs from the prefix length to the end, covering the space and the name. A
        // 7-character prefix plus "Moscow" gives length 14, styled from 7 to 14.
        val startIndex = currentRegionString.count()
        spannable.setSpan(typefaceSpan, startIndex, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        currentRegionText.text = spannable
    }

}
